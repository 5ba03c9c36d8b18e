/*
 * Lets a user ask for a password reset by entering their phone number, which also serves as their
 * username. Tapping restore checks the number format first. It then checks a per-number attempt
 * limit kept in the local database by check_counter_user, then connectivity. Only after all three
 * checks does it post a forget_pass request through the shared Volley queue. The clicked flag is
 * shared by both buttons and by the network callbacks, so further taps are ignored until a
 * callback or a failed check clears it. A server result of "true" sends the user back to the login
 * screen.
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
import com.calsaro.app.Model.Counter_Post;
import com.calsaro.app.R;
import com.calsaro.app.Java_Class.My_API_Services;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Restore_Password_Activity extends AppCompatActivity {

    private TextInputEditText txt_phone_num;
    private Toolbar toolbar;
    /**
     * Set on a tap and cleared by the response and error callbacks and by failed format or limit
     * checks. This stops a second request from starting while one is pending.
     */
    private boolean clicked = false;
    private static final String TAG = "RestorePassword: ";

    // allows at most 3 restore attempts per user within 120 minutes of the same day
    private Boolean check_counter_user(String phone_num) {
        // The date is kept as a yyyy/MM/dd string, so the same-day test below is a plain string
        // comparison with the stored date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        Database_Manager database_manager = new Database_Manager(this);
        Database_Manager database_manager_counter = new Database_Manager(this);
        Counter_Post counter_post = new Counter_Post();
        String currentDate = sdf.format(new Date());
        // Minutes since midnight; for example, 14:35 gives 14*60+35 = 875.
        int timeNow = (calendar.get(Calendar.HOUR_OF_DAY) * 60) + calendar.get(Calendar.MINUTE);
        int the_Counter_time;
        int the_Counter;
        int isSameDay;
        String the_Counter_date;
        boolean allowed = false;

        // check if a counter row exists for this user
        if (database_manager.GetCounterUser(phone_num) != null) {
            Counter_Post stored_counter = database_manager.GetCounterUser(phone_num);
            the_Counter_time = stored_counter.getTime();
            the_Counter = stored_counter.getCounter();
            the_Counter_date = stored_counter.getDate();
        } else {
            // With no stored row, the date "-1" can never equal a formatted date, so a number seen
            // for the first time always takes the new-day branch.
            the_Counter_time = 0;
            the_Counter = 0;
            the_Counter_date = "-1";
        }

        if (currentDate.equals(the_Counter_date)) {
            isSameDay = 1;
        } else {
            isSameDay = 0;
            allowed = true;// new day, no need to compare the time
            the_Counter = 0;
        }
        if (isSameDay == 1) {
            // For example, a stored time of 875 and a current time of 990 gives 115 minutes, so
            // the stored count decides. At 995 or later (120 minutes or more) the count restarts
            // from 0.
            int minutes_passed = timeNow - the_Counter_time;
            if (minutes_passed >= 120) {
                allowed = true;
                the_Counter = 0;
            } else {
                // The counter holds the attempts already used. Stored values 0, 1 and 2 pass and
                // become 1, 2 and 3, so a fourth attempt inside the window is refused.
                if (the_Counter < 3) {
                    allowed = true;
                } else {
                    allowed = false;
                }
            }
        }
        // Only allowed attempts are written, and each one stores the current time. The 120-minute
        // window is therefore measured from the last allowed attempt, not the first.
        if (allowed) {
            // store the updated counter for this user
            the_Counter = the_Counter + 1;
            counter_post.setDate(currentDate);
            counter_post.setTime(timeNow);
            counter_post.setCounter(the_Counter);
            counter_post.setUser_name(phone_num);
            database_manager_counter.AddCounterUser(counter_post);
        }
        return allowed;
    }

    /**
     * Posts the phone number as username_user with function name forget_pass. Success means the
     * string "true" in the "result" field of the reply's first element.
     */
    private void init_restore_password(String phone_num) {
        JSONObject object = new JSONObject();
        try {
            object.put("username", "YOUR_API_USERNAME");
            object.put("pass", "YOUR_API_PASSWORD");
            object.put("func", "forget_pass");
            object.put("username_user", phone_num);//phone_num
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> responseListener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // An empty array shows nothing.
                if (response.length() > 0) {
                    try {
                        // Only element 0 is read; any further elements are ignored.
                        JSONObject jsonObject = response.getJSONObject(0);
                        String result = jsonObject.getString("result");
                        if (result.equals("true")) {
                            Snackbar.make(findViewById(android.R.id.content), R.string.m_success_restore, Snackbar.LENGTH_SHORT).show();
                            Intent intent = new Intent(Restore_Password_Activity.this, Login_Activity.class);
                            // Finishing before starting the login screen takes this screen off the
                            // back stack, so Back from login does not return here.
                            finish();
                            startActivity(intent);
                        } else {
                            Snackbar.make(findViewById(android.R.id.content), R.string.m_error_login, Snackbar.LENGTH_SHORT).show();
                        }
                        clicked = false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        clicked = false;
                    }
                }
                // Runs for every reply, including an empty array, so the button is always
                // re-enabled once a response arrives.
                clicked = false;
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Snackbar.make(findViewById(android.R.id.content), R.string.m_error_login, Snackbar.LENGTH_SHORT).show();
                clicked = false;
            }
        };
        Custom_JsonArray_Request jsonArrayRequested = new Custom_JsonArray_Request(Request.Method.POST, "https://api.portal.example/json/json_out.php", object, responseListener, errorListener);
        // Each attempt waits up to 15 seconds, with Volley's default retry count and backoff
        // multiplier.
        jsonArrayRequested.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonArrayRequested.setShouldCache(true);
        My_API_Services.Get_Request_Queue(this).add(jsonArrayRequested);
    }

    private void init_toolbar() {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.restore_password);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar's up arrow just closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init_views() {
        toolbar = findViewById(R.id.toolbar);
        txt_phone_num = findViewById(R.id.txt_phone_num);// the phone number is the username too
        MaterialButton btn_login = findViewById(R.id.btn_login);
        MaterialButton btn_restore_password = findViewById(R.id.btn_restore);

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because it shares the clicked flag, the login button does nothing while a
                // restore request is pending.
                if (!clicked) {
                    clicked = true;
                    Intent intent = new Intent(Restore_Password_Activity.this, Login_Activity.class);
                    finish();
                    startActivity(intent);
                }
            }
        });

        btn_restore_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clicked) {
                    clicked = true;

                    String phone_num = txt_phone_num.getText().toString();//phone and username
                    // matches() needs the whole string to fit: ten digits starting with 9, with an
                    // optional leading 0. Both "09000000000" and "9000000000" pass; spaces or a
                    // country prefix fail.
                    if (phone_num.matches("(0)?9\\d{9}")) {
                        // The attempt is counted before connectivity is checked, so an attempt
                        // made while offline still uses up one of the three.
                        if (check_counter_user(phone_num)) {
                            //phone match but its will check in server that user register or not
                            if (new Check_Internet_Status().checkIt(Restore_Password_Activity.this)) {
                                // if online send the request, otherwise open the no-internet screen
                                init_restore_password(phone_num);
                            } else {
                                Intent intent = new Intent(Restore_Password_Activity.this, No_Internet_Activity.class);
                                intent.putExtra("activity", "restore_password");
                                finish();
                                startActivity(intent);
                            }
                        } else {
                            Snackbar.make(findViewById(android.R.id.content), R.string.m_error_pass_count, Snackbar.LENGTH_SHORT).show();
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
        super.onCreate(savedInstanceState);
        // The layout must be inflated before init_views looks up views, and init_toolbar uses the
        // toolbar field that init_views assigns.
        setContentView(R.layout.activity_restore_password);
        init_views();
        init_toolbar();
    }
}
