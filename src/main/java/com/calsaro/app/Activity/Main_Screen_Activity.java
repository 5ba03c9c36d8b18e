/*
 * Main_Screen_Activity is the home screen. It applies the stored language, shows the elapsed
 * sobriety time, schedules a daily reminder alarm, and fetches news that it stores and may
 * announce as notifications. It also hosts the navigation tiles, the drawer menu, and a settings
 * dialog that opens nested province, city and village pickers. onCreate runs the steps in a fixed
 * order: language first, then stored flags, views, toolbar, sobriety counters, update, alarm and
 * news. One shared clicked flag keeps taps from opening two screens or dialogs at once. The
 * pickers report the tapped row through callback interfaces when they close, and the callers write
 * the chosen ids into fields shared with the default-position dialog.
 */
package com.calsaro.app.Activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.core.text.HtmlCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsaro.app.Adapter.Adapter_City_Search;
import com.calsaro.app.Adapter.Adapter_Province_Search;
import com.calsaro.app.Adapter.Adapter_Village_Search;
import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.Alarm_Receiver;
import com.calsaro.app.Java_Class.Calendar_Tools;
import com.calsaro.app.Java_Class.Check_Internet_Status;
import com.calsaro.app.Java_Class.Custom_JsonArray_Request;
import com.calsaro.app.Java_Class.Get_Sobriety_Task;
import com.calsaro.app.Java_Class.Locale_Configuration;
import com.calsaro.app.Java_Class.RecyclerView_Touch_Listener;
import com.calsaro.app.Java_Class.Save_Date_Task;
import com.calsaro.app.Java_Class.Shared_Pref_Manager;
import com.calsaro.app.Java_Class.Update_Task1;
import com.calsaro.app.Model.City_Post;
import com.calsaro.app.Model.Date_Model;
import com.calsaro.app.Model.Default_Position_Model;
import com.calsaro.app.Model.News_Model;
import com.calsaro.app.Model.Province_Post;
import com.calsaro.app.Model.User_Post;
import com.calsaro.app.Model.Village_Post;
import com.calsaro.app.R;
import com.calsaro.app.Java_Class.My_API_Services;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import ir.hamsaa.persiandatepicker.Listener;
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the spinner picker's date callback, which showDate registers, so a Gregorian date
 * chosen there arrives in onDateSet. The cancel and dismiss callbacks only clear the clicked
 * guard.
 */
public class Main_Screen_Activity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener,DialogInterface.OnCancelListener,DialogInterface.OnDismissListener {

    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    /**
     * These three views show the elapsed years, months and days computed in init_sobriety_date.
     * They keep their layout text when no sobriety date is stored.
     */
    private TextView txt_year , txt_month , txt_day;
    /**
     * Holds today's date with a 0-based month. init_gregorian_date sets it, and showDate uses it
     * as the picker's maximum date. init_sobriety_date declares locals with the same names, so it
     * leaves these fields unchanged.
     */
    private int cur_year, cur_month, cur_day;
    /**
     * A single guard shared by every tile, most drawer items and the top-level dialogs. An action
     * sets it to true before it opens something. onResume, the dialog dismiss listeners and the
     * date callbacks set it back to false, so returning from a launched screen makes the tiles
     * usable again.
     */
    private Boolean clicked = false;
    private Locale_Configuration locale_configuration;
    /**
     * current_lang is read from the database, and "0" there means no language has been chosen yet.
     * lang is the working copy that the language dialog compares against and that decides which
     * calendar and which web pages to use.
     */
    private String current_lang,lang;
    private Shared_Pref_Manager shared_pref_manager;
    /**
     * The province list is loaded in init_views and loaded again each time the default-position
     * dialog opens. It feeds the province picker.
     */
    private ArrayList<Province_Post> province_Posts;
    /**
     * The cities of the currently chosen province. The list is loaded again whenever the province
     * changes and is cleared when the province is reset.
     */
    private ArrayList<City_Post> City_Posts;
    /**
     * The villages of the currently chosen city. The list is loaded again whenever the city
     * changes.
     */
    private ArrayList<Village_Post> Village_Posts;
    private AlertDialog dialog_choose_province,dialog_choose_city,dialog_choose_village,dialog_choose_default,dialog_setting;
    private Adapter_Province_Search adapter_province_search;
    private Adapter_City_Search adapter_city_search;
    private Adapter_Village_Search adapter_village_search;
    /**
     * The search results of each picker. Each list is created empty when its picker opens and is
     * filled on every text change. An empty list makes the callbacks index the full list instead,
     * because the picker is then still showing the full list.
     */
    private ArrayList<Province_Post> province_array_sort;
    private ArrayList<City_Post> city_array_sort;
    private ArrayList<Village_Post> village_array_sort;
    /**
     * Re-entry guards for each picker and for the default-position dialog. Each is set before its
     * dialog opens and cleared on dismiss or inside its callback, so a double tap cannot stack two
     * pickers.
     */
    private Boolean province_clicked = false , city_clicked = false , village_clicked = false , default_clicked = false;
    /**
     * The old_* titles hold the names of the stored default position for the settings hints. "-1"
     * means no name is known, and the settings dialog hides the matching hint in that case.
     */
    private String cur_province_title, cur_village_title, cur_city_title , old_province_title = "-1" , old_city_title = "-1" , old_village_title = "-1";
    /**
     * news_count stays -1 until assessment reads the stored count, and show_notification posts
     * nothing while it is -1. For both status fields, 1 means the feature is enabled.
     */
    private int news_count = -1, news_notification_status = -1, daily_notification_status;
    /**
     * The length of the current search text. All three pickers share it and use it to skip names
     * shorter than the query.
     */
    private int textlength = 0;
    /**
     * A position of -1 means the picker closed without a tap. An id of 0 means nothing is chosen
     * at that level, and the city and village pickers refuse to open while the level above is 0.
     */
    private int cur_province_position = -1, cur_city_position = -1, cur_village_position = -1, cur_province_id = 0, cur_city_id = 0, cur_village_id = 0;

    /**
     * Loads the news count and both notification flags into fields. onCreate and onResume call it
     * so that changes saved elsewhere are picked up. If any read throws, the remaining fields keep
     * their earlier values, which on first run leaves news_count at -1.
     */
    private void assessment() {
        Database_Manager db = new Database_Manager(this);
        User_Post user_post = new User_Post();
        user_post = db.GetCurrentUser();
        if (user_post != null) {
            String user_id = String.valueOf(user_post.getUser_id());
        }
        Database_Manager db1 = new Database_Manager(this);
        // The three reads share one try, so an exception in GetMaxCount also skips both status
        // reads.
        try {
            news_count = db1.GetMaxCount();
            news_notification_status = db1.GetNewsNotificationStatus();
            daily_notification_status = db1.GetDailyNotificationStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Creates a fresh Check_Internet_Status and returns its verdict for this activity. The shop
     * drawer item, the daily reflection tile and onCreate use it to decide whether to go online.
     */
    private boolean check_internet() {
        Check_Internet_Status check_internet_status = new Check_Internet_Status();
        return check_internet_status.checkIt(Main_Screen_Activity.this);
    }
    /**
     * Posts one request to the news endpoint and handles the reply asynchronously. The reply is
     * parsed into News_Model items, written to the database, may raise the stored count, and may
     * raise notifications. max_count is the count stored before this fetch, passed in from
     * onCreate.
     */
    private void get_news_list(int max_count) {
        final ArrayList<News_Model> news_models = new ArrayList<>();
        final Database_Manager db = new Database_Manager(this);

        // The JSON body names the server function "list_news_app_v2" and asks for id 0, along with
        // the credential fields as written.
        JSONObject params = new JSONObject();

        try {
            params.put("username", "admin");
            params.put("pass", "YOUR_API_PASSWORD");
            params.put("func", "list_news_app_v2");
            params.put("id", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> listener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Element 0 of the reply is a status object whose "result" must be the string
                // "true", and the news items start at index 1. For example, a four-element reply
                // with a true status yields three items. An empty array or a "false" status stores
                // nothing.
                if (response.length() > 0) {
                    try {
                        if (response.getJSONObject(0).getString("result").equals("true")) {
                            // Any missing key makes getString or getInt throw, which jumps to the
                            // catch below. AddNews then never runs, so a single bad item stores
                            // none of the batch.
                            for (int i = 1; i < response.length(); i++) {
                                JSONObject object = response.getJSONObject(i);
                                News_Model news_model = new News_Model();
                                news_model.setId(object.getInt("id"));
                                news_model.setTitle_fa(object.getString("title_fa"));
                                news_model.setTitle_en(object.getString("title_en"));
                                news_model.setCategory_title_fa(object.getString("title_fa_group_news"));
                                news_model.setCategory_title_en(object.getString("title_en_group_news"));
                                news_model.setLink_fa(object.getString("link_fa"));
                                news_model.setLink_en(object.getString("link_en"));
                                news_model.setText_fa(object.getString("text_fa"));
                                news_model.setText_en(object.getString("text_en"));
                                news_model.setDate_expire(object.getString("date_expire"));
                                news_model.setDate_fa(object.getString("date_view"));
                                news_model.setDate_en(object.getString("date_view_miladi"));
                                news_model.setStatus(object.getInt("status"));
                                news_models.add(news_model);
                            }
                            // The count and the notifications depend on AddNews returning true. A
                            // failed write therefore neither raises the stored count nor announces
                            // anything.
                            if (db.AddNews(news_models)) {
                                // The count only grows. With max_count 5, an 8-item reply stores
                                // 8, and a 3-item reply leaves it at 5. With max_count -1, any
                                // non-empty reply updates the count.
                                if (news_models.size() > max_count) {
                                    db.Update_TBL_NEWS_COUNT(news_models.size());
                                }
                                // The field is read when the reply arrives rather than when the
                                // request is sent. A switch change made in the settings dialog
                                // while the request is in flight therefore still applies.
                                if (news_notification_status == 1) {
                                    show_notification(news_models);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Network and server errors are ignored. Nothing is stored, and the screen shows no
        // message.
        Response.ErrorListener error_listener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        };
        // A POST that carries the JSON object as its body and delivers a JSONArray to the
        // listener.
        Custom_JsonArray_Request news_request = new Custom_JsonArray_Request(
                Request.Method.POST,
                "https://meeting.fellowship.example/json/json_out.php",
                params,
                listener,
                error_listener);
        // Each attempt waits up to 15 seconds, with Volley's default retry count and backoff
        // multiplier.
        news_request.setRetryPolicy(new DefaultRetryPolicy(15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        news_request.setShouldCache(true);
        // This runs once per onCreate.
        My_API_Services.Get_Request_Queue(Main_Screen_Activity.this).add(news_request);
    }
    /**
     * Schedules the daily reminder broadcast to Alarm_Receiver, but only when daily notifications
     * are on and the shared-preference flag is still 0. Saving the flag as 1 afterwards stops
     * every later launch from scheduling again. The settings switch clears the flag when the
     * reminder is turned off.
     */
    private void init_alarm() {
        if (daily_notification_status == 1) {
            shared_pref_manager = new Shared_Pref_Manager(Main_Screen_Activity.this);
            if (shared_pref_manager.get_first_run_alarm() == 0) {
                Intent intent;
                PendingIntent pendingIntent;

                Calendar calendar = Calendar.getInstance();
                // The zone is set before the fields, so 07:00:02 is taken in GMT+3:30 whatever the
                // device zone is. Milliseconds are not cleared. If that time has already passed
                // today, AlarmManager delivers the first broadcast right away and then repeats
                // every day.
                calendar.setTimeZone(TimeZone.getTimeZone("GMT+3:30"));
                calendar.set(Calendar.HOUR_OF_DAY, 7);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 2);

                intent = new Intent(getApplicationContext(), Alarm_Receiver.class);
                // Request code 100 with this component is what identifies the alarm. The settings
                // dialog builds the same PendingIntent to cancel it, so both places must keep the
                // code and target in step.
                pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 100, intent, PendingIntent.FLAG_IMMUTABLE);

                AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
                // RTC_WAKEUP wakes the device at the trigger time. On newer Android versions,
                // setRepeating delivery may be shifted by the system.
                am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

                shared_pref_manager.save_first_run_alarm(1);
            }
        }
    }
    /**
     * Builds the dialog for choosing the default province, city and village. It is prefilled from
     * the stored default, and each label opens the matching picker. Accept writes all three ids,
     * refreshes the old_* titles for the settings hints, and closes both this dialog and the
     * settings dialog. It is opened only from the settings dialog, so dialog_setting is set by
     * then.
     */
    private void init_choose_default_dialog(final ChooseDefaultDialogCallback dialogCallback) {
        View view = LayoutInflater.from(Main_Screen_Activity.this).inflate(R.layout.dialog_choose_default_position, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(Main_Screen_Activity.this);
        builder.setView(view);

        TextView txt_title = view.findViewById(R.id.txt_title);
        TextView txt_choose_default_province = view.findViewById(R.id.txt_choose_default_province);
        TextView txt_choose_default_city = view.findViewById(R.id.txt_choose_default_city);
        TextView txt_choose_default_village = view.findViewById(R.id.txt_choose_default_village);
        LinearLayout linear_close = view.findViewById(R.id.linear_close);
        Button btn_accept = view.findViewById(R.id.btn_accept);

        Database_Manager db = new Database_Manager(Main_Screen_Activity.this);

        txt_title.setText(R.string.txt_default_position_dialog_title);

        dialog_choose_default = builder.create();
        dialog_choose_default = builder.show();
        dialog_choose_default.setCancelable(true);

        Database_Manager province_manager = new Database_Manager(Main_Screen_Activity.this);
        // Loaded again on every opening, so the province picker and the prefill both see the
        // current database contents.
        province_Posts = province_manager.GetProvinceList(1, "dialog");

        // Prefill cascades downwards. The stored province loads its cities, and the stored city
        // loads its villages. Each label is found by matching ids in the loaded list, so a stored
        // id with no match leaves the layout's default text.
        if (province_Posts.size() > 0) {
            try {
                Default_Position_Model default_position_model = db.GetDefaultPosition();

                if (default_position_model.getProvince_id() > 0) {
                    cur_province_id = default_position_model.getProvince_id();
                    Database_Manager db_cities = new Database_Manager(Main_Screen_Activity.this);
                    City_Posts = db_cities.GetCityList(cur_province_id, "dialog");
                    for (int i = 0; i < province_Posts.size(); i++) {
                        if (province_Posts.get(i).getP_id() == cur_province_id) {
                            if (current_lang.equals("fa")) {
                                txt_choose_default_province.setText(province_Posts.get(i).getP_name_fa());
                            } else {
                                txt_choose_default_province.setText(province_Posts.get(i).getP_name_en());
                            }
                            break;
                        }
                    }
                }
                if (default_position_model.getCity_id() > 0) {
                    cur_city_id = default_position_model.getCity_id();
                    Database_Manager db_village = new Database_Manager(Main_Screen_Activity.this);
                    Village_Posts = db_village.GetVillageList(cur_city_id, "dialog");
                    if (City_Posts.size() > 0) {
                        for (int i = 0; i < City_Posts.size(); i++) {
                            if (City_Posts.get(i).getCity_id() == cur_city_id) {
                                if (current_lang.equals("fa")) {
                                    txt_choose_default_city.setText(City_Posts.get(i).getCity_name_fa());
                                } else {
                                    txt_choose_default_city.setText(City_Posts.get(i).getCity_name_en());
                                }
                                break;
                            }
                        }
                    }
                }
                if (default_position_model.getVillage_id() > 0) {
                    cur_village_id = default_position_model.getVillage_id();
                    if (Village_Posts.size() > 0) {
                        for (int i = 0; i < Village_Posts.size(); i++) {
                            if (Village_Posts.get(i).getV_id() == cur_village_id) {
                                if (current_lang.equals("fa")) {
                                    txt_choose_default_village.setText(Village_Posts.get(i).getV_name_fa());
                                } else {
                                    txt_choose_default_village.setText(Village_Posts.get(i).getV_name_en());
                                }
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        linear_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_choose_default.dismiss();
            }
        });

        // The chosen row comes back as a position when the province picker closes. Every branch
        // below ends by clearing province_clicked.
        txt_choose_default_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (province_clicked == false) {
                    province_clicked = true;
                    init_province_dialog(new ProvinceListDialogCallback() {
                        @Override
                        public void province_id(int q_id) {
                            // -1 means the picker was closed without a tap, so the selection stays
                            // as it was.
                            if (q_id != -1) {
                                // Position 0 is special-cased. Before any text change, the
                                // filtered list is empty and tapping the first row clears
                                // province, city and village without reading that row. After a
                                // text change, row 0 of the filtered list is read, and an id of 0
                                // clears while a real id selects.
                                if (q_id == 0) {
                                    if (province_array_sort.size() > 0) {
                                        // For example, after typing a query whose only match has
                                        // id 8, tapping row 0 sets the province to 8, shows its
                                        // name and loads its cities.
                                        cur_province_id = province_array_sort.get(q_id).getP_id();
                                        if (cur_province_id == 0) {
                                            City_Posts.clear();
                                            txt_choose_default_province.setText(R.string.txt_default_province_title);
                                            txt_choose_default_city.setText(R.string.txt_default_city_title);
                                            cur_city_id = 0;
                                            txt_choose_default_village.setText(R.string.txt_default_village_title);
                                            cur_village_id = 0;
                                        } else {
                                            if (current_lang.equals("fa")) {
                                                cur_province_title = province_array_sort.get(q_id).getP_name_fa();
                                            } else {
                                                cur_province_title = province_array_sort.get(q_id).getP_name_en();
                                            }
                                            // City and village belong to the old province, so they
                                            // are reset before the new city list is loaded.
                                            cur_city_id = 0;
                                            cur_village_id = 0;
                                            txt_choose_default_province.setText(cur_province_title);
                                            City_Posts.clear();
                                            txt_choose_default_city.setText(R.string.txt_default_city_title);
                                            Database_Manager db = new Database_Manager(Main_Screen_Activity.this);
                                            City_Posts = db.GetCityList(cur_province_id, "dialog");
                                        }
                                        province_clicked = false;
                                    } else {
                                        cur_province_id = 0;
                                        City_Posts.clear();
                                        txt_choose_default_province.setText(R.string.txt_default_province_title);
                                        txt_choose_default_city.setText(R.string.txt_default_city_title);
                                        cur_city_id = 0;
                                        txt_choose_default_village.setText(R.string.txt_default_village_title);
                                        cur_village_id = 0;
                                        province_clicked = false;
                                    }
                                } else {
                                    // Other positions index whichever list the picker was showing:
                                    // the filtered list once text has changed, otherwise the full
                                    // list. An empty query also fills the filtered list with every
                                    // entry, so the two lists agree in that case.
                                    if (province_array_sort.size() > 0) {
                                        cur_province_id = province_array_sort.get(q_id).getP_id();
                                        if (current_lang.equals("fa")) {
                                            cur_province_title = province_array_sort.get(q_id).getP_name_fa();
                                        } else {
                                            cur_province_title = province_array_sort.get(q_id).getP_name_en();
                                        }
                                        // A row with id 0 leaves the province label unchanged, but
                                        // the dependent city and village are still cleared below.
                                        if (cur_province_id != 0) {
                                            txt_choose_default_province.setText(cur_province_title);
                                        }
                                    } else {
                                        cur_province_id = province_Posts.get(q_id).getP_id();
                                        if (current_lang.equals("fa")) {
                                            cur_province_title = province_Posts.get(q_id).getP_name_fa();
                                        } else {
                                            cur_province_title = province_Posts.get(q_id).getP_name_en();
                                        }
                                        if (cur_province_id != 0) {
                                            txt_choose_default_province.setText(cur_province_title);
                                        }
                                    }
                                    // Any province change invalidates the chosen city and village
                                    // and their labels.
                                    City_Posts.clear();
                                    cur_city_id = 0;
                                    cur_village_id = 0;
                                    txt_choose_default_city.setText(R.string.txt_default_city_title);
                                    txt_choose_default_village.setText(R.string.txt_default_village_title);
                                    // Cities are loaded only for a real province, so City_Posts
                                    // stays empty when id 0 was chosen.
                                    if (cur_province_id != 0) {
                                        Database_Manager db = new Database_Manager(Main_Screen_Activity.this);
                                        City_Posts = db.GetCityList(cur_province_id, "dialog");
                                    }
                                    province_clicked = false;
                                }
                            } else {
                                province_clicked = false;
                            }
                        }
                    });
                }
            }
        });

        // Opens the city picker only once a province is chosen. Otherwise it shows a snackbar and
        // releases the guard.
        txt_choose_default_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (city_clicked == false) {
                    city_clicked = true;
                    if (cur_province_id != 0) {
                        init_city_dialog(new CityListDialogCallback() {
                            @Override
                            public void city_id(int q_id) {
                                if (q_id != -1) {
                                    // This mirrors the province case. Before any text change,
                                    // tapping position 0 clears the city and village. After one,
                                    // row 0 of the filtered list is read and its id decides.
                                    if (q_id == 0) {
                                        if (city_array_sort.size() > 0) {
                                            cur_city_id = city_array_sort.get(q_id).getCity_id();
                                            if (cur_city_id == 0) {
                                                txt_choose_default_city.setText(R.string.txt_default_city_title);
                                                txt_choose_default_village.setText(R.string.txt_default_village_title);
                                                cur_village_id = 0;
                                            } else {
                                                if (current_lang.equals("fa")) {
                                                    cur_city_title = city_array_sort.get(q_id).getCity_name_fa();
                                                } else {
                                                    cur_city_title = city_array_sort.get(q_id).getCity_name_en();
                                                }
                                                txt_choose_default_city.setText(cur_city_title);
                                                Village_Posts.clear();
                                                txt_choose_default_village.setText(R.string.txt_default_village_title);
                                                cur_village_id = 0;
                                                Database_Manager db = new Database_Manager(Main_Screen_Activity.this);
                                                Village_Posts = db.GetVillageList(cur_city_id, "dialog");
                                            }
                                        } else {
                                            city_clicked = false;
                                            cur_city_id = 0;
                                            txt_choose_default_city.setText(R.string.txt_default_city_title);
                                            txt_choose_default_village.setText(R.string.txt_default_village_title);
                                            cur_village_id = 0;
                                        }
                                    } else {
                                        // The row is read from the filtered list when it has
                                        // entries, otherwise from the full city list.
                                        if (city_array_sort.size() > 0) {
                                            cur_city_id = city_array_sort.get(q_id).getCity_id();
                                            if (current_lang.equals("fa")) {
                                                cur_city_title = city_array_sort.get(q_id).getCity_name_fa();
                                            } else {
                                                cur_city_title = city_array_sort.get(q_id).getCity_name_en();
                                            }
                                        } else {
                                            cur_city_id = City_Posts.get(q_id).getCity_id();
                                            if (current_lang.equals("fa")) {
                                                cur_city_title = City_Posts.get(q_id).getCity_name_fa();
                                            } else {
                                                cur_city_title = City_Posts.get(q_id).getCity_name_en();
                                            }
                                        }
                                        // An id of 0 keeps the old label, but the village below is
                                        // still reset.
                                        if (cur_city_id != 0) {
                                            txt_choose_default_city.setText(cur_city_title);
                                        }
                                        txt_choose_default_village.setText(R.string.txt_default_village_title);
                                        Village_Posts.clear();
                                        cur_village_id = 0;
                                        // Villages are loaded only for a real city.
                                        if (cur_city_id != 0) {
                                            Database_Manager db = new Database_Manager(Main_Screen_Activity.this);
                                            Village_Posts = db.GetVillageList(cur_city_id, "dialog");
                                        }
                                    }
                                    city_clicked = false;
                                } else {
                                    city_clicked = false;
                                }
                            }
                        });
                    } else {
                        Snackbar.make(findViewById(android.R.id.content), R.string.m_error_choose_province, Snackbar.LENGTH_SHORT).show();
                        city_clicked = false;
                    }
                }
            }
        });

        // Opens the village picker only once a city is chosen. The position handling follows the
        // city case with one level less.
        txt_choose_default_village.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (village_clicked == false) {
                    village_clicked = true;
                    if (cur_city_id != 0) {
                        init_village_dialog(new VillageListDialogCallback() {
                            @Override
                            public void village_id(int q_id) {
                                if (q_id != -1) {
                                    // Before any text change, tapping position 0 clears the
                                    // village. After one, row 0 of the filtered list is read and
                                    // an id of 0 also clears.
                                    if (q_id == 0) {
                                        if (village_array_sort.size() > 0) {
                                            cur_village_id = village_array_sort.get(q_id).getV_id();
                                            if (cur_village_id == 0) {
                                                txt_choose_default_village.setText(R.string.txt_default_village_title);
                                            } else {
                                                if (current_lang.equals("fa")) {
                                                    cur_village_title = village_array_sort.get(q_id).getV_name_fa();
                                                } else {
                                                    cur_village_title = village_array_sort.get(q_id).getV_name_en();
                                                }
                                                txt_choose_default_village.setText(cur_village_title);
                                            }
                                        } else {
                                            village_clicked = false;
                                            txt_choose_default_village.setText(R.string.txt_default_village_title);
                                            cur_village_id = 0;
                                        }
                                    } else {
                                        // The village is read from the filtered list when it has
                                        // entries, otherwise from the full village list.
                                        if (village_array_sort.size() > 0) {
                                            cur_village_id = village_array_sort.get(q_id).getV_id();
                                            if (current_lang.equals("fa")) {
                                                cur_village_title = village_array_sort.get(q_id).getV_name_fa();
                                            } else {
                                                cur_village_title = village_array_sort.get(q_id).getV_name_en();
                                            }
                                        } else {
                                            cur_village_id = Village_Posts.get(q_id).getV_id();
                                            if (current_lang.equals("fa")) {
                                                cur_village_title = Village_Posts.get(q_id).getV_name_fa();
                                            } else {
                                                cur_village_title = Village_Posts.get(q_id).getV_name_en();
                                            }
                                        }
                                        if (cur_village_id != 0) {
                                            txt_choose_default_village.setText(cur_village_title);
                                        }
                                    }
                                    village_clicked = false;
                                } else {
                                    village_clicked = false;
                                }
                            }
                        });
                    } else {
                        Snackbar.make(findViewById(android.R.id.content), R.string.m_error_choose_city, Snackbar.LENGTH_SHORT).show();
                        village_clicked = false;
                    }
                }
            }
        });

        // Writes province, city and village under setting keys 0, 1 and 2, then reads the stored
        // default back. Reading back after the writes makes the old_* titles, and so the next
        // settings dialog's hints, show what was actually saved.
        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Database_Manager db = new Database_Manager(Main_Screen_Activity.this);
                db.Update_TBL_Default_Position_Setting(0, cur_province_id);
                db.Update_TBL_Default_Position_Setting(1, cur_city_id);
                db.Update_TBL_Default_Position_Setting(2, cur_village_id);
                Default_Position_Model default_position_model = new Default_Position_Model();
                Province_Post province_post = new Province_Post();
                City_Post city_post = new City_Post();
                Village_Post village_post = new Village_Post();
                try {
                    default_position_model = db.GetDefaultPosition();
                    if (default_position_model.getProvince_id() > 0) {
                        province_post = db.GetProvinceById(default_position_model.getProvince_id());
                        if (current_lang.equals("fa")) {
                            old_province_title = province_post.getP_name_fa();
                        } else {
                            old_province_title = province_post.getP_name_en();
                        }
                    }
                    // When no city or village is stored, its title goes back to "-1" so the
                    // settings dialog hides that hint.
                    if (default_position_model.getCity_id() > 0) {
                        city_post = db.GetCityById(default_position_model.getCity_id());
                        if (current_lang.equals("fa")) {
                            old_city_title = city_post.getCity_name_fa();
                        } else {
                            old_city_title = city_post.getCity_name_en();
                        }
                    } else {
                        old_city_title = "-1";
                    }
                    if (default_position_model.getVillage_id() > 0) {
                        village_post = db.GetVillageById(default_position_model.getVillage_id());
                        if (current_lang.equals("fa")) {
                            old_village_title = village_post.getV_name_fa();
                        } else {
                            old_village_title = village_post.getV_name_en();
                        }
                    } else {
                        old_village_title = "-1";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Dismissing the settings dialog as well fires its dismiss listener, which clears
                // the clicked guard, so the drawer is usable again right away.
                dialog_choose_default.dismiss();
                dialog_setting.dismiss();
            }
        });

        // Runs on every way of closing, whether the close button, back or accept, so the settings
        // dialog can always open this dialog again.
        dialog_choose_default.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                default_clicked = false;
            }
        });
    }
    /**
     * Shows the current City_Posts in a searchable list. It records the tapped position and hands
     * it to the callback when the dialog closes. The position is reset to -1 and the result list
     * is replaced on every opening, so a close without a tap reports -1.
     */
    private void init_city_dialog(final CityListDialogCallback dialogCallback) {
        View view = LayoutInflater.from(Main_Screen_Activity.this).inflate(R.layout.dialog_choose_item, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(Main_Screen_Activity.this);
        builder.setView(view);

        final EditText edt_search = view.findViewById(R.id.txt_search);
        TextView txt_title = view.findViewById(R.id.txt_title);
        LinearLayout linear_close = view.findViewById(R.id.linear_close);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

        city_array_sort = new ArrayList<>();
        cur_city_position = -1;

        txt_title.setText(R.string.choose_city_dialog_title);
        edt_search.setHint(R.string.search_city_title);

        dialog_choose_city = builder.create();
        dialog_choose_city = builder.show();
        dialog_choose_city.setCancelable(true);

        linear_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_choose_city.dismiss();
            }
        });

        // The picker starts with the full list. Positions reported before any search therefore
        // index City_Posts directly.
        adapter_city_search = new Adapter_City_Search(City_Posts, Main_Screen_Activity.this, recyclerView, current_lang);
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setAdapter(adapter_city_search);

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Names shorter than the raw query are skipped. Each remaining trimmed,
                // lower-cased name is kept if it contains the trimmed, lower-cased query. For
                // example, the query "ab" keeps "Kabul" but skips a one-letter name. An empty
                // query keeps every name, so clearing the search restores the full list in
                // city_array_sort.
                textlength = edt_search.getText().length();
                city_array_sort.clear();
                if (current_lang.equals("fa")) {
                    for (int i = 0; i < City_Posts.size(); i++) {
                        if (textlength <= City_Posts.get(i).getCity_name_fa().length()) {
                            if (City_Posts.get(i).getCity_name_fa().toLowerCase().trim().contains(edt_search.getText().toString().toLowerCase().trim())) {
                                city_array_sort.add(City_Posts.get(i));
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < City_Posts.size(); i++) {
                        if (textlength <= City_Posts.get(i).getCity_name_en().length()) {
                            if (City_Posts.get(i).getCity_name_en().toLowerCase().trim().contains(edt_search.getText().toString().toLowerCase().trim())) {
                                city_array_sort.add(City_Posts.get(i));
                            }
                        }
                    }
                }
                // A new adapter is attached on each keystroke, so a tapped position refers to the
                // filtered list. This is why the callbacks read from city_array_sort when it has
                // entries.
                adapter_city_search = new Adapter_City_Search(city_array_sort, Main_Screen_Activity.this, recyclerView, current_lang);
                recyclerView.setAdapter(adapter_city_search);
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A tap stores the position and dismisses the dialog. The dismiss listener then passes the
        // position on, so a tap and a close share one exit path.
        recyclerView.addOnItemTouchListener(new RecyclerView_Touch_Listener(Main_Screen_Activity.this, recyclerView, new RecyclerView_Touch_Listener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                cur_city_position = position;
                dialog_choose_city.dismiss();
            }

        }));

        // The callback runs on every dismissal: the caller receives the tapped position, or -1
        // when the picker closed without a tap.
        dialog_choose_city.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                city_clicked = false;
                dialogCallback.city_id(cur_city_position);
            }
        });
    }
    /**
     * Captures today into the cur_* fields as the picker's upper bound, then opens the spinner
     * picker at the stored sobriety date or at today. The chosen date comes back through
     * onDateSet.
     */
    private void init_gregorian_date() {

        Calendar c = Calendar.getInstance();
        cur_year = c.get(Calendar.YEAR);
        cur_month = c.get(Calendar.MONTH);
        cur_day = c.get(Calendar.DAY_OF_MONTH);
        Database_Manager db = new Database_Manager(this);
        Date_Model date_model = new Date_Model();

        if (db.GetSobrietyDate() != null) {
            date_model = db.GetSobrietyDate();
            // Stored months are 1-based, so one is subtracted. A stored month of 3 opens the
            // spinner on its 0-based month 2.
            showDate(date_model.getYear(), date_model.getMonth() - 1, date_model.getDay());
        } else {
            showDate(cur_year, cur_month, cur_day);
        }
    }
    /**
     * "0" means no language is stored yet. In that case dialog_language saves Persian first and
     * then lets the user choose. onCreate calls this before setContentView, so the layout is built
     * with the chosen locale's resources.
     */
    private void init_language() {
        Database_Manager db = new Database_Manager(this);
        current_lang = db.GetCurrentLang();
        lang = current_lang;
        if (!current_lang.equals("0")) {
            locale_configuration = new Locale_Configuration();
            locale_configuration.set_locale(this, current_lang);
        } else {
            dialog_language(current_lang);
        }
    }
    /**
     * Used when the language is Persian. The stored Gregorian date is converted to set the
     * picker's starting date, and a picked Persian date is converted back to Gregorian. The date
     * is saved only if it is not after today, and the counters are refreshed afterwards.
     */
    private void init_persian_date() {
        boolean has_sobriety_date = false;
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iran_sans_mobile.ttf");
        typeface.isBold();

        Database_Manager db = new Database_Manager(this);
        Date_Model date_model = new Date_Model();
        PersianCalendar persianCalendar = new PersianCalendar();

        if (db.GetSobrietyDate() != null) {
            date_model = db.GetSobrietyDate();
            Calendar_Tools calendar_tools = new Calendar_Tools();
            // The stored month is 1-based here, unlike the 0-based month passed to showDate in
            // init_gregorian_date.
            calendar_tools.GregorianToPersian(date_model.getYear(), date_model.getMonth(), date_model.getDay());
            persianCalendar.setPersianDate(calendar_tools.getYear(), calendar_tools.getMonth(), calendar_tools.getDay());
            has_sobriety_date = true;
        }

        PersianDatePickerDialog datePickerDialog = new PersianDatePickerDialog(Main_Screen_Activity.this)
                .setPositiveButtonString(getResources().getString(R.string.done))
                .setNegativeButton(getResources().getString(R.string.cancel_main))
                .setTodayButton(getResources().getString(R.string.today_main))
                .setTodayButtonVisible(true)
                .setMinYear(1300)
                .setMaxYear(-1);
        // Without a stored sobriety date, the picker opens at its own default date.
        if (has_sobriety_date) {
            datePickerDialog.setInitDate(persianCalendar);
        }
        datePickerDialog.setPickerBackgroundDrawable(com.wdullaer.materialdatetimepicker.R.color.mdtp_white)
                .setTitleColor(getResources().getColor(R.color.overlay_dark_90))
                .setActionTextColor(getResources().getColor(R.color.overlay_dark_90))
                .setTypeFace(typeface)
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar dateSelected) {
                        // The guard is cleared both on selection and on dismissal, so either way
                        // of closing re-enables the tiles.
                        clicked = false;
                        Calendar_Tools calendar_tools = new Calendar_Tools();
                        calendar_tools.PersianToGregorian(dateSelected.getPersianYear(), dateSelected.getPersianMonth(), dateSelected.getPersianDay());

                        Calendar today = Calendar.getInstance();
                        int today_day = today.get(Calendar.DAY_OF_MONTH);
                        int today_month = today.get(Calendar.MONTH) + 1;
                        int today_year = today.get(Calendar.YEAR);
                        String cur_day;
                        // Day and month are zero-padded to two digits so that the concatenated
                        // yyyyMMdd integers compare in calendar order. Month 3 and day 5 become
                        // "03" and "05". Without padding, month 11 with day 1 and month 1 with day
                        // 11 would both read "111".
                        if (today_day < 10) {
                            cur_day = "0" + today_day;
                        } else {
                            cur_day = String.valueOf(today_day);
                        }
                        String cur_month;
                        if (today_month < 10) {
                            cur_month = "0" + today_month;
                        } else {
                            cur_month = String.valueOf(today_month);
                        }
                        String m_month = calendar_tools.getMonth() < 10 ? "0" + calendar_tools.getMonth() : String.valueOf(calendar_tools.getMonth());
                        String m_day = calendar_tools.getDay() < 10 ? "0" + calendar_tools.getDay() : String.valueOf(calendar_tools.getDay());
                        int cur_date = Integer.parseInt(today_year + cur_month + cur_day);
                        int temp_date = Integer.parseInt(calendar_tools.getYear() + m_month + m_day);
                        // A future date is dropped without a message. Nothing is saved and the
                        // counters stay unchanged.
                        if (temp_date <= cur_date) {
                            Date_Model date_model = new Date_Model();
                            date_model.setYear(calendar_tools.getYear());
                            date_model.setMonth(calendar_tools.getMonth());
                            date_model.setDay(calendar_tools.getDay());
                            Save_Date_Task save_date_task = new Save_Date_Task();
                            // Stores the Gregorian date with a 1-based month, the same form
                            // onDateSet saves.
                            save_date_task.Save_Sobriety_Date(Main_Screen_Activity.this, date_model);
                            init_sobriety_date();
                        }
                    }

                    @Override
                    public void onDismissed() {
                        clicked = false;
                    }
                });
        datePickerDialog.show();
    }
    /**
     * Works like the city picker over province_Posts, except that it sets no search hint. The
     * tapped position, or -1, reaches the callback on dismiss.
     */
    private void init_province_dialog(final ProvinceListDialogCallback dialogCallback) {
        View view = LayoutInflater.from(Main_Screen_Activity.this).inflate(R.layout.dialog_choose_item, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(Main_Screen_Activity.this);
        builder.setView(view);

        final EditText edt_search = view.findViewById(R.id.txt_search);
        TextView txt_title = view.findViewById(R.id.txt_title);
        LinearLayout linear_close = view.findViewById(R.id.linear_close);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

        // Replaced on every opening, so a search from an earlier session never leaks into the
        // callback's choice between the filtered list and the full list.
        province_array_sort = new ArrayList<>();
        cur_province_position = -1;

        txt_title.setText(R.string.choose_province_dialog_title);

        dialog_choose_province = builder.create();
        dialog_choose_province = builder.show();
        dialog_choose_province.setCancelable(true);

        linear_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_choose_province.dismiss();
            }
        });

        adapter_province_search = new Adapter_Province_Search(province_Posts, Main_Screen_Activity.this, recyclerView, current_lang);
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setAdapter(adapter_province_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the same filter as the city picker, applied to province names in the
                // current language. An empty query copies the whole list.
                textlength = edt_search.getText().length();
                province_array_sort.clear();
                if (current_lang.equals("fa")) {
                    for (int i = 0; i < province_Posts.size(); i++) {
                        if (textlength <= province_Posts.get(i).getP_name_fa().length()) {
                            if (province_Posts.get(i).getP_name_fa().toLowerCase().trim().contains(edt_search.getText().toString().toLowerCase().trim())) {
                                province_array_sort.add(province_Posts.get(i));
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < province_Posts.size(); i++) {
                        if (textlength <= province_Posts.get(i).getP_name_en().length()) {
                            if (province_Posts.get(i).getP_name_en().toLowerCase().trim().contains(edt_search.getText().toString().toLowerCase().trim())) {
                                province_array_sort.add(province_Posts.get(i));
                            }
                        }
                    }
                }
                // The new adapter makes later tap positions refer to province_array_sort.
                adapter_province_search = new Adapter_Province_Search(province_array_sort, Main_Screen_Activity.this, recyclerView, current_lang);
                recyclerView.setAdapter(adapter_province_search);
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerView_Touch_Listener(Main_Screen_Activity.this, recyclerView, new RecyclerView_Touch_Listener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                cur_province_position = position;
                dialog_choose_province.dismiss();
            }

        }));
        dialog_choose_province.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                province_clicked = false;
                dialogCallback.province_id(cur_province_position);
            }
        });
    }
    /**
     * Shows the settings dialog. Hints show the stored default position, and the two switches
     * mirror the stored notification flags. Switch changes are written at once, and the daily
     * switch also schedules or cancels the alarm. Dismissal clears the clicked guard.
     */
    private void init_setting_dialog(final SettingDialogCallback dialogCallback) {

        Default_Position_Model default_position_model = new Default_Position_Model();
        Province_Post province_post = new Province_Post();
        City_Post city_post = new City_Post();
        Village_Post village_post = new Village_Post();

        Database_Manager db = new Database_Manager(Main_Screen_Activity.this);

        // Titles are only overwritten for ids above 0. A level with no stored id keeps its
        // previous title, which is "-1" until a default has been set.
        try {
            default_position_model = db.GetDefaultPosition();
            if (default_position_model.getProvince_id() > 0) {
                province_post = db.GetProvinceById(default_position_model.getProvince_id());
                if (current_lang.equals("fa")) {
                    old_province_title = province_post.getP_name_fa();
                } else {
                    old_province_title = province_post.getP_name_en();
                }
            }
            if (default_position_model.getCity_id() > 0) {
                city_post = db.GetCityById(default_position_model.getCity_id());
                if (current_lang.equals("fa")) {
                    old_city_title = city_post.getCity_name_fa();
                } else {
                    old_city_title = city_post.getCity_name_en();
                }
            }
            if (default_position_model.getVillage_id() > 0) {
                village_post = db.GetVillageById(default_position_model.getVillage_id());
                if (current_lang.equals("fa")) {
                    old_village_title = village_post.getV_name_fa();
                } else {
                    old_village_title = village_post.getV_name_en();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        View view = LayoutInflater.from(Main_Screen_Activity.this).inflate(R.layout.dialog_setting, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(Main_Screen_Activity.this);
        builder.setView(view);

        TextView txt_province_hint = view.findViewById(R.id.txt_province_hint);
        TextView txt_city_hint = view.findViewById(R.id.txt_city_hint);
        TextView txt_village_hint = view.findViewById(R.id.txt_village_hint);
        ImageView img_province = view.findViewById(R.id.img_province);
        ImageView img_city = view.findViewById(R.id.img_city);
        TextView txt_title = view.findViewById(R.id.txt_title);
        TextView txt_choose_default_item = view.findViewById(R.id.txt_choose_default_item);
        LinearLayout linear_close = view.findViewById(R.id.linear_close);
        SwitchCompat news_switch = view.findViewById(R.id.switch_news_notification);
        SwitchCompat daily_notification_switch = view.findViewById(R.id.switch_daily_notification);

        Database_Manager database_manager = new Database_Manager(Main_Screen_Activity.this);
        // Both statuses are read before the switches are set. The change listeners are attached
        // only after setChecked, so setting the initial state writes nothing.
        final int news_status = database_manager.GetNewsNotificationStatus();
        final int daily_status = database_manager.GetDailyNotificationStatus();
        if (!old_province_title.equals("-1")) {
            txt_province_hint.setVisibility(View.VISIBLE);
            txt_province_hint.setText(old_province_title);
        } else {
            txt_province_hint.setVisibility(View.GONE);
        }

        // The province icon is shown only together with the city hint, and the city icon only
        // together with the village hint.
        if (!old_city_title.equals("-1")) {
            txt_city_hint.setVisibility(View.VISIBLE);
            img_province.setVisibility(View.VISIBLE);
            txt_city_hint.setText(old_city_title);
        } else {
            txt_city_hint.setVisibility(View.GONE);
            img_province.setVisibility(View.GONE);
        }


        if (!old_village_title.equals("-1")) {
            txt_village_hint.setVisibility(View.VISIBLE);
            txt_village_hint.setText(old_village_title);
            img_city.setVisibility(View.VISIBLE);
        } else {
            txt_village_hint.setVisibility(View.GONE);
            img_city.setVisibility(View.GONE);
        }

        txt_title.setText(R.string.m_setting_title);

        dialog_setting = builder.create();
        dialog_setting = builder.show();
        dialog_setting.setCancelable(true);

        if (news_status == 1) {
            news_switch.setChecked(true);
        } else {
            news_switch.setChecked(false);
        }

        if (daily_status == 1) {
            daily_notification_switch.setChecked(true);
        } else {
            daily_notification_switch.setChecked(false);
        }

        linear_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_setting.dismiss();
            }
        });

        // Opens the default-position dialog at most once at a time. Its dismiss listener clears
        // default_clicked.
        txt_choose_default_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (default_clicked == false) {
                    default_clicked = true;
                    init_choose_default_dialog(new ChooseDefaultDialogCallback() {
                        @Override
                        public void position_id(int q_id) {
                            default_clicked = false;
                        }
                    });
                }
            }
        });

        // Updates both the field and the database. The field is what a pending news reply checks
        // before notifying.
        news_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    news_notification_status = 1;
                    database_manager.Update_TBL_News_Notification_Setting(1);
                } else {
                    news_notification_status = 0;
                    database_manager.Update_TBL_News_Notification_Setting(0);
                }
            }
        });

        daily_notification_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on schedules the same 07:00:02 GMT+3:30 daily alarm as
                // init_alarm, but only while the first-run flag is 0. Turning it off resets the
                // flag, so the next switch-on schedules again.
                shared_pref_manager = new Shared_Pref_Manager(Main_Screen_Activity.this);
                if (isChecked) {
                    daily_notification_status = 1;
                    database_manager.Update_TBL_Daily_Notification_Setting(1);
                    if (shared_pref_manager.get_first_run_alarm() == 0) {
                        Intent intent;
                        PendingIntent pendingIntent;

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeZone(TimeZone.getTimeZone("GMT+3:30"));
                        calendar.set(Calendar.HOUR_OF_DAY, 7);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 2);

                        intent = new Intent(getApplicationContext(), Alarm_Receiver.class);
                        pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 100, intent, PendingIntent.FLAG_IMMUTABLE);

                        AlarmManager am = Objects.requireNonNull((AlarmManager) getSystemService(ALARM_SERVICE));
                        am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

                        shared_pref_manager.save_first_run_alarm(1);
                    }
                } else {
                    daily_notification_status = 0;
                    database_manager.Update_TBL_Daily_Notification_Setting(0);
                    shared_pref_manager.save_first_run_alarm(0);
                    Intent intent = new Intent(Main_Screen_Activity.this, Alarm_Receiver.class);
                    // The intent targets the same component with request code 100, which matches
                    // the PendingIntent used for scheduling, so cancel removes that alarm.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 100, intent, PendingIntent.FLAG_IMMUTABLE);
                    AlarmManager alarmManager = Objects.requireNonNull((AlarmManager) getSystemService(ALARM_SERVICE));
                    alarmManager.cancel(pendingIntent);
                }
            }
        });

        dialog_setting.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                clicked = false;
            }
        });
    }
    /**
     * When a sobriety date is stored, Get_Sobriety_Task turns it into the elapsed years, months
     * and days, which are written into the three counters. The locals shadow the cur_* fields, so
     * the picker's maximum date is not disturbed.
     */
    private void init_sobriety_date() {
        Database_Manager db = new Database_Manager(this);
        if (db.GetSobrietyDate() != null) {
            Date_Model start_date = new Date_Model();
            Date_Model return_date = new Date_Model();

            start_date = db.GetSobrietyDate();
            Get_Sobriety_Task get_sobriety_task = new Get_Sobriety_Task();
            return_date = get_sobriety_task.Get_Sobriety_Date(start_date);
            int cur_year = return_date.getYear();
            int cur_month = return_date.getMonth();
            int cur_day = return_date.getDay();
            txt_year.setText(String.valueOf(cur_year));
            txt_month.setText(String.valueOf(cur_month));
            txt_day.setText(String.valueOf(cur_day));
        }
    }
    /**
     * Must run after init_views has assigned toolbar and drawerLayout. The drawer toggle links the
     * toolbar's navigation button to the drawer.
     */
    private void init_toolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_add);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        getSupportActionBar().setTitle(R.string.app_name);
    }
    /**
     * Starts Update_Task1 on every onCreate, whether or not the device is online.
     */
    private void init_update() {
        Update_Task1 update_task1 = new Update_Task1(Main_Screen_Activity.this);
        update_task1.execute();
    }
    /**
     * Binds the views, loads the province list and wires every tile and drawer item. Launching
     * tiles check the clicked guard first, and onResume clears it when the user comes back.
     */
    private void init_views() {
        toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer_layout_main_activity);
        NavigationView navigationView = findViewById(R.id.navigation_view_main);

        txt_year = findViewById(R.id.txt_year);
        txt_month = findViewById(R.id.txt_month);
        txt_day = findViewById(R.id.txt_day);
        LinearLayout linear_meetings = findViewById(R.id.linear_meetings);
        LinearLayout linear_daily_reflection = findViewById(R.id.linear_daily_reflection);
        LinearLayout linear_shop = findViewById(R.id.linear_shop);
        LinearLayout linear_newcommers = findViewById(R.id.linear_newcommers);
        LinearLayout linear_online_meeting = findViewById(R.id.linear_online_meeting);
        LinearLayout linear_about_us = findViewById(R.id.linear_about_us);
        LinearLayout linear_sobriety_date = findViewById(R.id.linear_sobriety_date);
        LinearLayout linear_contactus = findViewById(R.id.linear_contactus);
        LinearLayout linear_news = findViewById(R.id.linear_news);
        LinearLayout linear_conversation = findViewById(R.id.linear_conversation);
        LinearLayout linear_GroupBehboody = findViewById(R.id.linear_GroupBehboody);
        LinearLayout linear_gallery = findViewById(R.id.linear_gallery);
        ImageView img_sobriety = findViewById(R.id.img_sobriety_date);
        LinearLayout linear_quarterly = findViewById(R.id.linear_quarterl_main);

        province_Posts = new ArrayList<>();
        City_Posts = new ArrayList<>();
        Village_Posts = new ArrayList<>();

        Database_Manager db = new Database_Manager(Main_Screen_Activity.this);
        province_Posts = db.GetProvinceList(1, "dialog");
        // With no provinces stored, the screen shows a message and finishes. finish only schedules
        // closing, so the rest of this method and of onCreate still runs.
        if (province_Posts.size() == 0) {
            Snackbar.make(findViewById(android.R.id.content), R.string.m_error_loding_data, Snackbar.LENGTH_SHORT).show();
            finish();
        }

        // The two search items and exit do not check the clicked guard. Returning true marks the
        // tapped item as handled.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.search_by_divisions) {
                    Intent intent = new Intent(Main_Screen_Activity.this, Simple_Search_Province_Activity.class);
                    startActivity(intent);
                } else if (menuItem.getItemId() == R.id.search_by_range) {
                    Intent intent = new Intent(Main_Screen_Activity.this, Simple_Search_Region_Activity.class);
                    startActivity(intent);
                } else if (menuItem.getItemId() == R.id.shop) {
                    // With a connection the shop opens Category_List_Activity. Without one, the
                    // no-internet screen opens and is told "Category_List" as its source.
                    if (clicked == false) {
                        clicked = true;
                        if (check_internet()) {
                            Intent intent = new Intent(Main_Screen_Activity.this, Category_List_Activity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(Main_Screen_Activity.this, No_Internet_Activity.class);
                            intent.putExtra("activity", "Category_List");
                            startActivity(intent);
                        }
                    }
                } else if (menuItem.getItemId() == R.id.sobriety_start_date) {
                    if (clicked == false) {
                        clicked = true;
                        // A Persian UI uses the Persian calendar picker, and any other language
                        // uses the Gregorian spinner.
                        if (lang.equals("fa")) {
                            init_persian_date();
                        } else {
                            init_gregorian_date();
                        }
                    }
                } else if (menuItem.getItemId() == R.id.language) {
                    if (clicked == false) {
                        clicked = true;
                        dialog_language(current_lang);
                    }
                } else if (menuItem.getItemId() == R.id.setting) {
                    if (clicked == false) {
                        clicked = true;
                        init_setting_dialog(new SettingDialogCallback() {
                            @Override
                            public void setting_id(int q_id) {
                                clicked = false;
                            }
                        });
                    }
                } else if (menuItem.getItemId() == R.id.contact_us) {
                    if (clicked == false) {
                        clicked = true;
                        Intent intent = new Intent(Main_Screen_Activity.this, Contact_Us_Activity.class);
                        startActivity(intent);
                    }
                } else if (menuItem.getItemId() == R.id.about_us) {
                    if (clicked == false) {
                        clicked = true;
                        Intent intent = new Intent(Main_Screen_Activity.this, About_Us_Activity.class);
                        startActivity(intent);
                    }
                } else if (menuItem.getItemId() == R.id.exit) {
                    finish();
                }
                return true;
            }
        });

        // The sobriety panel and its image share the drawer item's behaviour: a calendar picker
        // chosen by lang.
        linear_sobriety_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicked == false) {
                    clicked = true;
                    if (lang.equals("fa")) {
                        init_persian_date();
                    } else {
                        init_gregorian_date();
                    }
                }
            }
        });

        img_sobriety.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicked == false) {
                    clicked = true;
                    if (lang.equals("fa")) {
                        init_persian_date();
                    } else {
                        init_gregorian_date();
                    }
                }
            }
        });

        // Opens the same province search screen as the drawer's divisions item, but behind the
        // guard.
        linear_meetings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicked == false) {
                    clicked = true;
                    Intent intent = new Intent(Main_Screen_Activity.this, Simple_Search_Province_Activity.class);
                    startActivity(intent);
                }
            }
        });

        linear_daily_reflection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicked == false) {
                    clicked = true;
                    Database_Manager db = new Database_Manager(Main_Screen_Activity.this);
                    int count = db.GetReflectionCount();
                    // With no reflections stored, an update is started when online, and the
                    // reflection screen still opens. When offline, this screen closes and only the
                    // no-internet screen opens, given "reflection" so it knows where to return.
                    if (count <= 0) {
                        if (check_internet()) {
                            Update_Task1 update_task = new Update_Task1(Main_Screen_Activity.this);
                            update_task.execute();
                            Snackbar.make(findViewById(android.R.id.content), R.string.m_error_loding_data_reflection, Snackbar.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(Main_Screen_Activity.this, No_Internet_Activity.class);
                            intent.putExtra("activity", "reflection");
                            finish();
                            startActivity(intent);
                            return;
                        }
                    }
                    Intent intent = new Intent(Main_Screen_Activity.this, Daily_Reflection_Activity.class);
                    startActivity(intent);

                }
            }
        });

        linear_newcommers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicked == false) {
                    clicked = true;
                    Intent intent = new Intent(Main_Screen_Activity.this, Newcommers_Activity.class);
                    startActivity(intent);
                }
            }
        });

        linear_online_meeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicked == false) {
                    clicked = true;
                    Intent intent = new Intent(Main_Screen_Activity.this, AAOnlineMeeting.class);
                    startActivity(intent);
                }
            }
        });


        linear_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicked == false) {
                    clicked = true;
                    Intent intent = new Intent(Main_Screen_Activity.this, main_journals_Activity.class);
                    startActivity(intent);
                }
            }
        });

        linear_about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicked == false) {
                    clicked = true;
                    Intent intent = new Intent(Main_Screen_Activity.this, About_Us_Activity.class);
                    startActivity(intent);
                }
            }
        });
        linear_GroupBehboody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicked == false) {
                    clicked = true;
                    Intent intent = new Intent(Main_Screen_Activity.this, GroupBehboodiActivity.class);
                    startActivity(intent);
                }
            }
        });

        linear_contactus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicked == false) {
                    clicked = true;
                    // English opens a language-specific contact page, and any other language opens
                    // the default page, in an external viewer.
                    String url = "";
                    if (lang.equals("en")) {
                        url = "https://fellowship.example/" + lang + "/contact-us-app/";
                    } else {
                        url = "https://fellowship.example/contact-us-app/";
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
            }
        });

        linear_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicked == false) {
                    clicked = true;
                    Intent intent = new Intent(Main_Screen_Activity.this, News_Activity.class);
                    startActivity(intent);
                }
            }
        });

        // Hands a fixed web address to whatever app handles ACTION_VIEW.
        linear_conversation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicked == false) {
                    clicked = true;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://meeting.fellowship.example"));
                    startActivity(intent);
                }
            }
        });
        linear_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicked == false) {
                    clicked = true;
                    String url = "";
                    // Persian opens the default gallery page, and any other language opens the
                    // English one.
                    if (lang.equals("fa")) {
                        url = "https://fellowship.example/gallery";
                    } else {
                        url = "https://fellowship.example/en/gallery";
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
            }
        });
        linear_quarterly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicked == false) {
                    clicked = true;
                    Intent intent = new Intent(Main_Screen_Activity.this, Quarterly_Activity.class);
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * Works like the city picker over Village_Posts, with its own hint and title. The tapped
     * position, or -1 for a close without a tap, reaches the callback on dismiss.
     */
    private void init_village_dialog(final VillageListDialogCallback dialogCallback) {
        View view = LayoutInflater.from(Main_Screen_Activity.this).inflate(R.layout.dialog_choose_item, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(Main_Screen_Activity.this);
        builder.setView(view);

        final EditText edt_search = view.findViewById(R.id.txt_search);
        TextView txt_title = view.findViewById(R.id.txt_title);
        LinearLayout linear_close = view.findViewById(R.id.linear_close);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

        village_array_sort = new ArrayList<>();
        cur_village_position = -1;

        txt_title.setText(R.string.choose_village_dialog_title);
        edt_search.setHint(R.string.search_village_title);

        dialog_choose_village = builder.create();
        dialog_choose_village = builder.show();
        dialog_choose_village.setCancelable(true);

        linear_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_choose_village.dismiss();
            }
        });

        adapter_village_search = new Adapter_Village_Search(Village_Posts, Main_Screen_Activity.this, recyclerView, current_lang);
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setAdapter(adapter_village_search);

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the same length and substring filter as the other pickers, applied to
                // village names in the current language.
                textlength = edt_search.getText().length();
                village_array_sort.clear();
                if (current_lang.equals("fa")) {
                    for (int i = 0; i < Village_Posts.size(); i++) {
                        if (textlength <= Village_Posts.get(i).getV_name_fa().length()) {
                            if (Village_Posts.get(i).getV_name_fa().toLowerCase().trim().contains(edt_search.getText().toString().toLowerCase().trim())) {
                                village_array_sort.add(Village_Posts.get(i));
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < Village_Posts.size(); i++) {
                        if (textlength <= Village_Posts.get(i).getV_name_en().length()) {
                            if (Village_Posts.get(i).getV_name_en().toLowerCase().trim().contains(edt_search.getText().toString().toLowerCase().trim())) {
                                village_array_sort.add(Village_Posts.get(i));
                            }
                        }
                    }
                }
                adapter_village_search = new Adapter_Village_Search(village_array_sort, Main_Screen_Activity.this, recyclerView, current_lang);
                recyclerView.setAdapter(adapter_village_search);
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Stores the tapped position, then dismisses so that the dismiss listener reports it.
        recyclerView.addOnItemTouchListener(new RecyclerView_Touch_Listener(Main_Screen_Activity.this, recyclerView, new RecyclerView_Touch_Listener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                cur_village_position = position;
                dialog_choose_village.dismiss();
            }
        }));

        dialog_choose_village.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                village_clicked = false;
                dialogCallback.village_id(cur_village_position);
            }
        });
    }
    /**
     * Posts one notification for each fetched item whose position is at or beyond the count stored
     * before the fetch. With news_count 5 and 8 items, positions 5, 6 and 7 are announced. With
     * -1, or with a list no longer than the count, nothing is posted.
     */
    private void show_notification(ArrayList<News_Model> news_models) {
        if (news_models.size() > 0) {
            if (news_count != -1) {
                for (int i = news_count; i < news_models.size(); i++) {
                    News_Model news_model = news_models.get(i);
                    String title, body;

                    if (current_lang.equals("fa")) {
                        title = news_model.getTitle_fa();
                        // The news text is HTML. It is rendered with HtmlCompat and flattened to
                        // plain text for the notification body.
                        body = String.valueOf(HtmlCompat.fromHtml(news_model.getText_fa(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    } else {
                        title = news_model.getTitle_en();
                        body = String.valueOf(HtmlCompat.fromHtml(news_model.getText_en(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    }

                    NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The "Offers" channel is created again for each item. Recreating an
                        // existing channel id updates its name and description, so the channel
                        // ends up carrying the last item's title and body.
                        NotificationChannel notificationChannel = new NotificationChannel("Offers", title, NotificationManager.IMPORTANCE_DEFAULT);
                        notificationChannel.setDescription(body);
                        manager.createNotificationChannel(notificationChannel);
                    }
                    Intent intent = new Intent(Main_Screen_Activity.this, News_Activity.class);
                    // The extra carries the item's position in the fetched list, not its server
                    // id. The position is also the request code, so each item keeps its own extra.
                    intent.putExtra("id", i);
                    PendingIntent pendingIntent = PendingIntent.getActivity(Main_Screen_Activity.this, i, intent, PendingIntent.FLAG_IMMUTABLE);
                    // The second setDefaults call replaces the first, so only the default sound
                    // and lights apply.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(Main_Screen_Activity.this, "Offers")
                            .setAutoCancel(true)
                            .setDefaults(Notification.DEFAULT_ALL)
                            .setWhen(System.currentTimeMillis())
                            .setSmallIcon(R.drawable.logo_blue1)
                            .setContentTitle(title)
                            .setContentIntent(pendingIntent)
                            .setContentText(body)
                            .setPriority(Notification.PRIORITY_DEFAULT)
                            .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                            .setContentInfo("Info");
                    // The notification id is the item's position, so a later fetch that announces
                    // the same position replaces the earlier notification.
                    manager.notify(i, builder.build());
                }
            }
        }
    }

    /**
     * Shows the language chooser with the current choice preselected. If s is "0", Persian is
     * applied and saved first, so a language is stored even if the dialog is dismissed. lang is
     * then set back to s, so on that first run Accept on Persian still counts as a change and
     * restarts the screen.
     */
    public void dialog_language(final String s) {
        try {
            if (s.equals("0")) {
                lang = "fa";
                locale_configuration = new Locale_Configuration();
                locale_configuration.set_locale(this, lang);
                Database_Manager db = new Database_Manager(this);
                db.UpdateLanguage(lang);
            }
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_language);
            dialog.setCancelable(true);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            MaterialButton btn_accept = dialog.findViewById(R.id.btn_accept);
            RadioButton rdu_persian = dialog.findViewById(R.id.rdu_persian);
            RadioButton rdu_english = dialog.findViewById(R.id.rdu_english);
            lang = s;
            dialog.show();
            // The width is applied after show because the window's attributes are only used once
            // the dialog is showing. The copied attributes are widened to the full screen width.
            dialog.getWindow().setAttributes(lp);
            switch (s) {
                case "0":
                    rdu_persian.setChecked(true);
                    break;
                case "fa":
                    rdu_persian.setChecked(true);
                    break;
                case "en":
                    rdu_english.setChecked(true);
                    break;
            }

            btn_accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keeping the current language only closes the dialog. A different choice sets
                    // the locale, saves it, and restarts this activity with its own intent so
                    // every resource reloads in the new language.
                    if (rdu_persian.isChecked()) {
                        if (!lang.equals("fa")) {
                            locale_configuration = new Locale_Configuration();
                            locale_configuration.set_locale(Main_Screen_Activity.this, "fa");
                            Database_Manager db = new Database_Manager(Main_Screen_Activity.this);
                            db.UpdateLanguage("fa");
                            lang = "fa";
                            Main_Screen_Activity.this.finish();
                            startActivity(Main_Screen_Activity.this.getIntent());
                        } else {
                            dialog.dismiss();
                        }
                    } else {
                        if (!lang.equals("en")) {
                            locale_configuration = new Locale_Configuration();
                            locale_configuration.set_locale(Main_Screen_Activity.this, "en");
                            Database_Manager db = new Database_Manager(Main_Screen_Activity.this);
                            db.UpdateLanguage("en");
                            lang = "en";
                            Main_Screen_Activity.this.finish();
                            startActivity(Main_Screen_Activity.this.getIntent());
                        } else {
                            dialog.dismiss();
                        }
                    }
                }
            });
            // Closing the chooser by any means re-enables the tiles and drawer items.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    clicked = false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and only leaves the screen when the drawer is already
        // closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
    /**
     * Clears the guard when a dialog that has this activity as its cancel listener is cancelled.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        clicked = false;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language runs before setContentView so the layout inflates in the chosen locale.
        // assessment runs before the alarm and news steps because both read the flags it loads.
        init_language();
        setContentView(R.layout.activity_main_screen);
        assessment();
        init_views();
        init_toolbar();
        init_sobriety_date();
        init_update();
        init_alarm();
        // News is fetched only when a connection is present, using the count read by assessment.
        if (check_internet()) {
            get_news_list(news_count);
        }
    }
    /**
     * The spinner reports a 0-based month, which is stored 1-based. For example, month 2 from the
     * spinner is stored as 3. The counters on screen are refreshed only on API 26 and above.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        clicked = false;
        Date_Model date_model = new Date_Model();
        date_model.setYear(year);
        date_model.setMonth(monthOfYear + 1);
        date_model.setDay(dayOfMonth);
        Save_Date_Task save_date_task = new Save_Date_Task();
        save_date_task.Save_Sobriety_Date(this, date_model);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            init_sobriety_date();
        }
    }
    /**
     * Clears the guard when a dialog that has this activity as its dismiss listener closes.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        clicked = false;
    }
    @Override
    protected void onResume() {
        // Returning from any launched screen clears the guard. The language and stored flags are
        // read again, but the sobriety counters are not recalculated here.
        super.onResume();
        clicked = false;
        init_language();
        assessment();

    }
    /**
     * monthOfYear is 0-based, as in java.util.Calendar. Dates range from 1 January 1921 up to
     * today as captured by init_gregorian_date.
     */
    void showDate(int year, int monthOfYear, int dayOfMonth) {
        // This activity is the callback, so the chosen date arrives in onDateSet. The guard is
        // cleared as soon as the dialog is shown.
        new SpinnerDatePickerDialogBuilder()
                .context(Main_Screen_Activity.this)
                .callback(Main_Screen_Activity.this)
                .spinnerTheme(R.style.RebinGroupPickerStyle)
                .defaultDate(year, monthOfYear, dayOfMonth)
                .showTitle(true)
                .maxDate(cur_year, cur_month, cur_day)
                .minDate(1921, 0, 1)
                .build()
                .show();
        clicked = false;
    }

    /**
     * Gets a position from the default-position dialog. Its only implementation here just clears
     * default_clicked.
     */
    interface ChooseDefaultDialogCallback {
        void position_id(int q_id);
    }

    /**
     * Receives the tapped row position in the list the picker was showing, or -1 when the picker
     * closed without a tap.
     */
    interface ProvinceListDialogCallback {
        void province_id(int q_id);
    }

    /**
     * Gets the city picker's result in the same form: a row position in the list shown, or -1.
     */
    interface CityListDialogCallback {
        void city_id(int q_id);
    }

    /**
     * Gets the village picker's result in the same form: a row position in the list shown, or -1.
     */
    interface VillageListDialogCallback {
        void village_id(int q_id);
    }

    /**
     * Gets a position from the settings dialog. Its only implementation here just clears clicked.
     */
    interface SettingDialogCallback {
        void setting_id(int q_id);
    }
}
