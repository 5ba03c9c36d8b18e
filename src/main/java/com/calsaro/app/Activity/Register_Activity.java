/*
 * Registers a new account, using a mobile number and a password. A tap on the button validates the
 * fields locally: the number must match the mobile pattern, the password must be 8 to 29
 * characters and both password fields must match. It then checks connectivity and posts a
 * register_user request through Volley. If the device is offline, it opens the no-internet screen
 * instead. A "true" result opens the login screen. The clicked flag blocks a second submit from
 * the moment of the tap until validation fails or the server's answer or error arrives.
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
import com.calsaro.app.Java_Class.Locale_Configuration;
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

public class Register_Activity extends AppCompatActivity {

    private Toolbar toolbar;
    private TextInputEditText txt_phone_num, txt_password, txt_re_password;
    /**
     * Set on each accepted tap. It is cleared on every validation failure, in both branches of a
     * parsed answer, after a JSON error and in the error listener.
     */
    private boolean clicked = false;

    private void init_language() {
        // As on the other screens, a stored "0" leaves the locale untouched.
        Database_Manager database_manager = new Database_Manager(this);
        String crLang = database_manager.GetCurrentLang();
        if (!crLang.equals("0")) {
            Locale_Configuration locale_configuration = new Locale_Configuration();
            locale_configuration.set_locale(this, crLang);
        }
    }

    /**
     * Sends register_user with the mobile number as the user name, as login_user sends them.
     * "true" opens the login screen; any other result or a network error leaves the form as it is.
     */
    private void init_register(final String u_name, final String u_pass) {

        // The body carries the API's own credentials, the function name and the new user's name
        // and password, all as one JSON object.
        JSONObject jsn_param = new JSONObject();
        try {
            jsn_param.put("username", "admin");
            jsn_param.put("pass", "YOUR_API_PASSWORD");
            jsn_param.put("func", "register_user");
            jsn_param.put("username_user", u_name);
            jsn_param.put("password_user", u_pass);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> listener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Only a non-empty array is examined; the first element's "result" field decides
                // the outcome.
                if (response.length() > 0) {
                    try {
                        String result = response.getJSONObject(0).getString("result");
                        // The comparison is with the exact string "true", so any other text counts
                        // as a failed registration.
                        if (result.equals("true")) {
                            Snackbar.make(findViewById(android.R.id.content), R.string.m_success_register, Snackbar.LENGTH_SHORT).show();
                            Intent intent = new Intent(Register_Activity.this, Login_Activity.class);
                            // finish() only schedules the close, so startActivity still runs.
                            // Login then replaces this screen, and Back from login does not return
                            // to the form.
                            finish();
                            startActivity(intent);
                        } else {
                            Snackbar.make(findViewById(android.R.id.content), R.string.m_error_register, Snackbar.LENGTH_SHORT).show();
                        }
                        clicked = false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        clicked = false;
                    }
                }
            }
        };

        Response.ErrorListener error_listener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts, HTTP errors and an answer that is not a JSON array all come here,
                // because the request class turns parse failures into errors.
                Snackbar.make(findViewById(android.R.id.content), R.string.m_error_register, Snackbar.LENGTH_SHORT).show();
                clicked = false;
            }
        };

        // This is a POST whose JSON body is the object above; the reply is parsed as a JSON array.
        Custom_JsonArray_Request custom_jsonArray_request = new Custom_JsonArray_Request(Request.Method.POST, "https://meeting.service-host.example/json/json_out.php", jsn_param, listener, error_listener);
        // Each try may take up to 15000 ms, with Volley's default retry count and backoff
        // multiplier.
        custom_jsonArray_request.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        custom_jsonArray_request.setShouldCache(true);

        // The request goes through the queue that My_API_Services returns for this context.
        RequestQueue requestQueue = My_API_Services.Get_Request_Queue(Register_Activity.this);
        requestQueue.add(custom_jsonArray_request);
    }

    private void init_toolbar() {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.register_user);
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
        // The mobile number is the user name everywhere else too.
        txt_phone_num = findViewById(R.id.txt_phone_num);
        txt_password = findViewById(R.id.txt_password);
        txt_re_password = findViewById(R.id.txt_re_password);
        MaterialButton btn_register = findViewById(R.id.btn_register);

        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clicked) {
                    clicked = true;
                    // requireNonNull throws if a field returns null text, so the checks below
                    // always get a String.
                    String phone_num = Objects.requireNonNull(txt_phone_num.getText()).toString();
                    String password = Objects.requireNonNull(txt_password.getText()).toString();
                    String re_password = Objects.requireNonNull(txt_re_password.getText()).toString();

                    // matches tests the whole string. For example, "09121234567" (0, 9, nine
                    // digits) and "9121234567" both pass, while "0912123456" has only eight digits
                    // after the 9 and fails.
                    if (phone_num.matches("(0)?9\\d{9}")) {
                        // The bounds are exclusive, so lengths 8 through 29 are accepted:
                        // "12345678" passes and "1234567" fails.
                        if (password.length() > 7 && password.length() < 30) {
                            // This is an exact, case-sensitive comparison of the two password
                            // fields.
                            if (password.equals(re_password)) {
                                if (new Check_Internet_Status().checkIt(Register_Activity.this)) {
                                    init_register(phone_num, password);
                                } else {
                                    Intent intent = new Intent(Register_Activity.this, No_Internet_Activity.class);
                                    // The "activity" extra tells the no-internet screen which
                                    // screen asked. This screen closes, and clicked stays set
                                    // while it finishes.
                                    intent.putExtra("activity", "register");
                                    finish();
                                    startActivity(intent);
                                }
                            } else {
                                Snackbar.make(findViewById(android.R.id.content), R.string.m_password_error, Snackbar.LENGTH_SHORT).show();
                                clicked = false;
                            }
                        } else {
                            Snackbar.make(findViewById(android.R.id.content), R.string.m_error_pass_leangth, Snackbar.LENGTH_SHORT).show();
                            clicked = false;
                        }
                    } else {
                        Snackbar.make(findViewById(android.R.id.content), R.string.m_phone_number_error, Snackbar.LENGTH_SHORT).show();
                        clicked = false;
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate and setContentView, so the form and its messages use the
        // chosen language.
        init_language();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // init_views assigns the toolbar field that init_toolbar needs, so it must run first.
        init_views();
        init_toolbar();
    }
}
