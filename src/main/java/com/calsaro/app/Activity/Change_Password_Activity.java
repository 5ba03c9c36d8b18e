/*
 * Lets the signed-in user change their password. onCreate first loads the stored user record into
 * fields, then wires the views and the toolbar. A tap on the edit button checks the three inputs
 * locally against the stored password, and only then posts a change request through the shared
 * Volley queue. A "true" result from the server writes the user back to the local database with
 * the new password and closes the screen. The clicked flag blocks repeated submissions while a
 * request is pending, and each failure path resets it.
 */
package com.calsaro.app.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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

public class Change_Password_Activity extends AppCompatActivity {

    private final static String TAG = "ChangePassActivity: ";

    private Toolbar toolbar;
    private TextInputEditText txt_current_pass;
    private TextInputEditText txt_password;
    private TextInputEditText txt_re_password;

    /**
     * Copied from the local current user by assessment; they keep their defaults of 0 and empty
     * strings when no user is stored.
     */
    private int user_id;
    private String phone_num = "", current_password = "";
    /**
     * Set when a submission starts and cleared when it is rejected or its response arrives; taps
     * while it is true are ignored.
     */
    private boolean clicked = false;

    /**
     * Reads the stored current user once; the later password check and the update both use these
     * copies rather than querying the database again.
     */
    private void assessment() {
        Database_Manager dm = new Database_Manager(this);
        User_Post post = dm.GetCurrentUser();
        if (post != null) {
            user_id = post.getUser_id();
            phone_num = post.getUser_name();
            current_password = post.getPassword();
        }
    }

    private void init_toolbar() {
        setSupportActionBar(toolbar);
        // requireNonNull throws if the toolbar could not be installed as the action bar, instead
        // of failing later on a null title call.
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.change_password);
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
        txt_current_pass = findViewById(R.id.txt_current_pass);
        txt_password = findViewById(R.id.txt_password);
        txt_re_password = findViewById(R.id.txt_re_password);
        MaterialButton btn_edit = findViewById(R.id.btn_edit);

        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order: length, then current password, then the retyped
                // match, then connectivity. The first check that fails shows its own message and
                // re-enables the button.
                if (!clicked) {
                    clicked = true;
                    String cur_pass = Objects.requireNonNull(txt_current_pass.getText()).toString();
                    String password = Objects.requireNonNull(txt_password.getText()).toString();
                    String re_password = Objects.requireNonNull(txt_re_password.getText()).toString();

                    // Accepts 8 to 29 characters: a 7-character password fails, 8 passes, and 30
                    // fails.
                    if (password.length() > 7 && password.length() < 30) {
                        // Compares against the password cached by assessment, not against the
                        // server.
                        if (current_password.equals(cur_pass)) {
                            if (password.equals(re_password)) {
                                if (new Check_Internet_Status().checkIt(Change_Password_Activity.this)) {
                                    update_pass(phone_num, password);
                                } else {
                                    // Without a connection this screen closes and opens the
                                    // no-internet screen, passing "change_password" under the key
                                    // "activity".
                                    Intent intent = new Intent(Change_Password_Activity.this, No_Internet_Activity.class);
                                    intent.putExtra("activity", "change_password");
                                    finish();
                                    startActivity(intent);
                                }
                            } else {
                                Snackbar.make(findViewById(android.R.id.content), R.string.m_password_error, Snackbar.LENGTH_SHORT).show();
                                clicked = false;
                            }

                        } else {
                            Snackbar.make(findViewById(android.R.id.content), R.string.m_error_cur_pass, Snackbar.LENGTH_SHORT).show();
                            clicked = false;
                        }
                    } else {
                        Snackbar.make(findViewById(android.R.id.content), R.string.m_error_pass_leangth, Snackbar.LENGTH_SHORT).show();
                        clicked = false;
                    }
                }
            }
        });


    }

    /**
     * Builds a JSON body with the API credentials, the function name, and the user's login and new
     * password, then queues it as a POST whose reply is read as a JSON array.
     */
    private void update_pass(final String phone_num, final String new_password) {
        JSONObject request = new JSONObject();
        try {
            request.put("username", "YOUR_API_USERNAME");
            request.put("pass", "YOUR_API_PASSWORD");
            request.put("func", "change_password");
            request.put("username_user", phone_num);
            request.put("password_user", new_password);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> listener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Only the first element's "result" string counts. "true" means the change was
                // accepted; any other value shows an error and keeps the screen open. An empty
                // array only re-enables the button.
                if (response.length() > 0) {
                    try {
                        if (response.getJSONObject(0).getString("result").equals("true")) {
                            Database_Manager dm = new Database_Manager(Change_Password_Activity.this);
                            User_Post post = new User_Post();
                            post.setUser_id(user_id);
                            post.setUser_name(phone_num);
                            post.setPassword(new_password);
                            // Stores the user with the new password so that later current-password
                            // checks compare against it.
                            dm.AddUser(post);

                            Snackbar.make(findViewById(android.R.id.content), R.string.m_success_up_pass, Snackbar.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Snackbar.make(findViewById(android.R.id.content), R.string.m_error_up_pass, Snackbar.LENGTH_SHORT).show();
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

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Snackbar.make(findViewById(android.R.id.content), R.string.m_error_up_pass, Snackbar.LENGTH_SHORT).show();
                clicked = false;
            }
        };

        Custom_JsonArray_Request jsonArrayRequest = new Custom_JsonArray_Request(Request.Method.POST,
                "https://meeting.example/json/json_out.php", request, listener, errorListener);
        // Waits up to 15 seconds per attempt, with Volley's default retry count and backoff
        // multiplier.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000, // 15 seconds socket timeout
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonArrayRequest.setShouldCache(true);

        RequestQueue request_queue = My_API_Services.Get_Request_Queue(this);
        request_queue.add(jsonArrayRequest);
    }

    /**
     * Order matters here. assessment fills the cached user before any click can run, and
     * init_views must find the toolbar before init_toolbar uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        assessment();
        init_views();
        init_toolbar();
    }
}
