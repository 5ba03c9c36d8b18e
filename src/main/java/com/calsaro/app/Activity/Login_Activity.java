/*
 * Takes a username and password, posts them as a login request through the shared Volley queue,
 * and on a "true" result saves the user locally before forwarding to the screen named by the
 * "activity" extra. A single clicked flag serialises the register, login and forgot-password
 * actions. It is set when an action starts and cleared by the response listener, the error
 * listener and onResume. Without a network connection the login button sends the user to
 * No_Internet_Activity instead of making a request.
 */
package com.calsaro.app.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.Check_Internet_Status;
import com.calsaro.app.Java_Class.Custom_JsonArray_Request;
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

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Login_Activity extends AppCompatActivity {

    private static final String TAG = "LoginActivity: ";
    private Toolbar toolbar;
    /**
     * Filled from the "id_user" field of the first response object on a successful login, then
     * copied into the saved User_Post.
     */
    private int user_id;
    /**
     * Keeps "-1" when the intent has no extras, which go_to_activity treats as the default case
     * and opens Main_Screen_Activity.
     */
    private String activity = "-1";
    private TextInputEditText txt_password, txt_user_name;
    /**
     * Shared guard for all three click handlers; while true, further taps are ignored until a
     * response, an error or onResume resets it.
     */
    private boolean clicked = false;

    /**
     * Copies the "activity" extra, if the intent carries extras, so go_to_activity knows where to
     * continue after a successful login.
     */
    private void assessment() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            activity = bundle.getString("activity");
        }
    }

    /**
     * Maps "edit_user", "change_password" and "category_list" to their screens and anything else
     * to Main_Screen_Activity. Each branch finishes this screen before starting the next, so Back
     * from the target does not return to the login form.
     */
    private void go_to_activity() {

        Intent intent;
        switch (activity) {
            case "edit_user":
                intent = new Intent(this, Edit_User_Activity.class);
                finish();
                startActivity(intent);
                break;

            case "change_password":
                intent = new Intent(this, Change_Password_Activity.class);
                finish();
                startActivity(intent);
                break;

            case "category_list":
                intent = new Intent(this, Category_List_Activity.class);
                finish();
                startActivity(intent);
                break;

            default:
                intent = new Intent(this, Main_Screen_Activity.class);
                finish();
                startActivity(intent);
        }
    }

    /**
     * Builds the POST body from fixed API fields plus the typed credentials; a JSONException while
     * building is only printed and the request is still sent.
     */
    private void init_login(final String u_name, final String u_pass) {

        JSONObject jsn_param = new JSONObject();
        try {
            jsn_param.put("username", "admin");
            jsn_param.put("pass", "YOUR_API_PASSWORD");
            jsn_param.put("func", "login_user");
            jsn_param.put("username_user", u_name);
            jsn_param.put("password_user", u_pass);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> listener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Element 0 of the reply carries a "result" string. An empty array skips all
                // handling and only clears the clicked flag below.
                if (response.length() > 0) {
                    try {
                        JSONObject jsObj = response.getJSONObject(0);
                        String result = jsObj.getString("result");
                        if (result.equals("true")) {
                            // For example a reply whose first object is
                            // {"result":"true","id_user":42} stores 42 with the typed name and
                            // password, then navigates away.
                            user_id           = jsObj.getInt("id_user");

                            User_Post user = new User_Post();
                            user.setUser_id(user_id);
                            user.setUser_name(u_name);
                            user.setPassword(u_pass);
                            Database_Manager database_manager = new Database_Manager(Login_Activity.this);
                            database_manager.AddUser(user);

                            go_to_activity();
                        } else {
                            // Any result other than "true" shows the login error snackbar and
                            // leaves the user on this screen to retry.
                            Snackbar.make(findViewById(android.R.id.content), R.string.m_error_login, Snackbar.LENGTH_SHORT).show();
                        }
                        clicked = false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        clicked = false;
                    }
                }
                clicked = false;
            }

        };

        Response.ErrorListener error_listener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Snackbar.make(findViewById(android.R.id.content), R.string.m_error_login, Snackbar.LENGTH_SHORT).show();
                clicked = false;
            }
        };


        Custom_JsonArray_Request custom_jsonArray_request = new Custom_JsonArray_Request(Request.Method.POST, "https://meeting.service-host.example/json/json_out.php", jsn_param, listener, error_listener);
        // Waits up to 15000 ms per attempt, using Volley's default retry count and backoff
        // multiplier.
        custom_jsonArray_request.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        custom_jsonArray_request.setShouldCache(true);

        // Requests go through the queue returned by My_API_Services.Get_Request_Queue rather than
        // a per-activity queue.
        RequestQueue requestQueue = My_API_Services.Get_Request_Queue(Login_Activity.this);
        requestQueue.add(custom_jsonArray_request);


    }

    private void init_toolbar() {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.login_user);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init_views() {
        toolbar = findViewById(R.id.toolbar);
        TextView txt_forgot_password = findViewById(R.id.txt_forgot_password);
        txt_password = findViewById(R.id.txt_password);
        txt_user_name = findViewById(R.id.txt_username);
        MaterialButton btn_login = findViewById(R.id.btn_login);
        MaterialButton btn_register = findViewById(R.id.btn_register);

        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clicked) {
                    clicked = true;
                    Intent intent = new Intent(Login_Activity.this, Register_Activity.class);
                    finish();
                    startActivity(intent);
                }
            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read before the clicked check; requireNonNull throws if getText
                // returns null.
                final String u_name = Objects.requireNonNull(txt_user_name.getText()).toString();
                final String u_pass = Objects.requireNonNull(txt_password.getText()).toString();
                if (!clicked) {
                    clicked = true;
                    // When Check_Internet_Status reports no connection, this screen is finished
                    // and No_Internet_Activity is told, via "activity" = "login", which screen it
                    // came from.
                    if (new Check_Internet_Status().checkIt(Login_Activity.this)) {
                        init_login(u_name, u_pass);
                    } else {
                        Intent intent = new Intent(Login_Activity.this, No_Internet_Activity.class);
                        intent.putExtra("activity", "login");
                        finish();
                        startActivity(intent);
                    }

                }

            }
        });

        txt_forgot_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!clicked) {
                    clicked = true;
                    // Unlike the other two actions, this one keeps the login screen on the back
                    // stack, so onResume runs when the user comes back from
                    // Restore_Password_Activity.
                    Intent intent = new Intent(Login_Activity.this, Restore_Password_Activity.class);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Reads the extras before the views are wired, so activity is set before any login can
        // complete.
        assessment();
        init_views();
        init_toolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the restore screen, the buttons work again.
        clicked = false;
    }
}
