/*
 * Shows community statistics fetched from a server as counts in a fixed set of text fields. On
 * create, the saved language is applied and the views are bound; the request is then queued, and
 * the toolbar with its back action is set up. When the device is online, a non-cancelable progress
 * dialog covers the wait, and either the success or the error listener dismisses it. Each JSON key
 * under data fills one text field, and a parse or network failure shows a toast.
 */
package com.calsaro.app.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.Check_Internet_Status;
import com.calsaro.app.Java_Class.Locale_Configuration;
import com.calsaro.app.R;
import com.calsaro.app.Java_Class.My_API_Services;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AmarActivity extends AppCompatActivity {

    private Toolbar toolbar;
    /**
     * One text field per statistic; each gets the integer from its matching key under the
     * response's data object.
     */
    private TextView txt_aghayan,txt_banovan,txt_groups,txt_jba,txt_jbb,txt_jb,txt_akh,txt_b_kh,txt_kh,txt_n,txt_khn,txt_jbaz,txt_o,txt_sh,txt_kol_kh;

    private static final String TAG = "Get_statistics";
    /**
     * GET endpoint whose JSON response holds the counts in a data object.
     */
    private String API_URL = "https://meeting.group-portal.example/api/statistics";

    /**
     * Goes through the shared helper; a false result skips the request and shows a loading error
     * toast.
     */
    private boolean check_internet(){
        Check_Internet_Status chk_in = new Check_Internet_Status();
        return chk_in.checkIt(this);
    }

    /**
     * Set language
     */
    private void init_language() {

        String lang;
        Database_Manager dbManager;
        Locale_Configuration localeConfig;

        dbManager = new Database_Manager(this);

        lang = dbManager.GetCurrentLang();

        // "0" keeps the default locale; any other stored value is applied before super.onCreate
        // and the layout.
        if (!lang.equals("0")) {
            localeConfig = new Locale_Configuration();
            localeConfig.set_locale(this, lang);
        }

    }

    /**
     * Depends on init_views having assigned toolbar first; otherwise setSupportActionBar gets null
     * and the navigation listener call fails.
     */
    private void init_toolbar() {

        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.amar);// Set Title
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);// add Back Button

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void init_views() {

        toolbar = findViewById(R.id.toolbar);

        txt_aghayan = findViewById(R.id.txt_aghayan);
        txt_banovan = findViewById(R.id.txt_banovan);
        txt_groups = findViewById(R.id.txt_groups);
        txt_jba = findViewById(R.id.txt_jba);
        txt_jbb = findViewById(R.id.txt_jbb);
        txt_jb = findViewById(R.id.txt_jb);
        txt_akh = findViewById(R.id.txt_akh);
        txt_b_kh = findViewById(R.id.txt_b_kh);
        txt_kh = findViewById(R.id.txt_kh);
        txt_n = findViewById(R.id.txt_n);
        txt_khn = findViewById(R.id.txt_khn);
        txt_jbaz = findViewById(R.id.txt_jbaz);
        txt_o = findViewById(R.id.txt_o);
        txt_sh = findViewById(R.id.txt_sh);
        txt_kol_kh = findViewById(R.id.txt_kol_kh);

        // Get statistics
        GetStatisticsFromServer();

    }

    /*********************************************************** Start : GetStatisticsFromServer *********************************************************/
    public void GetStatisticsFromServer() {
        // When offline, no dialog or request is made; only the toast is shown and the fields keep
        // their layout text.
        if (check_internet()) {

            final ProgressDialog nProgressDialog = new ProgressDialog(this);
            nProgressDialog.setTitle(R.string.m_connecting);
            nProgressDialog.setMessage(getResources().getString(R.string.m_wait));
            nProgressDialog.setIndeterminate(true);
            // The user cannot dismiss the dialog, so it stays up until one of the two listeners
            // dismisses it.
            nProgressDialog.setCancelable(false);
            nProgressDialog.show();

            // The request is added to the queue provided by My_API_Services using the application
            // context.
            RequestQueue queue = My_API_Services.Get_Request_Queue(getApplicationContext());
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                    API_URL,null,

                    new Response.Listener<JSONObject>()
                    {
                        @Override
                        public void onResponse(JSONObject response) {
                            // A missing data object, a missing key or a non-integer value throws
                            // JSONException, which skips the remaining fields while the ones
                            // already set keep their new values.
                            try {
                                JSONObject jsonData = response.getJSONObject("data");
                                jsonData.getInt("maleGroupsCount");
                                jsonData.getInt("femaleGroupsCount");
                                txt_aghayan.setText(String.valueOf(jsonData.getInt("maleGroupsCount")));
                                txt_banovan.setText(String.valueOf(jsonData.getInt("femaleGroupsCount")));
                                txt_groups.setText(String.valueOf(jsonData.getInt("groupsCount")));
                                txt_jba.setText(String.valueOf(jsonData.getInt("closedMeetingMaleCount")));
                                txt_jbb.setText(String.valueOf(jsonData.getInt("closedMeetingFemaleCount")));
                                txt_jb.setText(String.valueOf(jsonData.getInt("closedMeetingFemaleAndMaleCount")));
                                txt_akh.setText(String.valueOf(jsonData.getInt("gentlemenServingGroupsCount")));
                                txt_b_kh.setText(String.valueOf(jsonData.getInt("womenServingGroupsCount")));
                                txt_kh.setText(String.valueOf(jsonData.getInt("allServingGroupsCount")));
                                txt_n.setText(String.valueOf(jsonData.getInt("serviceAreasCount")));
                                txt_khn.setText(String.valueOf(jsonData.getInt("servantsServiceAreasCount")));
                                txt_jbaz.setText(String.valueOf(jsonData.getInt("openMeetingCount")));
                                txt_o.setText(String.valueOf(jsonData.getInt("activeProvinceCount")));
                                txt_sh.setText(String.valueOf(jsonData.getInt("activeCityCount")));
                                txt_kol_kh.setText(String.valueOf(jsonData.getInt("allCommunityServantsCount")));

                            } catch (JSONException e) {
                                nProgressDialog.dismiss();
                                Toast.makeText(AmarActivity.this, R.string.m_error_in_receive_data_shop, Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                            }
                            nProgressDialog.dismiss();
                        }
                    },
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network or HTTP failures end here; the fields are left as they were
                            // and the user sees the same error text as for a bad response.
                            nProgressDialog.dismiss();
                            Toast.makeText(AmarActivity.this, R.string.m_error_in_receive_data_shop, Toast.LENGTH_LONG).show();
                            error.printStackTrace();
                        }
                    });

            queue.add(jsonObjReq);
        }else {
            Toast.makeText(this, R.string.m_error_loding_data, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // For Set Language
        init_language();

        // Language is set first so the strings used by the layout and the toolbar title follow the
        // saved choice.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amar);

        // Init Views
        init_views();

        // Set ToolBar
        init_toolbar();

    }

}
