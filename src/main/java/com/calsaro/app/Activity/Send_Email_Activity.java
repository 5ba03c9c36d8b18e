/*
 * Provides a contact form that posts the sender's name, phone, email and message to the server as
 * a send_email call. onCreate applies the stored language, inflates the layout, then wires the
 * views and the toolbar. The send button needs a name and a message, checks connectivity, and then
 * either posts the request behind a progress dialog or hands off to the no-internet screen. The
 * clicked flag blocks repeat sends until a callback, a failed check or onResume clears it. A
 * "true" result closes the form.
 */
package com.calsaro.app.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Send_Email_Activity extends AppCompatActivity {

    private EditText txt_name_family;
    private EditText txt_tel;
    private EditText txt_email;
    private EditText txt_text;

    private Toolbar toolbar;

    private ProgressDialog progressDialog;
    /**
     * A boxed Boolean that is only ever assigned true or false, so unboxing it in !clicked cannot
     * meet null.
     */
    private Boolean clicked = false;

    private boolean check_internet() {
        return new Check_Internet_Status().checkIt(this);
    }

    /**
     * Called before setContentView in onCreate so that any locale change is in place when the
     * layout is inflated. A stored value of "0" leaves the locale as it is.
     */
    private void init_language() {
        Database_Manager database_manager = new Database_Manager(this);
        String current_lang = database_manager.GetCurrentLang();
        if (!current_lang.equals("0")) {
            Locale_Configuration localeConfiguration = new Locale_Configuration();
            localeConfiguration.set_locale(this, current_lang);
        }
    }

    private void init_toolbar() {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.contact_the_journal);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init_views() {
        toolbar = findViewById(R.id.toolbar);

        txt_name_family = findViewById(R.id.txt_name_family);
        txt_tel = findViewById(R.id.txt_tel);
        txt_email = findViewById(R.id.txt_email);
        txt_text = findViewById(R.id.txt_text);

        MaterialButton btn_send = findViewById(R.id.btn_send);
        MaterialButton btn_back = findViewById(R.id.btn_back);

        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!clicked) {
                    clicked = true;
                    // Only name and message are required. Phone and email may be left blank and
                    // are then sent as empty strings.
                    if (!txt_name_family.getText().toString().isEmpty() &&
                            !txt_text.getText().toString().isEmpty()) {
                        String name_family = txt_name_family.getText().toString();
                        String tel = txt_tel.getText().toString();
                        String email = txt_email.getText().toString();
                        String text = txt_text.getText().toString();

                        if (check_internet()) {
                            send_data(name_family, tel, email, text);
                        } else {
                            Intent intent = new Intent(Send_Email_Activity.this, No_Internet_Activity.class);
                            intent.putExtra("activity", "send_email");
                            finish();
                            startActivity(intent);
                        }
                    } else {
                        Snackbar.make(findViewById(android.R.id.content), R.string.m_error_fill_data, Snackbar.LENGTH_SHORT).show();
                        clicked = false;
                    }
                }
            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void send_data(String name_family, String tel, String email, String text) {
        // Kept in a field so that both callbacks can dismiss it. Each send creates a new dialog.
        progressDialog = new ProgressDialog(Send_Email_Activity.this);
        progressDialog.setTitle(R.string.m_connecting);
        progressDialog.setMessage(getResources().getString(R.string.m_wait_send));
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        JSONObject object = new JSONObject();
        try {
            object.put("username", "YOUR_API_USERNAME");
            object.put("pass", "YOUR_API_PASSWORD");
            object.put("func", "send_email");
            object.put("name_family", name_family);
            object.put("tel", tel);
            object.put("email", email);
            object.put("text", text);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> responseListener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Dismissed before anything else, so the dialog closes on every reply, including
                // an empty array that shows no message.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (response.length() > 0) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(0);
                        String result = jsonObject.getString("result");
                        // Only the exact string "true" counts as success; any other value shows
                        // the receive-error message and keeps the form open.
                        if (result.equals("true")) {
                            Snackbar.make(findViewById(android.R.id.content), R.string.m_success_send_data, Snackbar.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Snackbar.make(findViewById(android.R.id.content), R.string.m_error_in_receive_data, Snackbar.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        Snackbar.make(findViewById(android.R.id.content), R.string.m_error_in_receive_data, Snackbar.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
                // Cleared after every response outcome so the form can be sent again after a
                // failure.
                clicked = false;
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Snackbar.make(findViewById(android.R.id.content), R.string.m_error_in_receive_data, Snackbar.LENGTH_SHORT).show();
                clicked = false;
            }
        };

        Custom_JsonArray_Request jsonArrayRequested;
        jsonArrayRequested = new Custom_JsonArray_Request(Request.Method.POST, "https://api.portal.example/json/json_out.php", object, responseListener, errorListener);
        // Each attempt waits up to 15 seconds, with Volley's default retry count and backoff
        // multiplier.
        jsonArrayRequested.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonArrayRequested.setShouldCache(true);
        My_API_Services.Get_Request_Queue(Send_Email_Activity.this).add(jsonArrayRequested);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag on resume re-enables the send button when the user returns to this
        // screen, even if an earlier tap left it set.
        clicked = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init_language();
        setContentView(R.layout.activity_send_email);
        init_views();
        init_toolbar();
    }
}
