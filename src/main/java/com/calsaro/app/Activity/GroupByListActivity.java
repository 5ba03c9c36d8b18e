/*
 * Shows a searchable list of groups for a region chosen on an earlier screen. onCreate sets the
 * locale and binds the views and toolbar. assessment then reads the intent extras and, unless the
 * search type is "gps", initGroupList calls getGroupList, which posts a JSON request through a
 * Volley queue. On success the returned array is written to the local database, and the groups for
 * the requested id and level are read back into offline_group_models, which feed the RecyclerView
 * adapter. The search box then filters that list in memory on each keystroke and rebuilds the
 * adapter from offline_search_group_models.
 */
package com.calsaro.app.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsaro.app.Adapter.Adapter_Offline_Group;
import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.Custom_JsonArray_Request;
import com.calsaro.app.Java_Class.Locale_Configuration;
import com.calsaro.app.Model.Offline_Group_Model;
import com.calsaro.app.R;
import com.calsaro.app.Java_Class.My_API_Services;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupByListActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private Adapter_Offline_Group adapter_offline_group;
    /**
     * Holds the full list read back from the database. It stays null until the first successful
     * load, and the search watcher relies on that to ignore typing before then.
     */
    private ArrayList<Offline_Group_Model> offline_group_models;
    /**
     * Rebuilt on every keystroke with the groups that match the current search text.
     */
    private ArrayList<Offline_Group_Model> offline_search_group_models;
    private EditText txt_search;
    private int textlength;
    /**
     * Language code read from the database. "fa" makes the search use the Persian fields and any
     * other value the English ones; it is also passed to every adapter built here.
     */
    private String current_lang = "0";
    private LinearLayout linear_no_data;

    /**
     * Sent to the server as id_type and filled from the same "id" extra as search_id.
     */
    private String id_type = "";
    private String moments = "";
    private String alphabetically = "";
    /**
     * assessment always sets this to "0" before the request is built.
     */
    private String group_type = "";
    private String search_type;
    private Toolbar toolbar;
    /**
     * Endpoint that receives the POST built in getGroupList.
     */
    private String API_URL = "https://groups.example/json/json_out.php";


    //--------------
    private String IsAdvancedSearch = "";
    /**
     * Advanced-search filters. They are copied from the extras only when is_advanced is "1" and
     * are sent only in that form of the request; otherwise they stay empty.
     */
    private String str_noeJalseh = "";
    private String str_jensiat = "";
    private String str_properties = "";
    private String time_start = "";
    private String time_end = "";
    private String str_day = "";
    //--------------
    private String search_id;


    /**
     * Reads the launch extras and starts loading. The extras must include search_type and
     * is_advanced, because both are compared with equals and a missing one throws a
     * NullPointerException. id, moments and alphabetically are passed on as they are.
     */
    private void assessment() {
        Bundle bundle = getIntent().getExtras();
        id_type = bundle.getString("id");
        //--------
        search_id = bundle.getString("id");
        search_type = bundle.getString("search_type");
        moments = bundle.getString("moments");
        alphabetically = bundle.getString("alphabetically");
        group_type = "0";
        IsAdvancedSearch = bundle.getString("is_advanced");

        // A "gps" search loads nothing here, so the list stays empty and the search box ignores
        // input.
        if (!search_type.equals("gps")) {
            if (IsAdvancedSearch.equals("1")) {//get bundle properties in advanced search
                str_noeJalseh = bundle.getString("noeJalseh");
                str_jensiat = bundle.getString("jensiat");
                str_properties = bundle.getString("properties");
                time_start = bundle.getString("timeStart");
                time_end = bundle.getString("timeEnd");
                str_day = bundle.getString("day");
            }
            initGroupList();
        }

    }


    public interface VolleyCallback {
        void onSuccessResponse(JSONArray result);
    }

    /**
     * Requests the group list with the current parameters. When the list arrives it fills the
     * RecyclerView, or shows the empty-state layout when nothing matches.
     */
    private void initGroupList() {

        getGroupList(new Group_List_Activity.VolleyCallback() {
            @Override
            public void onSuccessResponse(JSONArray result) {

                // An empty array from the server only shows a snackbar; the database and the
                // current list are left as they were.
                if (result.length() > 0) {

                    Log.i("AAA1", "onSuccessResponse: "+search_id +"***"+search_type+"***"+result.length()+"**"+result);

                    Database_Manager databaseManager = new Database_Manager(GroupByListActivity.this);
                    // Stores the response in the local database first, so the read below sees the
                    // new rows.
                    databaseManager.AddGroups(result,true);
                    offline_group_models = new ArrayList<>();
                    String level="";

                    // Maps the search type to the level name the database query takes: "ostan" to
                    // province, "shahr" to city and "roosta" to village. Any other type leaves
                    // level empty.
                    switch (search_type){
                        case "ostan":
                            level="province";
                            break;
                        case "shahr":
                            level="city";
                            break;
                        case "roosta":
                            level="village";
                            break;
                    }

                    // search_id must be a decimal integer string, otherwise Integer.parseInt
                    // throws NumberFormatException. The query result replaces the empty list
                    // created above.
                    offline_group_models = databaseManager.GetGroupById(Integer.parseInt(search_id),level);
                    Log.i("AAA3", "onSuccessResponse: "+offline_group_models);

                    Log.i("offline", "get_group_list: "+offline_group_models.size());


                    // The server can return rows of which none match this id and level; in that
                    // case the empty-state layout replaces the list.
                    if (offline_group_models.size() > 0) {
                        adapter_offline_group = new Adapter_Offline_Group(offline_group_models,  GroupByListActivity.this,recyclerView, current_lang );
                        recyclerView.setAdapter(adapter_offline_group);

                        Context context = getApplicationContext();
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                    } else {
                        linear_no_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }

                } else {
                    Snackbar.make(findViewById(android.R.id.content), R.string.m_not_found_group, Snackbar.LENGTH_SHORT).show();
                }

            }
        }, search_type, id_type, group_type, moments, alphabetically);

    }


    // cache for volley
    public void getGroupList(final Group_List_Activity.VolleyCallback callback, String type, String id_type, String type_group, String moments, String alphabetically) {


        // Shows an indeterminate progress dialog. Both listeners below dismiss it, so it stays up
        // until the request succeeds or finally fails.
        final ProgressDialog progressDialog = new ProgressDialog(GroupByListActivity.this);
        progressDialog.setTitle(getResources().getString(R.string.m_connecting));
        progressDialog.setMessage(getResources().getString(R.string.m_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        // Builds the POST body. is_advanced "0" selects list_group_all with the sort fields
        // moments and alphabetically. "1" selects list_group_all_pro with the filter fields
        // instead. Any other value leaves the body empty.
        JSONObject jobj = new JSONObject();
        try {
            if (IsAdvancedSearch.equals("0")) { //simple search
                jobj.put("username", "YOUR_USERNAME");
                jobj.put("pass", "YOUR_PASSWORD");
                jobj.put("func", "list_group_all");
                jobj.put("type", type);
                jobj.put("id_type", id_type);
                jobj.put("type_group", type_group);
                jobj.put("alphabetically", alphabetically);
                jobj.put("moments", moments);

            } else if (IsAdvancedSearch.equals("1")) {
                jobj.put("username", "YOUR_USERNAME");
                jobj.put("pass", "YOUR_PASSWORD");
                jobj.put("func", "list_group_all_pro");
                jobj.put("type", type);
                jobj.put("id_type", id_type);
                jobj.put("type_group", type_group);
                jobj.put("type_jalaseh", str_noeJalseh);
                jobj.put("type_se", str_jensiat);
                jobj.put("type_property", str_properties);
                jobj.put("start_time", time_start);
                jobj.put("end_time", time_end);
                jobj.put("day_type", str_day);
            }
        } catch (JSONException err) {
            err.printStackTrace();
        }

        // Create listener
        Response.Listener<JSONArray> listener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                //برای وقتی که درست جواب بده

                callback.onSuccessResponse(response);
                progressDialog.dismiss();

            }
        };


        // A Volley failure, once the retries below are used up, dismisses the dialog and shows a
        // receive-error snackbar; the callback is not called.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Snackbar.make(findViewById(android.R.id.content), R.string.m_error_in_receive_data, Snackbar.LENGTH_SHORT).show();
            }
        };

        // Create the request
        Custom_JsonArray_Request jsonObjectRequest = new Custom_JsonArray_Request(Request.Method.POST
                , API_URL, jobj, listener, errorListener);
        // Each attempt waits up to 15000 ms, with Volley's default retry count and backoff
        // multiplier.
        int socketTimeout = 15000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);

        // Lets Volley keep the response in its cache.
        jsonObjectRequest.setShouldCache(true);

        // add it to the RequestQueue
        RequestQueue requestQueue = My_API_Services.Get_Request_Queue(GroupByListActivity.this);
        // The queue comes from My_API_Services, with this activity as the context.
        requestQueue.add(jsonObjectRequest);
    }


    /**
     * Applies the stored language. A stored value of "0" keeps the current locale. Any other value
     * goes to Locale_Configuration and is also kept in current_lang for the search and the
     * adapters.
     */
    private void init_language() {
        Database_Manager databaseManager = new Database_Manager(this);
        current_lang = databaseManager.GetCurrentLang();
        if (!current_lang.equals("0")) {
            Locale_Configuration langSet = new Locale_Configuration();
            langSet.set_locale(this, current_lang);
        }
    }


    /**
     * Needs toolbar to be bound by init_views first. Objects.requireNonNull throws if no action
     * bar was set. The up arrow and the navigation click both close the activity.
     */
    private void init_toolbar() {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.title_group_list);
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


    /**
     * Binds the views and installs the search watcher. It then hides the empty-state layout until
     * a load finds nothing to show.
     */
    private void init_views() {
        linear_no_data = findViewById(R.id.linear_no_data);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        //
        //............. search editor
        txt_search = findViewById(R.id.txt_search);
        txt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // groups are not loaded yet
                if (offline_group_models == null) {
                    return;
                }

                // Length of the trimmed text, used only for the prefilter below.
                textlength = txt_search.getText().toString().trim().length();
                // A fresh list is built on each keystroke, so the previous adapter keeps its own
                // list untouched.
                offline_search_group_models = new ArrayList<>();
                offline_search_group_models.clear();

                // With "fa" a group is matched on its _fa title, city and address; every other
                // language uses the _en fields.
                if (current_lang.equals("fa")) { //text for fa language
                    for (int i = 0; i < offline_group_models.size(); i++) {
                        // Skips a group only when the text is longer than all three of its fields.
                        // For example, typing abcd (4 chars) skips a group whose title, city and
                        // address have 3, 2 and 3 chars, since none of them could contain it.
                        if (!(textlength <= offline_group_models.get(i).getG_title_fa().length()
                                || textlength <= offline_group_models.get(i).getCity_title_fa().length()
                                || textlength <= offline_group_models.get(i).getG_address_fa().length())) {
                            continue;
                        }
                        // Case-insensitive substring match of the trimmed text against each field.
                        // An empty box matches every group, which brings back the full list.
                        if (offline_group_models.get(i).getG_title_fa().toLowerCase().trim().contains(txt_search.getText().toString().toLowerCase().trim())
                                || offline_group_models.get(i).getCity_title_fa().toLowerCase().trim().contains(txt_search.getText().toString().toLowerCase().trim())
                                || offline_group_models.get(i).getG_address_fa().toLowerCase().trim().contains(txt_search.getText().toString().toLowerCase().trim())
                        ) {
                            offline_search_group_models.add(offline_group_models.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < offline_group_models.size(); i++) {
                        if (!(textlength <= offline_group_models.get(i).getG_title_en().length()
                                || textlength <= offline_group_models.get(i).getCity_title_en().length()
                                || textlength <= offline_group_models.get(i).getG_address_en().length())) {
                            continue;
                        }
                        if (offline_group_models.get(i).getG_title_en().toLowerCase().trim().contains(txt_search.getText().toString().toLowerCase().trim())
                                || offline_group_models.get(i).getCity_title_en().toLowerCase().trim().contains(txt_search.getText().toString().toLowerCase().trim())
                                || offline_group_models.get(i).getG_address_en().toLowerCase().trim().contains(txt_search.getText().toString().toLowerCase().trim())
                        ) {
                            offline_search_group_models.add(offline_group_models.get(i));
                        }
                    }
                }
                //............................................................................................................................
                //............. Adapter set
                adapter_offline_group = new Adapter_Offline_Group(offline_search_group_models, GroupByListActivity.this, recyclerView, current_lang );
                // The adapter and layout manager are replaced on every keystroke rather than
                // updated in place. A search with no matches shows an empty list; the empty-state
                // layout is not changed here.
                recyclerView.setAdapter(adapter_offline_group);
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        linear_no_data.setVisibility(View.GONE);
    }


    /**
     * init_language runs before super.onCreate so the locale is in effect when the layout is
     * inflated. Views are bound before the toolbar, and assessment runs last because its callback
     * uses recyclerView and linear_no_data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        init_language();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_by_list);

        init_views();
        init_toolbar();

        assessment();

    }


    @Override
    protected void onResume() {
        super.onResume();

    }


}
