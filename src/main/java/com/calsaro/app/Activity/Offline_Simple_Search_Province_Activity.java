/*
 * Lists meeting groups stored in the local database for one id and search type passed in the
 * intent, without using the network. onCreate sets the stored language, binds views and the
 * toolbar, reads the extras, then loads the full list once into offline_group_models. Each edit of
 * the search box rebuilds offline_search_group_models from that full list by case-insensitive
 * substring matching on group title, city and address in the current language, and puts a new
 * adapter into the RecyclerView. When the load finds nothing, the list is hidden and a no-data
 * panel shown instead.
 */
package com.calsaro.app.Activity;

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
import com.calsaro.app.Java_Class.Locale_Configuration;
import com.calsaro.app.Model.Offline_Group_Model;
import com.calsaro.app.R;

import java.util.ArrayList;
import java.util.Objects;

public class Offline_Simple_Search_Province_Activity extends AppCompatActivity {
    //vars
    private String current_lang = "0";
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private LinearLayout linear_no_data;
    private Adapter_Offline_Group adapter_offline_group;
    private EditText txt_search;
    /**
     * Trimmed length of the current query, recomputed on each keystroke.
     */
    private int textlength;
    private String search_id, search_type;
    /**
     * The first holds every group loaded at start and is never changed by searching; the second is
     * rebuilt from it on each keystroke and shown in its place.
     */
    private ArrayList<Offline_Group_Model> offline_group_models, offline_search_group_models;

    //System Function
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        init_language();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_simple_search_province);
        init_views();
        init_toolbar();
        // Runs after the views exist and before get_group_list, which needs search_id and
        // search_type.
        assessment();
        get_group_list();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //Methods
    private void assessment() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            search_type = bundle.getString("search_type");
            search_id = bundle.getString("id");
            Log.i("offline", "assessment: " + search_type + "  " + search_id);
        }
    }

    private void get_group_list() {
        offline_group_models = new ArrayList<>();
        Database_Manager databaseManager = new Database_Manager(this);
        // search_id must hold a decimal integer: Integer.parseInt throws NumberFormatException for
        // null or non-numeric text, so the screen cannot load without a valid "id" extra.
        offline_group_models = databaseManager.GetGroupById(Integer.parseInt(search_id), search_type);
        Log.i("offline", "get_group_list: " + offline_group_models.size());
        // With an empty result the RecyclerView is set GONE, and the search filter never changes
        // its visibility, so later typing shows nothing.
        if (offline_group_models.size() > 0) {
            this.adapter_offline_group = new Adapter_Offline_Group(this.offline_group_models, this, recyclerView, current_lang);
            recyclerView.setAdapter(adapter_offline_group);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        } else {
            linear_no_data.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void init_language() {
        Database_Manager databaseManager = new Database_Manager(this);
        current_lang = databaseManager.GetCurrentLang();
        if (!current_lang.equals("0")) {
            Locale_Configuration locale_configuration = new Locale_Configuration();
            locale_configuration.set_locale(this, current_lang);
        }
    }

    private void init_toolbar() {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.offline_simple_search_title);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void init_views() {

        this.linear_no_data = findViewById(R.id.linear_no_data);
        this.toolbar = findViewById(R.id.toolbar);
        this.recyclerView = findViewById(R.id.recyclerView);

        // txt_search
        this.txt_search = findViewById(R.id.txt_search);
        this.txt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Reads offline_group_models, which get_group_list fills during onCreate before any
            // typing can happen.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trimmed, so leading or trailing spaces in the box do not count against the field
                // lengths tested below.
                textlength = txt_search.getText().toString().trim().length();
                offline_search_group_models = new ArrayList<>();
                offline_search_group_models.clear();
                if (current_lang.equals("fa"))
                    for (int j = 0; j < offline_group_models.size(); j++) {
                        // An item reaches the text check only if at least one of its three fields
                        // is at least as long as the query; the contains checks then decide.
                        // Example: " Ab " trims to "ab", length 2; a group titled "Cab" passes 2
                        // <= 3, and "cab" contains "ab", so it is added. An empty query has length
                        // 0, passes for every item, and since every string contains "" the full
                        // list is shown again.
                        if (textlength <= offline_group_models.get(j).getG_title_fa().length()
                                || textlength <= offline_group_models.get(j).getCity_title_fa().length()
                                || textlength <= offline_group_models.get(j).getG_address_fa().length()) {
                            if (offline_group_models.get(j).getG_title_fa().toLowerCase().trim().contains(txt_search.getText().toString().toLowerCase().trim())
                                    || offline_group_models.get(j).getCity_title_fa().toLowerCase().trim().contains(txt_search.getText().toString().toLowerCase().trim())
                                    || offline_group_models.get(j).getG_address_fa().toLowerCase().trim().contains(txt_search.getText().toString().toLowerCase().trim())) {
                                offline_search_group_models.add(offline_group_models.get(j));
                            }
                        }
                    }

                else
                    for (int j = 0; j < offline_group_models.size(); j++) {
                        // Same two-step test as the Persian branch, on the English title, city and
                        // address.
                        if (textlength <= offline_group_models.get(j).getG_title_en().length()
                                || textlength <= offline_group_models.get(j).getCity_title_en().length()
                                || textlength <= offline_group_models.get(j).getG_address_en().length()) {
                            if (offline_group_models.get(j).getG_title_en().toLowerCase().trim().contains(txt_search.getText().toString().toLowerCase().trim())
                                    || offline_group_models.get(j).getCity_title_en().toLowerCase().trim().contains(txt_search.getText().toString().toLowerCase().trim())
                                    || offline_group_models.get(j).getG_address_en().toLowerCase().trim().contains(txt_search.getText().toString().toLowerCase().trim())) {
                                offline_search_group_models.add(offline_group_models.get(j));
                            }
                        }
                    }
                // A fresh adapter and layout manager are set on every change instead of updating
                // the existing adapter's data.
                adapter_offline_group = new Adapter_Offline_Group(offline_search_group_models, Offline_Simple_Search_Province_Activity.this, recyclerView, current_lang);
                Offline_Simple_Search_Province_Activity.this.recyclerView.setAdapter(adapter_offline_group);
                recyclerView.setLayoutManager(new LinearLayoutManager(Offline_Simple_Search_Province_Activity.this.getApplicationContext(), LinearLayoutManager.VERTICAL, false));

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Hidden here by default; get_group_list, which runs later in onCreate, shows it again if
        // the database returns no groups.
        this.linear_no_data.setVisibility(View.GONE);
    }
}
