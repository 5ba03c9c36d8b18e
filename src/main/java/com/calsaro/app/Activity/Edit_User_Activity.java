/*
 * Lets the signed-in user edit their profile details. It reads the local user's id and name from
 * the database, then sends two requests, one for the user's saved details and one for the province
 * list, and fills the form from the replies. Each call is a POST through Custom_JsonArray_Request
 * on a shared Volley queue, carrying the API credentials and a "func" value that picks the server
 * operation. The two replies may arrive in either order, so each calls select_user_province. The
 * spinner listener keeps current_province_id in step with the chosen row, and the clicked flag
 * blocks a second submit while an update is in flight.
 */
package com.calsaro.app.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calsaro.app.Adapter.Adapter_Province_Price;
import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.Check_Internet_Status;
import com.calsaro.app.Java_Class.Custom_JsonArray_Request;
import com.calsaro.app.Model.Province_Post;
import com.calsaro.app.Model.User_Post;
import com.calsaro.app.R;
import com.calsaro.app.Java_Class.My_API_Services;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Edit_User_Activity extends AppCompatActivity {
    private static final String TAG = "EditUserActivity: ";
    private String API_URL = "https://api.example/json/json_out.php";
    private String API_USER = "admin";
    private String API_PASS = "API_PASS_PLACEHOLDER";

    private ProgressDialog progressDialog;
    /**
     * These defaults are kept when no current user is stored locally, and they are then sent to
     * the server unchanged.
     */
    private String username = "", user_id = "-1";
    private Toolbar toolbar;
    private TextInputEditText txt_u_name_family, txt_city, txt_mobile,
            txt_telephone, txt_postal_code, txt_address;
    private Spinner spinner_province;


    /**
     * Id of the province row the spinner last reported as selected; this is what submit sends. It
     * stays -1 until the spinner reports a selection.
     */
    private int current_province_id = -1;
    /**
     * Province id from the server's user details. select_user_province matches it against row ids,
     * because a row's position is not its id.
     */
    private int user_province_id = -1;
    /**
     * Set when a submit starts and cleared on every outcome of the update request, and also when
     * the mobile field is empty, so repeated taps send one request at a time.
     */
    private boolean clicked = false;

    /**
     * Must run before init_get_user_info, which is passed username, and before any submit, which
     * sends user_id; onCreate calls it first.
     */
    private void assessment() {
        Database_Manager dataBase = new Database_Manager(this);
        User_Post currentUser;

        currentUser = dataBase.GetCurrentUser();
        if (currentUser != null) {
            user_id = String.valueOf(currentUser.getUser_id());
            username = currentUser.getUser_name();
        }
    }

    /**
     * Called only from the edit button, after the mobile field was found non-empty and a
     * connection was confirmed. A server result of "true" closes the screen; any other outcome
     * keeps it open for another try.
     */
    private void init_edit_user(String name, String province_id, String city, String tel, String mobile, String address, String postal_code) {

        // The dialog is kept in a field and reused on later submits, and both listeners below
        // dismiss this same instance.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setTitle(R.string.m_connecting);
        progressDialog.setMessage(getResources().getString(R.string.m_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        JSONObject postData = new JSONObject();
        try {
            postData.put("username", API_USER);
            postData.put("pass", API_PASS);
            postData.put("func", "update_info_user");
            postData.put("name_family_user", name);
            postData.put("id_ostan_user", province_id);
            postData.put("name_city_user", city);
            postData.put("tel_user", tel);
            postData.put("mobile_user", mobile);
            postData.put("address_user", address);
            postData.put("code_posti_user", postal_code);
            postData.put("id_user", user_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> successListener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // An empty array closes the dialog without any message; clicked is still cleared
                // below.
                if (response.length() > 0) {
                    JSONObject jsonObject;
                    String result;
                    try {
                        jsonObject = response.getJSONObject(0);
                        // The result is compared as text, so a reply of "false" or any other value
                        // shows the edit error.
                        result = jsonObject.getString("result");
                        if (result.equals("true")) {
                            Snackbar.make(findViewById(android.R.id.content), R.string.m_success_edit, Snackbar.LENGTH_SHORT).show();
                            Edit_User_Activity.this.finish();
                        } else {
                            Snackbar.make(findViewById(android.R.id.content), R.string.m_error_edit, Snackbar.LENGTH_SHORT).show();
                        }
                        clicked = false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        clicked = false;
                    }
                }
                // Covers the empty-array case, which skips both earlier resets.
                clicked = false;
            }
        };
        Response.ErrorListener failureListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Snackbar.make(findViewById(android.R.id.content), R.string.m_error_edit, Snackbar.LENGTH_SHORT).show();
                clicked = false;
            }
        };


        // 15000 ms initial timeout, with Volley's default retry count and backoff multiplier; the
        // other two requests in this class use the same settings.
        Custom_JsonArray_Request jsonObjectRequest = new Custom_JsonArray_Request(Request.Method.POST, API_URL, postData, successListener, failureListener);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjectRequest.setShouldCache(true);

        RequestQueue queue = My_API_Services.Get_Request_Queue(this);
        queue.add(jsonObjectRequest);

    }

    /**
     * The local username is sent under the key "mobile". Only the first element of the reply is
     * read. Because getString throws on a missing key, one absent field stops the fields after it
     * from being filled and skips the province selection.
     */
    private void init_get_user_info(String username) {

        JSONObject postData = new JSONObject();
        try {
            postData.put("username", API_USER);
            postData.put("pass", API_PASS);
            postData.put("func", "send_info_user");
            postData.put("mobile", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> successListener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (response.length() > 0) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = response.getJSONObject(0);
                        txt_u_name_family.setText(jsonObject.getString("name_family"));
                        txt_city.setText(jsonObject.getString("name_city"));
                        txt_mobile.setText(jsonObject.getString("mobile_user"));
                        txt_telephone.setText(jsonObject.getString("tel_user"));
                        txt_postal_code.setText(jsonObject.getString("code_posti"));
                        txt_address.setText(jsonObject.getString("address_user"));
                        // Stored before select_user_province runs. If the province list is already
                        // loaded, this call selects the row; if not, the list callback selects it
                        // later.
                        user_province_id = jsonObject.getInt("id_ostan");
                        select_user_province();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        Response.ErrorListener failureListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the form stays empty but open, and the user can still submit it.
                Snackbar.make(findViewById(android.R.id.content), R.string.m_error_in_receive_data, Snackbar.LENGTH_SHORT).show();
            }
        };


        Custom_JsonArray_Request jsonObjectRequest = new Custom_JsonArray_Request(Request.Method.POST, API_URL, postData, successListener, failureListener);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjectRequest.setShouldCache(true);

        RequestQueue queue = My_API_Services.Get_Request_Queue(this);
        queue.add(jsonObjectRequest);

    }

    /**
     * Builds the spinner rows as the placeholder at index 0, then one row per parsed province. A
     * spinner position therefore indexes items directly: a reply with three provinces gives four
     * rows, and position 2 is the second province.
     */
    private void init_province_list() {
        final ArrayList<Province_Post> items = new ArrayList<>();
        get_province_list(new Edit_User_Activity.VolleyCallback() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                JSONObject jsonObject;
                // First spinner entry is a "province" placeholder
                Province_Post province_placeholder = new Province_Post();
                province_placeholder.setP_name_fa("استان");
                items.add(province_placeholder);
                // With no provinces there is nothing to choose, so the activity shows an error and
                // closes.
                if (response.length() > 0) {
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            jsonObject = response.getJSONObject(i);
                            Province_Post province_post = new Province_Post();
                            province_post.setP_id(jsonObject.getInt("id_ostan"));
                            province_post.setP_name_fa(jsonObject.getString("title_ostan"));
                            items.add(province_post);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    Adapter_Province_Price adapter = new Adapter_Province_Price(Edit_User_Activity.this, items);
                    spinner_province.setAdapter(adapter);
                    // Handles the case where the user's details arrived first and user_province_id
                    // is already set.
                    select_user_province();

                    spinner_province.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Position 0 is the placeholder, which is never given an id, so
                            // choosing it sets whatever id Province_Post holds by default.
                            current_province_id = items.get(position).getP_id();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                } else {
                    Snackbar.make(findViewById(android.R.id.content), R.string.m_error_in_receive_data, Snackbar.LENGTH_SHORT).show();
                    Edit_User_Activity.this.finish();
                }
            }
        });
    }

    /**
     * Selects the row of the user's province once both the user's details and the province list
     * are in, whichever came first: a row's position is not its province id.
     */
    private void select_user_province() {
        // Starts at 1 to skip the placeholder. Before the adapter is set, getCount is 0, so a call
        // from the user-details reply that arrives first does nothing.
        for (int i = 1; i < spinner_province.getCount(); i++) {
            if (((Province_Post) spinner_province.getItemAtPosition(i)).getP_id() == user_province_id) {
                spinner_province.setSelection(i);
            }
        }
    }

    /**
     * Depends on init_views having looked up toolbar, which onCreate ensures by calling init_views
     * first.
     */
    private void init_toolbar() {
        setSupportActionBar(toolbar);
        // The title is set through requireNonNull, which throws if no action bar was installed.
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.edit_user);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Edit_User_Activity.this.finish();
            }
        });
    }

    private void init_views() {
        toolbar = findViewById(R.id.toolbar);
        txt_u_name_family = findViewById(R.id.txt_u_name_family);
        txt_telephone = findViewById(R.id.txt_telephone);
        txt_mobile = findViewById(R.id.txt_mobile);
        txt_postal_code = findViewById(R.id.txt_postal_code);
        spinner_province = findViewById(R.id.spinner_province);
        txt_city = findViewById(R.id.txt_city);
        txt_address = findViewById(R.id.txt_address);
        MaterialButton btn_edit = findViewById(R.id.btn_edit);

        // Reads every field on the main thread at tap time and sends them all, whether or not they
        // changed.
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clicked) {
                    clicked = true;
                    String u_name_family = Objects.requireNonNull(txt_u_name_family.getText()).toString();
                    String telephone = Objects.requireNonNull(txt_telephone.getText()).toString();
                    String mobile = Objects.requireNonNull(txt_mobile.getText()).toString();
                    String postal_code = Objects.requireNonNull(txt_postal_code.getText()).toString();
                    String address = Objects.requireNonNull(txt_address.getText()).toString();
                    String city = Objects.requireNonNull(txt_city.getText()).toString();
                    // If the spinner never reported a selection, this sends "-1".
                    String province = String.valueOf(current_province_id);

                    // Mobile is the only field that is checked. When it is empty, nothing is sent,
                    // no message appears and the flag is released.
                    if (!mobile.isEmpty()) {
                        if (new Check_Internet_Status().checkIt(Edit_User_Activity.this)) {
                            init_edit_user(u_name_family, province, city, telephone, mobile, address, postal_code);

                        } else {
                            // With no connection, this screen closes and No_Internet_Activity
                            // opens with an "activity" extra of "edit_user". clicked is not reset
                            // here because this instance is finishing.
                            Intent i = new Intent(Edit_User_Activity.this, No_Internet_Activity.class);
                            i.putExtra("activity", "edit_user");
                            Edit_User_Activity.this.finish();
                            startActivity(i);
                        }
                    } else {
                        clicked = false;
                    }
                }
            }
        });
    }

    /**
     * Shows its own local dialog, separate from the one for submits. The raw reply goes to
     * callback before the dialog is dismissed. On failure it only shows a snackbar, so the spinner
     * stays without an adapter while the screen stays open.
     */
    public void get_province_list(final Edit_User_Activity.VolleyCallback callback) {

        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(Edit_User_Activity.this);
        progressDialog.setTitle(R.string.m_connecting_shop);
        progressDialog.setMessage(getResources().getString(R.string.m_wait_shop));
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        JSONObject postData = new JSONObject();
        try {
            postData.put("username", API_USER);
            postData.put("pass", API_PASS);
            // Only credentials and the function name are sent; the server returns every province.
            postData.put("func", "list_ostan_price");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Response.Listener<JSONArray> successListener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // The callback runs first, so the dialog stays visible while the spinner is being
                // populated.
                callback.onSuccessResponse(response);

                progressDialog.dismiss();

            }
        };
        Response.ErrorListener failureListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Snackbar.make(findViewById(android.R.id.content), R.string.m_error_in_receive_data, Snackbar.LENGTH_SHORT).show();
            }
        };


        Custom_JsonArray_Request jsonObjectRequest = new Custom_JsonArray_Request(Request.Method.POST, API_URL, postData, successListener, failureListener);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjectRequest.setShouldCache(true);

        RequestQueue queue = My_API_Services.Get_Request_Queue(this);
        queue.add(jsonObjectRequest);

    }

    /**
     * The order matters. assessment supplies username and user_id. init_views must come before
     * init_toolbar and before the requests, because their callbacks write into the views. The two
     * requests are queued back to back and may complete in either order.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user);
        assessment();
        init_views();
        init_toolbar();
        init_province_list();
        init_get_user_info(username);
    }

    /**
     * Hands the province reply from get_province_list to its caller, which here is
     * init_province_list.
     */
    public interface VolleyCallback {
        void onSuccessResponse(JSONArray response);
    }
}
