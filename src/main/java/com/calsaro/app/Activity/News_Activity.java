/*
 * Lists news items, preferring fresh server data but always rendering from the local database. On
 * creation it applies the stored language, cancels the notification whose id arrived in the "id"
 * extra, and encodes today's Persian date as a yyyymmdd integer for the adapter. When online, it
 * shows a progress dialog and posts a request. Parsed items go to Database_Manager.AddNews, and
 * the list is then drawn from GetNewsList. When offline, or when the request fails or returns no
 * usable data, it draws straight from the stored news. Pulling to refresh restarts the activity
 * with its original intent, so the whole sequence runs again.
 */
package com.calsaro.app.Activity;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calsaro.app.Adapter.Adapter_News;
import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.Calendar_Tools;
import com.calsaro.app.Java_Class.Check_Internet_Status;
import com.calsaro.app.Java_Class.Custom_JsonArray_Request;
import com.calsaro.app.Java_Class.Locale_Configuration;
import com.calsaro.app.Model.News_Model;
import com.calsaro.app.R;
import com.calsaro.app.Java_Class.My_API_Services;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class News_Activity extends AppCompatActivity {

    /**
     * Set to 0 in assessment and passed to get_news_list.
     */
    private int cur_max_id;
    private RecyclerView recyclerView;
    private LinearLayout linear_no_data;
    private ProgressDialog progressDialog;
    private Toolbar toolbar;
    /**
     * Today's Persian date as a number such as year digits followed by MMDD, built by init_date
     * and passed to Adapter_News.
     */
    private int persian_date;
    /**
     * The raw stored language code, including "0", kept by init_language for the adapter.
     */
    private String current_lang;

    /**
     * Bundle.getInt yields 0 when "id" is absent, so that value is what gets cancelled when extras
     * exist without an id.
     */
    private void assessment() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int notification_id = bundle.getInt("id");
            ((NotificationManager) Objects.requireNonNull(getSystemService(NOTIFICATION_SERVICE))).cancel(notification_id);
        }

        Database_Manager dm = new Database_Manager(this);

        cur_max_id = 0;
    }

    private boolean check_internet() {
        Check_Internet_Status check_internet_status = new Check_Internet_Status();
        return check_internet_status.checkIt(this);
    }

    /**
     * Renders whatever GetNewsList returns. A non-empty list gets a fresh Adapter_News with the
     * current language and date. An empty list hides the RecyclerView and shows the no-data
     * layout. The dialog is dismissed in both cases, guarded against null because the offline path
     * never creates it.
     */
    private void get_news_from_database() {

        Database_Manager dm = new Database_Manager(this);
        ArrayList<News_Model> list = dm.GetNewsList();

        if (list.size() > 0) {
            Adapter_News adapter = new Adapter_News(list, this, recyclerView, current_lang, persian_date);
            recyclerView.setAdapter(adapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            if (progressDialog != null) {
                progressDialog.dismiss();
            }

        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            linear_no_data.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows an indeterminate dialog that stays up until get_news_from_database dismisses it, then
     * posts the "list_news_app_v2" request through the shared Volley queue.
     */
    private void get_news_list(int max_id) {

        progressDialog = new ProgressDialog(this);

        //Set the title of the dialog
        progressDialog.setTitle(R.string.m_connecting);
        //Set the Message for the dialog
        progressDialog.setMessage(getResources().getString(R.string.m_wait));

        //Makes it an indefinite dialog
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        final ArrayList<News_Model> list = new ArrayList<>();
        final Database_Manager dm = new Database_Manager(this);
        JSONObject jsn_param = new JSONObject();
        try {
            jsn_param.put("username", "admin");
            jsn_param.put("pass", "YOUR_API_PASSWORD");
            jsn_param.put("func", "list_news_app_v2");
            jsn_param.put("id", 0);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> listener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (response.length() > 0) {
                    try {
                        JSONObject jsObj = response.getJSONObject(0);
                        String result = jsObj.getString("result");
                        if (result.equals("true")) {
                            // Starts at index 1 because element 0 only holds the "result" flag;
                            // each later object becomes one News_Model.
                            for (int i = 1; i < response.length(); i++) {
                                JSONObject js = response.getJSONObject(i);
                                News_Model news = new News_Model();

                                news.setId(js.getInt("id"));
                                news.setTitle_fa(js.getString("title_fa"));
                                news.setTitle_en(js.getString("title_en"));
                                news.setCategory_title_fa(js.getString("title_fa_group_news"));
                                news.setCategory_title_en(js.getString("title_en_group_news"));
                                news.setLink_fa(js.getString("link_fa"));
                                news.setLink_en(js.getString("link_en"));
                                news.setText_fa(js.getString("text_fa"));
                                news.setText_en(js.getString("text_en"));
                                news.setDate_expire(js.getString("date_expire"));
                                news.setDate_fa(js.getString("date_view"));
                                news.setDate_en(js.getString("date_view_miladi"));
                                // Any missing field throws JSONException, which abandons the
                                // parse, so nothing is passed to AddNews for this response.
                                news.setStatus(js.getInt("status"));

                                list.add(news);

                            }

                            //insert to News database
                            if (dm.AddNews(list)) {
                                get_news_from_database();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                // Runs after every response, including an empty array, a result other than "true"
                // or a parse failure, so the screen always leaves the loading state with whatever
                // is stored.
                get_news_from_database();
            }

        };

        Response.ErrorListener error_listener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the screen falls back to the news already in the
                // local database.
                get_news_from_database();

            }
        };


        Custom_JsonArray_Request custom_jsonArray_request = new Custom_JsonArray_Request(Request.Method.POST, "https://meeting.service-host.example/json/json_out.php", jsn_param, listener, error_listener);
        // Waits up to 15000 ms per attempt, with Volley's default retry count and backoff
        // multiplier.
        custom_jsonArray_request.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        custom_jsonArray_request.setShouldCache(true);

        RequestQueue requestQueue = My_API_Services.Get_Request_Queue(News_Activity.this);
        requestQueue.add(custom_jsonArray_request);

    }

    private void init_date() {
        final Calendar calendar = Calendar.getInstance();
        final int cur_day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1–12 month number GregorianToPersian
        // receives.
        final int cur_month = calendar.get(Calendar.MONTH) + 1;
        final int cur_year = calendar.get(Calendar.YEAR);

        Calendar_Tools cl_tool = new Calendar_Tools();
        cl_tool.GregorianToPersian(cur_year, cur_month, cur_day);

        String day = String.valueOf(cl_tool.getDay());
        // Zero-padding keeps day and month at two digits. For Persian month 3, day 5, the string
        // becomes the year followed by "0305", which parseInt turns into one integer.
        if (cl_tool.getDay() < 10) {
            day = "0" + day;
        }
        String month = String.valueOf(cl_tool.getMonth());
        if (cl_tool.getMonth() < 10) {
            month = "0" + month;
        }
        String year = String.valueOf(cl_tool.getYear());

        persian_date = Integer.parseInt(year + month + day);
    }

    private void init_language() {
        Database_Manager database_manager = new Database_Manager(this);
        String crLang = database_manager.GetCurrentLang();
        current_lang = crLang;
        if (!crLang.equals("0")) {
            Locale_Configuration locale_configuration = new Locale_Configuration();
            locale_configuration.set_locale(this, crLang);
        }

    }

    private void init_toolbar() {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.news_title);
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
        linear_no_data = findViewById(R.id.linear_no_data);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // Refresh does not reload in place; it finishes and restarts with the same intent,
        // repeating the notification cancel, date calculation and fetch.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                finish();
                startActivity(getIntent());
            }
        });

        // Hidden at start; only an empty database result in get_news_from_database makes it
        // visible.
        linear_no_data.setVisibility(View.GONE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the locale is set before inflation; it also records
        // current_lang for the adapter.
        init_language();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        assessment();
        init_views();
        init_toolbar();
        init_date();
        // Chooses between a server fetch, which still ends by reading the database, and a direct
        // database read when Check_Internet_Status reports no connection.
        if (check_internet()) {
            get_news_list(cur_max_id);
        } else {
            get_news_from_database();
        }

    }
}
