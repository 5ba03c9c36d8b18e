/*
 * Lets the user pick a province, then a city inside it, then a village inside that city, and opens
 * online, offline or advanced searches for the deepest level picked, passing checkbox time filters
 * and a text field along as extras. On create it applies the stored language and builds the screen
 * only when the local database already holds provinces; otherwise it starts a data update or a
 * no-internet screen and closes. Each level is picked in a searchable dialog whose result comes
 * back through a small callback interface, and each pick resets the levels below it and reloads
 * the next list from the database. The clicked flag is shared by all handlers to block repeated
 * taps. On pause the current picks are saved as the default position when none is stored yet, and
 * init_views reads that default back on the next start.
 */
package com.calsaro.app.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsaro.app.Adapter.Adapter_City_Search;
import com.calsaro.app.Adapter.Adapter_Province_Search;
import com.calsaro.app.Adapter.Adapter_Village_Search;
import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.Check_Internet_Status;
import com.calsaro.app.Java_Class.Locale_Configuration;
import com.calsaro.app.Java_Class.RecyclerView_Touch_Listener;
import com.calsaro.app.Java_Class.Update_Task1;
import com.calsaro.app.Model.City_Post;
import com.calsaro.app.Model.Default_Position_Model;
import com.calsaro.app.Model.Province_Post;
import com.calsaro.app.Model.Village_Post;
import com.calsaro.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class Simple_Search_Province_Activity extends AppCompatActivity {
    /**
     * Time-of-day filters; they are read only when one of the two online search buttons is tapped,
     * where the checked ones are joined into the moments extra.
     */
    private CheckBox chk_morning, chk_noon, chk_evening, chk_night;
    private Adapter_Province_Search adapter_province_search;
    /**
     * Re-entry guard shared by every click handler: each handler sets it on entry, and the dialog
     * callbacks, the "choose" snackbar branches and onResume clear it. Branches that start another
     * activity leave it set, so the screen stays locked until onResume runs.
     */
    private Boolean clicked = false;
    private Database_Manager main_db;
    /**
     * province_Posts holds every province from the database; province_array_sort holds the rows
     * matching the dialog's search text and is recreated empty each time the dialog opens, so it
     * stays empty until the user types, which is how the callback tells whether a tapped position
     * indexes the filtered list or the full one.
     */
    private ArrayList<Province_Post> province_Posts, province_array_sort;
    private Adapter_City_Search adapter_city_search;
    /**
     * The cur_*_id fields hold the picked province, city and village, with 0 meaning nothing
     * picked at that level; the search buttons use the deepest non-zero one. The cur_*_position
     * fields carry a tapped dialog row to that dialog's dismiss listener, with -1 meaning no row
     * was tapped. textlength is scratch space for the trimmed query length, shared by all three
     * filters.
     */
    private int textlength = 0, cur_province_position = -1, cur_city_position = -1, cur_village_position = -1, cur_province_id = 0, cur_city_id = 0, cur_village_id = 0;
    /**
     * City_Posts holds the cities of the picked province and is reloaded whenever a real province
     * is picked; city_array_sort is the filtered subset, empty until the city dialog's search box
     * is edited.
     */
    private ArrayList<City_Post> City_Posts, city_array_sort;
    /**
     * Village_Posts holds the villages of the picked city and is reloaded whenever a real city is
     * picked; village_array_sort is the filtered subset, empty until the village dialog's search
     * box is edited.
     */
    private ArrayList<Village_Post> Village_Posts, village_array_sort;
    private Adapter_Village_Search adapter_village_search;
    private TextView txt_province, txt_city, txt_village;
    /**
     * Kept as fields so the close area and row-tap listeners, created inside the dialog builders,
     * can dismiss the dialog that is showing.
     */
    private AlertDialog dialog_choose_province, dialog_choose_city, dialog_choose_village;
    /**
     * Language code read from the database in init_language; "fa" selects the Farsi name of each
     * place and any other value selects the English name, both for labels and for dialog
     * filtering.
     */
    private String language = "", cur_province_title, cur_city_title, cur_village_title;
    private EditText txt_alphabetically;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the locale call is made before the superclass and
        // setContentView do their work.
        init_language();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_search_province);
        // Decides whether the rest of the screen is built at all.
        check_update();
    }

    /**
     * Uses the province count as a sign that local data exists. With no provinces and a connection
     * it starts Update_Task1, shows the loading-error snackbar and closes this screen; without a
     * connection it opens No_Internet_Activity tagged "meetings_province" in the activity extra
     * and closes. Only when provinces exist does it call init_views.
     */
    private void check_update() {
        Database_Manager manager = new Database_Manager(this);
        if (manager.GetProvinceCount() <= 0) {
            if (check_internet()) {
                Update_Task1 task = new Update_Task1(Simple_Search_Province_Activity.this);
                task.execute();
                Snackbar.make(findViewById(android.R.id.content), R.string.m_error_loding_data, Snackbar.LENGTH_SHORT).show();
                finish();
            } else {
                Intent intent = new Intent(Simple_Search_Province_Activity.this, No_Internet_Activity.class);
                intent.putExtra("activity", "meetings_province");
                finish();
                startActivity(intent);
            }
        } else {
            init_views();
        }
    }

    /**
     * Binds the views, loads the province list and the stored default position into the fields and
     * labels, then attaches every click handler. The default is applied top-down: the city list is
     * loaded only from a stored province and the village list only from a stored city, so each
     * label lookup searches the list loaded by the level above it.
     */
    private void init_views() {
        ImageView img_back = findViewById(R.id.img_back);
        MaterialButton btn_simple_search = findViewById(R.id.btn_simple_search);
        CardView btn_amar_jalesat = findViewById(R.id.btn_AmarJalesat);
        MaterialButton btn_simple_search_list = findViewById(R.id.btn_simple_search_list);
        LinearLayout linear_ad_search = findViewById(R.id.linear_ad_search);
        // The three lists start as empty lists rather than null, so the clear() calls and dialog
        // adapters further down have a list to use even when no default position was loaded.
        province_Posts = new ArrayList<>();
        City_Posts = new ArrayList<>();
        Village_Posts = new ArrayList<>();
        CardView card_khadamati = findViewById(R.id.card_khadamati);
        CardView card_gps = findViewById(R.id.card_gps);
        MaterialButton btn_simple_search_offline = findViewById(R.id.btn_simple_search_offline);
        txt_province = findViewById(R.id.txt_province);
        txt_city = findViewById(R.id.txt_city);
        txt_village = findViewById(R.id.txt_village);
        chk_morning = findViewById(R.id.chk_morning);
        chk_noon = findViewById(R.id.chk_noon);
        chk_evening = findViewById(R.id.chk_evening);
        chk_night = findViewById(R.id.chk_night);
        txt_alphabetically = findViewById(R.id.txt_alphabetically);
        Database_Manager main_db = new Database_Manager(this);
        //ostan
        province_Posts = main_db.GetProvinceList(1, "dialog");
        // An empty province list leaves nothing to pick, so the screen shows the loading-error
        // snackbar and closes; the handlers below are still attached but the activity is
        // finishing.
        if (province_Posts.size() == 0) {
            Snackbar.make(findViewById(android.R.id.content), R.string.m_error_loding_data, Snackbar.LENGTH_SHORT).show();
            finish();
        } else {
            //ostan
            try {
                // Reads the saved province, city and village ids; an id of 0 or less at a level
                // leaves that level unpicked. Any exception during these lookups is printed and
                // leaves whatever fields and labels were set before it.
                Default_Position_Model default_position_model = main_db.GetDefaultPosition();
                if (default_position_model.getProvince_id() > 0) {
                    cur_province_id = default_position_model.getProvince_id();
                    // Loading the cities here lets the city dialog open at once with the cities of
                    // the saved province, without the user picking the province again.
                    City_Posts = new Database_Manager(this).GetCityList(cur_province_id, "dialog");
                    // Linear scan for the row carrying the saved id, used only to show its name;
                    // if no row matches, cur_province_id stays set while the label keeps its
                    // layout text.
                    for (int i = 0; i < province_Posts.size(); i++) {
                        if (province_Posts.get(i).getP_id() == cur_province_id) {
                            if (language.equals("fa"))
                                txt_province.setText(province_Posts.get(i).getP_name_fa());
                            else
                                txt_province.setText(province_Posts.get(i).getP_name_en());
                            break;
                        }
                    }
                }
                //shahr
                if (default_position_model.getCity_id() > 0) {
                    cur_city_id = default_position_model.getCity_id();
                    // Loading the villages here lets the village dialog open at once for the saved
                    // city.
                    Village_Posts = new Database_Manager(this).GetVillageList(cur_city_id, "dialog");
                    // City_Posts is filled only when a default province was found, so with no
                    // stored province this search finds nothing: cur_city_id is still set, but the
                    // city label keeps its layout text.
                    if (City_Posts.size() > 0) {
                        for (int i = 0; i < City_Posts.size(); i++) {
                            if (City_Posts.get(i).getCity_id() == cur_city_id) {
                                if (language.equals("fa"))
                                    txt_city.setText(City_Posts.get(i).getCity_name_fa());
                                else
                                    txt_city.setText(City_Posts.get(i).getCity_name_en());
                                break;
                            }
                        }
                    }
                }
                //roosta
                if (default_position_model.getVillage_id() > 0) {
                    cur_village_id = default_position_model.getVillage_id();
                    // Village_Posts is filled only when a default city was found, so the village
                    // label is set only when the saved city also loaded its villages.
                    if (Village_Posts.size() > 0) {
                        for (int i = 0; i < Village_Posts.size(); i++) {
                            if (Village_Posts.get(i).getV_id() == cur_village_id) {
                                if (language.equals("fa"))
                                    txt_village.setText(Village_Posts.get(i).getV_name_fa());
                                else
                                    txt_village.setText(Village_Posts.get(i).getV_name_en());
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Opens GroupByListActivity for the deepest picked level; apart from the target activity
        // it builds exactly the same extras as btn_simple_search below.
        btn_simple_search_list.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!clicked) {
                    clicked = true;
                    // Without a connection it opens No_Internet_Activity with the same
                    // "meetings_province" tag and leaves clicked set until onResume.
                    if (check_internet()) {
                        // Joins the checked times in the fixed order morning, noon, evening,
                        // night, adding a comma only when something comes before. Example: noon
                        // and night checked gives "noon", then "noon,night"; nothing checked gives
                        // an empty string.
                        String moments = "";
                        if (chk_morning.isChecked()) {
                            moments = "morning";
                        }
                        if (chk_noon.isChecked()) {
                            if (!moments.isEmpty())
                                moments = moments.concat(",");
                            moments = moments + "noon";
                        }
                        if (chk_evening.isChecked()) {
                            if (moments != null && !moments.isEmpty())
                                moments = moments + ",";
                            moments = moments + "evening";
                        }
                        if (chk_night.isChecked()) {
                            if (moments != null && !moments.isEmpty())
                                moments = moments + ",";
                            moments = moments + "night";
                        }
                        // The text is passed unchanged through String.valueOf, so an empty box
                        // sends an empty string rather than no extra.
                        String alphabetically = String.valueOf(txt_alphabetically.getText());
                        // Deepest level wins: a picked village beats a city, which beats a
                        // province. Example: province 5 and city 12 picked with village 0 sends id
                        // "12" and search_type "shahr". Ids travel as strings, and is_advanced is
                        // "0" in every branch of this button.
                        if (cur_village_id != 0) {
                            Intent intent = new Intent(Simple_Search_Province_Activity.this, GroupByListActivity.class);
                            intent.putExtra("id", String.valueOf(cur_village_id));
                            intent.putExtra("search_type", "roosta");
                            intent.putExtra("is_advanced", "0");
                            intent.putExtra("moments", moments);
                            intent.putExtra("alphabetically", alphabetically);
                            startActivity(intent);
                        } else if (cur_city_id != 0) {
                            Intent intent = new Intent(Simple_Search_Province_Activity.this, GroupByListActivity.class);
                            intent.putExtra("id", String.valueOf(cur_city_id));
                            intent.putExtra("search_type", "shahr");
                            intent.putExtra("is_advanced", "0");
                            intent.putExtra("moments", moments);
                            intent.putExtra("alphabetically", alphabetically);
                            startActivity(intent);
                        } else if (cur_province_id != 0) {
                            Intent intent = new Intent(Simple_Search_Province_Activity.this, GroupByListActivity.class);
                            intent.putExtra("id", String.valueOf(cur_province_id));
                            intent.putExtra("search_type", "ostan");
                            intent.putExtra("is_advanced", "0");
                            intent.putExtra("moments", moments);
                            intent.putExtra("alphabetically", alphabetically);
                            startActivity(intent);
                        } else {
                            // No level picked: the user is prompted and clicked is cleared so the
                            // button can be tapped again.
                            Snackbar.make(findViewById(android.R.id.content), R.string.m_choose, Snackbar.LENGTH_SHORT).show();
                            clicked = false;
                        }
                    } else {
                        Intent intent = new Intent(Simple_Search_Province_Activity.this, No_Internet_Activity.class);
                        intent.putExtra("activity", "meetings_province");
                        startActivity(intent);
                    }
                }
            }
        });
        // Closes the screen; onPause then runs and may save the current picks as the default.
        img_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        // Opens Advanced_Search_Activity for the deepest picked level with the same precedence and
        // search_type values as the online buttons, but without the connection check and without
        // the time or text extras.
        linear_ad_search.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!clicked) {
                    clicked = true;
                    if (cur_village_id != 0) {
                        Intent intent = new Intent(Simple_Search_Province_Activity.this, Advanced_Search_Activity.class);
                        intent.putExtra("id", String.valueOf(cur_village_id));
                        intent.putExtra("search_type", "roosta");
                        startActivity(intent);
                    } else if (cur_city_id != 0) {
                        Intent intent = new Intent(Simple_Search_Province_Activity.this, Advanced_Search_Activity.class);
                        intent.putExtra("id", String.valueOf(cur_city_id));
                        intent.putExtra("search_type", "shahr");
                        startActivity(intent);
                    } else if (cur_province_id != 0) {
                        Intent intent = new Intent(Simple_Search_Province_Activity.this, Advanced_Search_Activity.class);
                        intent.putExtra("id", String.valueOf(cur_province_id));
                        intent.putExtra("search_type", "ostan");
                        startActivity(intent);
                    } else {
                        Snackbar.make(findViewById(android.R.id.content), R.string.m_choose, Snackbar.LENGTH_SHORT).show();
                        clicked = false;
                    }
                }
            }
        });
        // Opens Group_List_Activity for the deepest picked level, with the same connection check,
        // moments string and extras as the list button above.
        btn_simple_search.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!clicked) {
                    clicked = true;
                    if (check_internet()) {
                        String moments = "";
                        if (chk_morning.isChecked()) {
                            moments = "morning";
                        }
                        if (chk_noon.isChecked()) {
                            if (!moments.isEmpty())
                                moments = moments.concat(",");
                            moments = moments + "noon";
                        }
                        if (chk_evening.isChecked()) {
                            if (moments != null && !moments.isEmpty())
                                moments = moments + ",";
                            moments = moments + "evening";
                        }
                        if (chk_night.isChecked()) {
                            if (moments != null && !moments.isEmpty())
                                moments = moments + ",";
                            moments = moments + "night";
                        }
                        String alphabetically = String.valueOf(txt_alphabetically.getText());
                        if (cur_village_id != 0) {
                            Intent intent = new Intent(Simple_Search_Province_Activity.this, Group_List_Activity.class);
                            intent.putExtra("id", String.valueOf(cur_village_id));
                            intent.putExtra("search_type", "roosta");
                            intent.putExtra("is_advanced", "0");
                            intent.putExtra("moments", moments);
                            intent.putExtra("alphabetically", alphabetically);
                            startActivity(intent);
                        } else if (cur_city_id != 0) {
                            Intent intent = new Intent(Simple_Search_Province_Activity.this, Group_List_Activity.class);
                            intent.putExtra("id", String.valueOf(cur_city_id));
                            intent.putExtra("search_type", "shahr");
                            intent.putExtra("is_advanced", "0");
                            intent.putExtra("moments", moments);
                            intent.putExtra("alphabetically", alphabetically);
                            startActivity(intent);
                        } else if (cur_province_id != 0) {
                            Intent intent = new Intent(Simple_Search_Province_Activity.this, Group_List_Activity.class);
                            intent.putExtra("id", String.valueOf(cur_province_id));
                            intent.putExtra("search_type", "ostan");
                            intent.putExtra("is_advanced", "0");
                            intent.putExtra("moments", moments);
                            intent.putExtra("alphabetically", alphabetically);
                            startActivity(intent);
                        } else {
                            Snackbar.make(findViewById(android.R.id.content), R.string.m_choose, Snackbar.LENGTH_SHORT).show();
                            clicked = false;
                        }
                    } else {
                        Intent intent = new Intent(Simple_Search_Province_Activity.this, No_Internet_Activity.class);
                        intent.putExtra("activity", "meetings_province");
                        startActivity(intent);
                    }
                }
            }
        });
        // Opens Offline_Simple_Search_Province_Activity for the deepest picked level without any
        // connection check; it names the levels "village", "city" and "province" in search_type
        // instead of the values sent to the online screens.
        btn_simple_search_offline.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!clicked) {
                    clicked = true;
                    if (cur_village_id != 0) {
                        Intent intent = new Intent(Simple_Search_Province_Activity.this, Offline_Simple_Search_Province_Activity.class);
                        intent.putExtra("id", String.valueOf(cur_village_id));
                        intent.putExtra("search_type", "village");
                        startActivity(intent);
                    } else if (cur_city_id != 0) {
                        Intent intent = new Intent(Simple_Search_Province_Activity.this, Offline_Simple_Search_Province_Activity.class);
                        intent.putExtra("id", String.valueOf(cur_city_id));
                        intent.putExtra("search_type", "city");
                        startActivity(intent);
                    } else if (cur_province_id != 0) {
                        Intent intent = new Intent(Simple_Search_Province_Activity.this, Offline_Simple_Search_Province_Activity.class);
                        intent.putExtra("id", String.valueOf(cur_province_id));
                        intent.putExtra("search_type", "province");
                        startActivity(intent);
                    } else {
                        Snackbar.make(findViewById(android.R.id.content), R.string.m_choose, Snackbar.LENGTH_SHORT).show();
                        clicked = false;
                    }
                }
            }
        });
        // Opens the province dialog; its callback gets the tapped row, or -1 when the dialog
        // closed without a tap, in which case only the guard is cleared and every pick stays as it
        // was.
        txt_province.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!clicked) {
                    clicked = true;
                    init_province_dialog(new ProvinceListDialogCallback() {
                        @Override
                        public void province_position(int position) {
                            if (position == -1)
                                clicked = false;
                            else {
                                // Row 0 is handled separately. If its id is 0, it acts as a "none"
                                // entry that clears the province and everything below it. An empty
                                // filtered list here also resets the province and everything below it.
                                if (position == 0) {
                                    if (province_array_sort.size() > 0) {
                                        // With a filter in use, the id of the first filtered row
                                        // decides: id 0 clears all three levels, any other id
                                        // picks that province.
                                        cur_province_id = province_array_sort.get(position).getP_id();
                                        if (cur_province_id == 0) {
                                            City_Posts.clear();
                                            txt_province.setText(R.string.choose_province);
                                            txt_city.setText(R.string.choose_city);
                                            cur_city_id = 0;
                                            txt_village.setText(R.string.choose_village);
                                            cur_village_id = 0;
                                        } else {
                                            if (language.equals("fa"))
                                                cur_province_title = province_array_sort.get(position).getP_name_fa();
                                            else
                                                cur_province_title = province_array_sort.get(position).getP_name_en();
                                            // Picking a province resets city and village to
                                            // unpicked and reloads City_Posts, so the city dialog
                                            // offers only cities of this province.
                                            cur_city_id = 0;
                                            cur_village_id = 0;
                                            txt_village.setText(R.string.choose_village);
                                            txt_province.setText(cur_province_title);
                                            City_Posts.clear();
                                            txt_city.setText(R.string.choose_city);
                                            Database_Manager db = new Database_Manager(Simple_Search_Province_Activity.this);
                                            City_Posts = db.GetCityList(cur_province_id, "dialog");
                                        }
                                        clicked = false;
                                    } else {
                                        cur_province_id = 0;
                                        txt_province.setText(R.string.choose_province);
                                        City_Posts.clear();
                                        cur_city_id = 0;
                                        txt_city.setText(R.string.choose_city);
                                        cur_village_id = 0;
                                        txt_village.setText(R.string.choose_village);
                                        clicked = false;
                                    }
                                } else {
                                    // A non-empty province_array_sort means the user typed in the
                                    // dialog, so the position refers to the filtered rows;
                                    // otherwise it refers to province_Posts in its stored order.
                                    if (province_array_sort.size() > 0) {
                                        cur_province_id = province_array_sort.get(position).getP_id();
                                        if (language.equals("fa"))
                                            cur_province_title = province_array_sort.get(position).getP_name_fa();
                                        else
                                            cur_province_title = province_array_sort.get(position).getP_name_en();
                                        // A row with id 0 sets cur_province_id to 0 but leaves the
                                        // label showing the previous text.
                                        if (cur_province_id != 0)
                                            txt_province.setText(cur_province_title);
                                    } else {
                                        cur_province_id = province_Posts.get(position).getP_id();
                                        if (language.equals("fa"))
                                            cur_province_title = province_Posts.get(position).getP_name_fa();
                                        else
                                            cur_province_title = province_Posts.get(position).getP_name_en();
                                        if (cur_province_id != 0)
                                            txt_province.setText(cur_province_title);
                                    }
                                    // Every pick past row 0 resets city and village; cities are
                                    // reloaded only for a real province id, so with id 0
                                    // City_Posts stays empty.
                                    City_Posts.clear();
                                    cur_city_id = 0;
                                    cur_village_id = 0;
                                    txt_city.setText(R.string.choose_city);
                                    txt_village.setText(R.string.choose_village);
                                    if (cur_province_id != 0) {
                                        Database_Manager db = new Database_Manager(Simple_Search_Province_Activity.this);
                                        City_Posts = db.GetCityList(cur_province_id, "dialog");
                                    }
                                    clicked = false;
                                }
                            }
                        }
                    });
                }
            }
        });
        txt_city.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!clicked) {
                    clicked = true;
                    // The city dialog needs a picked province, because City_Posts is loaded from
                    // it; otherwise a snackbar asks for a province and the guard is released.
                    if (cur_province_id != 0) {
                        init_city_dialog(new CityListDialogCallback() {
                            @Override
                            public void city_position(int position) {
                                if (position == -1)
                                    clicked = false;
                                else {
                                    // Row 0 follows the province pattern: with a filter in use, an
                                    // id of 0 clears the city and village picks, while another id
                                    // picks that city and reloads its villages; without a filter,
                                    // row 0 clears the city and village picks.
                                    if (position == 0) {
                                        if (city_array_sort.size() > 0) {
                                            cur_city_id = city_array_sort.get(position).getCity_id();
                                            if (cur_city_id == 0) {
                                                txt_city.setText(R.string.choose_city);
                                                txt_village.setText(R.string.choose_village);
                                                cur_village_id = 0;
                                            } else {
                                                if (language.equals("fa"))
                                                    cur_city_title = city_array_sort.get(position).getCity_name_fa();
                                                else
                                                    cur_city_title = city_array_sort.get(position).getCity_name_en();
                                                txt_city.setText(cur_city_title);
                                                Village_Posts.clear();
                                                txt_village.setText(R.string.choose_village);
                                                cur_village_id = 0;
                                                Database_Manager main_db = new Database_Manager(Simple_Search_Province_Activity.this);
                                                Village_Posts = main_db.GetVillageList(cur_city_id, "dialog");
                                            }
                                        } else {
                                            clicked = false;
                                            cur_city_id = 0;
                                            txt_city.setText(R.string.choose_city);
                                            cur_village_id = 0;
                                            txt_village.setText(R.string.choose_village);
                                        }
                                    } else {
                                        // A non-empty city_array_sort means the user typed, so the
                                        // position indexes the filtered rows; otherwise it indexes
                                        // City_Posts.
                                        if (city_array_sort.size() > 0) {
                                            cur_city_id = city_array_sort.get(position).getCity_id();
                                            if (language.equals("fa"))
                                                cur_city_title = city_array_sort.get(position).getCity_name_fa();
                                            else
                                                cur_city_title = city_array_sort.get(position).getCity_name_en();
                                            if (cur_city_id != 0)
                                                txt_city.setText(cur_city_title);
                                        } else {
                                            cur_city_id = City_Posts.get(position).getCity_id();
                                            if (language.equals("fa"))
                                                cur_city_title = City_Posts.get(position).getCity_name_fa();
                                            else
                                                cur_city_title = City_Posts.get(position).getCity_name_en();
                                            if (cur_city_id != 0)
                                                txt_city.setText(cur_city_title);
                                        }
                                        // The village level is reset after every city pick past
                                        // row 0, and villages are reloaded only for a real city
                                        // id.
                                        txt_village.setText(R.string.choose_village);
                                        Village_Posts.clear();
                                        cur_village_id = 0;
                                        if (cur_city_id != 0) {
                                            Database_Manager db = new Database_Manager(Simple_Search_Province_Activity.this);
                                            Village_Posts = db.GetVillageList(cur_city_id, "dialog");
                                        }
                                    }
                                }
                                // Sits outside the position checks, so the guard is cleared for
                                // every outcome of the city dialog, including -1.
                                clicked = false;
                            }
                        });
                    } else {
                        Snackbar.make(findViewById(android.R.id.content), R.string.m_error_choose_province, Snackbar.LENGTH_SHORT).show();
                        clicked = false;
                    }
                }
            }
        });
        txt_village.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!clicked) {
                    clicked = true;
                    // The village dialog needs a picked city, because Village_Posts is loaded from
                    // it; otherwise a snackbar asks for a city and the guard is released.
                    if (cur_city_id != 0) {
                        init_village_dialog(new VillageListDialogCallback() {
                            @Override
                            public void village_position(int position) {
                                if (position == -1)
                                    clicked = false;
                                else {
                                    // With a filter in use, row 0's id decides: id 0 shows the
                                    // "choose village" text, another id shows that village's name.
                                    // Without a filter, row 0 clears the village pick.
                                    if (position == 0) {
                                        if (village_array_sort.size() > 0) {
                                            cur_village_id = village_array_sort.get(position).getV_id();
                                            if (cur_village_id == 0) {
                                                txt_village.setText(R.string.choose_village);
                                            } else {
                                                if (language.equals("fa"))
                                                    cur_village_title = village_array_sort.get(position).getV_name_fa();
                                                else
                                                    cur_village_title = village_array_sort.get(position).getV_name_en();
                                                txt_village.setText(cur_village_title);
                                            }
                                        } else {
                                            clicked = false;
                                            txt_village.setText(R.string.choose_village);
                                            cur_village_id = 0;
                                        }
                                    } else {
                                        // A non-empty village_array_sort means the user typed, so
                                        // the position indexes the filtered rows; otherwise it
                                        // indexes Village_Posts.
                                        if (village_array_sort.size() > 0) {
                                            cur_village_id = village_array_sort.get(position).getV_id();
                                            if (language.equals("fa"))
                                                cur_village_title = village_array_sort.get(position).getV_name_fa();
                                            else
                                                cur_village_title = village_array_sort.get(position).getV_name_en();
                                        } else {
                                            cur_village_id = Village_Posts.get(position).getV_id();
                                            if (language.equals("fa"))
                                                cur_village_title = Village_Posts.get(position).getV_name_fa();
                                            else
                                                cur_village_title = Village_Posts.get(position).getV_name_en();
                                        }
                                        // Only a real id updates the label; a row with id 0 sets
                                        // cur_village_id to 0 and leaves the label as it was.
                                        if (cur_village_id != 0)
                                            txt_village.setText(cur_village_title);
                                    }
                                    clicked = false;
                                }
                            }
                        });
                    } else {
                        Snackbar.make(findViewById(android.R.id.content), R.string.m_error_choose_city, Snackbar.LENGTH_SHORT).show();
                        clicked = false;
                    }
                }
            }
        });
        // Switches to Simple_Search_Region_Activity and closes this screen; clicked stays set
        // since this instance is finishing.
        card_khadamati.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!clicked) {
                    clicked = true;
                    Intent intent = new Intent(Simple_Search_Province_Activity.this, Simple_Search_Region_Activity.class);
                    finish();
                    startActivity(intent);
                }
            }
        });
        // Switches to AmarActivity and closes this screen, ignoring the current picks.
        btn_amar_jalesat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!clicked) {
                    clicked = true;
                    Intent intent = new Intent(Simple_Search_Province_Activity.this, AmarActivity.class);
                    finish();
                    startActivity(intent);
                }
            }
        });
        // Opens Group_List_Activity in "gps" mode with id "0" and no moments or alphabetically
        // extras, ignoring all picked levels, then closes this screen.
        card_gps.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!clicked) {
                    clicked = true;
                    Intent intent = new Intent(Simple_Search_Province_Activity.this, Group_List_Activity.class);
                    intent.putExtra("id", "0");
                    intent.putExtra("search_type", "gps");
                    intent.putExtra("is_advanced", "0");
                    finish();
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Shows a searchable list of City_Posts and reports the result through dialogCallback when the
     * dialog is dismissed. cur_city_position is reset to -1 before showing and only a row tap
     * changes it, so closing through the close area, back or an outside touch reports -1.
     * city_array_sort is recreated empty each time, which is what lets the callback know whether
     * the user typed.
     */
    private void init_city_dialog(final CityListDialogCallback dialogCallback) {
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.dialog_choose_item, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(promptsView);
        final EditText txt_search = promptsView.findViewById(R.id.txt_search);
        final TextView txt_title = promptsView.findViewById(R.id.txt_title);
        LinearLayout linear_close = promptsView.findViewById(R.id.linear_close);
        final RecyclerView recycler_view = promptsView.findViewById(R.id.recycler_view);
        city_array_sort = new ArrayList<>();
        cur_city_position = -1;
        txt_title.setText(R.string.choose_city_dialog_title);
        txt_search.setHint(R.string.search_city_title);
        dialog_choose_city = builder.create();
        dialog_choose_city = builder.show();
        // Lets back and outside touches dismiss the dialog; these dismissals also reach the
        // dismiss listener, reporting -1 when no row was tapped.
        dialog_choose_city.setCancelable(true);
        linear_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog_choose_city.dismiss();
            }
        });
        // The first adapter wraps City_Posts itself, so a tap before any typing gives a position
        // in the full city list.
        adapter_city_search = new Adapter_City_Search(City_Posts, this, recycler_view, language);
        recycler_view.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setAdapter(adapter_city_search);
        //search action
        txt_search.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // A city matches when the trimmed, lower-cased query is a substring of its trimmed,
            // lower-cased name in the current language. The length check skips names shorter than
            // the trimmed query. An empty query matches every city, so clearing the box fills
            // city_array_sort with the whole list.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textlength = txt_search.getText().toString().trim().length();
                city_array_sort.clear();
                if (language.equals("fa")) {
                    for (int a = 0; a < City_Posts.size(); a++) {
                        // Example: the query " ab " trims to "ab" of length 2; a name "Tabriz" has
                        // length 6, which is at least 2, and "tabriz" contains "ab", so that city
                        // is added.
                        if (textlength <= City_Posts.get(a).getCity_name_fa().length() && City_Posts.get(a).getCity_name_fa().toLowerCase().trim().contains((txt_search.getText().toString().toLowerCase().trim())))
                            city_array_sort.add(City_Posts.get(a));
                    }
                } else {
                    for (int a = 0; a < City_Posts.size(); a++) {
                        if (textlength <= City_Posts.get(a).getCity_name_en().length() && City_Posts.get(a).getCity_name_en().toLowerCase().trim().contains((txt_search.getText().toString().toLowerCase().trim())))
                            city_array_sort.add(City_Posts.get(a));
                    }
                }
                //refresh the list again
                adapter_city_search = new Adapter_City_Search(city_array_sort, Simple_Search_Province_Activity.this, recycler_view, language);
                // A new adapter over the filtered list is set on every text change, so once the
                // user has typed, positions from the touch listener index city_array_sort.
                recycler_view.setAdapter(adapter_city_search);
                recycler_view.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
            }
        });
        // The touch listener stays on the RecyclerView across adapter swaps; it only records the
        // tapped position and dismisses, leaving the state changes to the dismiss listener.
        recycler_view.addOnItemTouchListener(new RecyclerView_Touch_Listener(this, recycler_view, new RecyclerView_Touch_Listener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                cur_city_position = position;
                dialog_choose_city.dismiss();
            }
        }));
        // Each dismissal of the dialog passes whatever position was recorded, the tapped row or
        // -1, to the callback set up by the city label handler.
        dialog_choose_city.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                dialogCallback.city_position(cur_city_position);
            }
        });
    }

    /**
     * Same flow as init_city_dialog, over province_Posts with its own title; no search hint is set
     * on this dialog's search box.
     */
    private void init_province_dialog(final ProvinceListDialogCallback dialogCallback) {
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.dialog_choose_item, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(promptsView);
        final EditText txt_search = promptsView.findViewById(R.id.txt_search);
        final TextView txt_title = promptsView.findViewById(R.id.txt_title);
        LinearLayout linear_close = promptsView.findViewById(R.id.linear_close);
        final RecyclerView recycler_view = promptsView.findViewById(R.id.recycler_view);
        province_array_sort = new ArrayList<>();
        // Reset before showing so a dismissal without a tap reports -1 to the callback.
        cur_province_position = -1;
        txt_title.setText(R.string.choose_province_dialog_title);
        dialog_choose_province = builder.create();
        dialog_choose_province = builder.show();
        dialog_choose_province.setCancelable(true);
        linear_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog_choose_province.dismiss();
            }
        });
        // Before any typing, taps give positions in province_Posts, which the callback reads when
        // province_array_sort is empty.
        adapter_province_search = new Adapter_Province_Search(province_Posts, this, recycler_view, language);
        recycler_view.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setAdapter(adapter_province_search);
        //search action
        txt_search.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Same trimmed, lower-cased substring match as the city filter, over province names in
            // the current language. An empty query refills province_array_sort with every
            // province, so clearing the box after typing still routes taps through the filtered
            // list, now in full order.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textlength = txt_search.getText().toString().trim().length();
                province_array_sort.clear();
                if (language.equals("fa")) {
                    for (int a = 0; a < province_Posts.size(); a++) {
                        if (textlength <= province_Posts.get(a).getP_name_fa().length() && province_Posts.get(a).getP_name_fa().toLowerCase().trim().contains((txt_search.getText().toString().toLowerCase().trim())))
                            province_array_sort.add(province_Posts.get(a));
                    }
                } else {
                    for (int a = 0; a < province_Posts.size(); a++) {
                        if (textlength <= province_Posts.get(a).getP_name_en().length() && province_Posts.get(a).getP_name_en().toLowerCase().trim().contains((txt_search.getText().toString().toLowerCase().trim())))
                            province_array_sort.add(province_Posts.get(a));
                    }
                }
                //refresh the list again
                adapter_province_search = new Adapter_Province_Search(province_array_sort, Simple_Search_Province_Activity.this, recycler_view, language);
                // A fresh adapter over the filtered provinces replaces the old one on every text
                // change.
                recycler_view.setAdapter(adapter_province_search);
                recycler_view.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
            }
        });
        recycler_view.addOnItemTouchListener(new RecyclerView_Touch_Listener(this, recycler_view, new RecyclerView_Touch_Listener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Records the tapped row and dismisses; the dismiss listener then hands the
                // position to the callback.
                cur_province_position = position;
                dialog_choose_province.dismiss();
            }
        }));
        dialog_choose_province.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                // Hands the recorded position, or -1, to the province label's callback on every
                // dismissal.
                dialogCallback.province_position(cur_province_position);
            }
        });
    }

    /**
     * Same flow as init_city_dialog, over Village_Posts, which holds the villages of the picked
     * city; the village label handler opens it only when a city is picked.
     */
    private void init_village_dialog(final VillageListDialogCallback dialogCallback) {
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.dialog_choose_item, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(promptsView);
        final EditText txt_search = promptsView.findViewById(R.id.txt_search);
        final TextView txt_title = promptsView.findViewById(R.id.txt_title);
        LinearLayout linear_close = promptsView.findViewById(R.id.linear_close);
        final RecyclerView recycler_view = promptsView.findViewById(R.id.recycler_view);
        village_array_sort = new ArrayList<>();
        // Reset before showing so a dismissal without a tap reports -1 to the callback.
        cur_village_position = -1;
        txt_title.setText(R.string.choose_village_dialog_title);
        txt_search.setHint(R.string.search_village_title);
        dialog_choose_village = builder.create();
        dialog_choose_village = builder.show();
        dialog_choose_village.setCancelable(true);
        linear_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog_choose_village.dismiss();
            }
        });
        // Before any typing, taps give positions in Village_Posts, which the callback reads when
        // village_array_sort is empty.
        adapter_village_search = new Adapter_Village_Search(Village_Posts, this, recycler_view, language);
        recycler_view.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setAdapter(adapter_village_search);
        //search action
        txt_search.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same trimmed, lower-cased substring filter as the city dialog, over village
                // names in the current language; an empty query puts every village into
                // village_array_sort.
                textlength = txt_search.getText().toString().trim().length();
                village_array_sort.clear();
                if (language.equals("fa")) {
                    for (int a = 0; a < Village_Posts.size(); a++) {
                        if (textlength <= Village_Posts.get(a).getV_name_fa().length() && Village_Posts.get(a).getV_name_fa().toLowerCase().trim().contains((txt_search.getText().toString().toLowerCase().trim())))
                            village_array_sort.add(Village_Posts.get(a));
                    }
                } else {
                    for (int a = 0; a < Village_Posts.size(); a++) {
                        if (textlength <= Village_Posts.get(a).getV_name_en().length() && Village_Posts.get(a).getV_name_en().toLowerCase().trim().contains((txt_search.getText().toString().toLowerCase().trim())))
                            village_array_sort.add(Village_Posts.get(a));
                    }
                }
                //refresh the list again
                adapter_village_search = new Adapter_Village_Search(village_array_sort, Simple_Search_Province_Activity.this, recycler_view, language);
                // A fresh adapter over the filtered villages replaces the old one on every text
                // change.
                recycler_view.setAdapter(adapter_village_search);
                recycler_view.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
            }
        });
        recycler_view.addOnItemTouchListener(new RecyclerView_Touch_Listener(this, recycler_view, new RecyclerView_Touch_Listener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Records the tapped row and dismisses; the dismiss listener then hands the
                // position to the callback.
                cur_village_position = position;
                dialog_choose_village.dismiss();
            }
        }));
        dialog_choose_village.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                // Hands the recorded position, or -1, to the village label's callback on every
                // dismissal.
                dialogCallback.village_position(cur_village_position);
            }
        });
    }

    /**
     * Reads the stored language code; "0" is treated as no stored choice and leaves the locale as
     * it is, while any other code is passed to Locale_Configuration. The code also stays in the
     * language field, where "fa" picks Farsi names throughout the screen.
     */
    private void init_language() {
        Database_Manager main_db = new Database_Manager(Simple_Search_Province_Activity.this);
        language = main_db.GetCurrentLang();
        if (!language.equals("0")) {
            Locale_Configuration loc = new Locale_Configuration();
            loc.set_locale(Simple_Search_Province_Activity.this, language);
        }
    }

    /**
     * Checked afresh on each call, so a connection lost after the screen opened is noticed on the
     * next online search tap.
     */
    private boolean check_internet() {
        Check_Internet_Status internet_status = new Check_Internet_Status();
        return internet_status.checkIt(Simple_Search_Province_Activity.this);
    }

    @Override
    protected void onPause() {
        // Runs on every pause, including when a search screen opens. It saves the current ids as
        // the default only while no default province is stored, using level codes 0, 1 and 2 for
        // province, city and village and skipping levels whose id is 0. Once a default province
        // exists, later picks on this screen are not saved here.
        super.onPause();
        //store the current selection as default when no default province is saved
        Database_Manager db = new Database_Manager(this);
        Default_Position_Model default_position_model = new Default_Position_Model();
        try {
            default_position_model = db.GetDefaultPosition();
            // Saving happens only when a default position row was returned; any exception from the
            // database is printed and the pause goes on.
            if (default_position_model != null) {
                if (default_position_model.getProvince_id() <= 0) {
                    if (cur_province_id != 0)
                        db.Update_TBL_Default_Position_Setting(0, cur_province_id);
                    if (cur_city_id != 0)
                        db.Update_TBL_Default_Position_Setting(1, cur_city_id);
                    if (cur_village_id != 0)
                        db.Update_TBL_Default_Position_Setting(2, cur_village_id);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // Releases the click guard, which the handlers that start another activity leave set, so
        // returning to this screen makes it tappable again.
        super.onResume();
        clicked = false;
    }

    /**
     * Gets the tapped row of the city dialog, or -1 when it closed without a tap; the index refers
     * to city_array_sort if the user typed, otherwise to City_Posts.
     */
    interface CityListDialogCallback {
        void city_position(int dialog_index);
    }

    /**
     * Gets the tapped row of the province dialog, or -1 when it closed without a tap; the index
     * refers to province_array_sort if the user typed, otherwise to province_Posts.
     */
    interface ProvinceListDialogCallback {
        void province_position(int dialog_index);
    }

    /**
     * Gets the tapped row of the village dialog, or -1 when it closed without a tap; the index
     * refers to village_array_sort if the user typed, otherwise to Village_Posts.
     */
    interface VillageListDialogCallback {
        void village_position(int dialog_index);
    }
}
