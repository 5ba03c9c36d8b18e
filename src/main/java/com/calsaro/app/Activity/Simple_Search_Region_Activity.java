/*
 * Lets the user pick a region from a spinner and an area from a searchable dialog, then opens a
 * group list or an advanced search for that area. onCreate applies the stored locale, then
 * check_update either builds the screen or leaves it when the database holds no provinces. The
 * spinner loads the chosen region's areas into Area_Posts; the dialog filters them into
 * area_array_sort and returns a tapped position through AreaListDialogCallback, which is mapped
 * back to cur_area_id. A shared clicked flag keeps a second tap from starting another dialog or
 * screen until the first action ends.
 */
package com.calsaro.app.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsaro.app.Adapter.Adapter_Area_Search;
import com.calsaro.app.Adapter.Adapter_Region;
import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.Check_Internet_Status;
import com.calsaro.app.Java_Class.Locale_Configuration;
import com.calsaro.app.Java_Class.RecyclerView_Touch_Listener;
import com.calsaro.app.Java_Class.Update_Task1;
import com.calsaro.app.Model.Area_Post;
import com.calsaro.app.Model.Region_Post;
import com.calsaro.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class Simple_Search_Region_Activity extends AppCompatActivity {

    private AlertDialog dialog_choose_area;
    private TextView txt_area;
    /**
     * Set on the first tap of the search, advanced search or area control, and cleared when that
     * action fails, when the area dialog reports back, or in onResume, so repeated taps do nothing
     * meanwhile.
     */
    private Boolean clicked = false;
    /**
     * Zero ids mean nothing is chosen, and both search actions and the area control test for that.
     * cur_area_position stays -1 until a row in the open dialog is tapped; textlength holds the
     * trimmed length of the last search text.
     */
    private int current_region_id = 0, cur_area_id = 0, textlength = 0, cur_area_position = -1;
    private Adapter_Area_Search adapter_area_search;
    private ArrayList<Region_Post> Region_Posts;
    /**
     * Area_Posts holds every area of the selected region; area_array_sort holds the matches for
     * the current search text and stays empty until the user types in the open dialog.
     */
    private ArrayList<Area_Post> Area_Posts, area_array_sort;
    private String language = "", cur_area_title;

    /**
     * Only a non-zero province count builds the screen; otherwise, with a connection an update
     * task is started and this screen closes, and without one the no-internet screen opens with
     * "meetings_region" under "activity".
     */
    private void check_update() {
        Database_Manager database_manager = new Database_Manager(this);
        if (database_manager.GetProvinceCount() > 0) {
            init_views();
        } else {
            if (check_internet()) {
                new Update_Task1(this).execute();
                Snackbar.make(findViewById(android.R.id.content), R.string.m_error_loding_data, Snackbar.LENGTH_SHORT).show();
                finish();
            } else {
                Intent intent = new Intent(this, No_Internet_Activity.class);
                intent.putExtra("activity", "meetings_region");
                finish();
                startActivity(intent);
            }
        }
    }

    private boolean check_internet() {
        return new Check_Internet_Status().checkIt(this);
    }

    /**
     * Builds and shows the area chooser over Area_Posts and reports back through the callback once
     * the dialog is dismissed by any means. The filtered list and picked position are reset first,
     * so nothing from an earlier dialog carries into this one.
     */
    private void init_area_dialog(AreaListDialogCallback areaListDialogCallback) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_item, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);

        final EditText txt_search = view.findViewById(R.id.txt_search);
        TextView txt_title = view.findViewById(R.id.txt_title);
        LinearLayout linear_close = view.findViewById(R.id.linear_close);
        RecyclerView recycler = view.findViewById(R.id.recycler_view);

        area_array_sort = new ArrayList<>();
        cur_area_position = -1;

        txt_title.setText(R.string.choose_area_dialog_title);
        txt_search.setHint(R.string.search_area_title);

        dialog_choose_area = builder.create();
        dialog_choose_area = builder.show();
        dialog_choose_area.setCancelable(true);

        linear_close.setOnClickListener(v -> dialog_choose_area.dismiss());

        // set data and list adapter
        adapter_area_search = new Adapter_Area_Search(Area_Posts, this, recycler, language);
        recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setAdapter(adapter_area_search);

        // Each keystroke rebuilds area_array_sort from Area_Posts and installs a new adapter for
        // it, so from then on row positions index area_array_sort, not Area_Posts.
        txt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length check skips names shorter than the query, which cannot contain it.
                // Matching is a case-insensitive substring test on trimmed text, using the _fa
                // name when language is "fa" and the _en name otherwise; for example "teh" matches
                // "Tehran" because "tehran" contains "teh". Clearing the box gives length 0 and an
                // empty query, which every name contains, so the full list comes back.
                textlength = txt_search.getText().toString().trim().length();
                area_array_sort.clear();
                if (language.equals("fa")) {
                    for (int i = 0; i < Area_Posts.size(); i++) {
                        if (textlength <= Area_Posts.get(i).getArea_name_fa().length()) {
                            if (Area_Posts.get(i).getArea_name_fa().toLowerCase().trim().contains(txt_search.getText().toString().toLowerCase().trim())) {
                                area_array_sort.add(Area_Posts.get(i));
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < Area_Posts.size(); i++) {
                        if (textlength <= Area_Posts.get(i).getArea_name_en().length()) {
                            if (Area_Posts.get(i).getArea_name_en().toLowerCase().trim().contains(txt_search.getText().toString().toLowerCase().trim())) {
                                area_array_sort.add(Area_Posts.get(i));
                            }
                        }
                    }
                }
                adapter_area_search = new Adapter_Area_Search(area_array_sort, Simple_Search_Region_Activity.this, recycler, language);
                recycler.setAdapter(adapter_area_search);
                recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        recycler.addOnItemTouchListener(new RecyclerView_Touch_Listener(this, recycler, new RecyclerView_Touch_Listener.ClickListener() {
            @Override
            public void onClick(View view1, int position) {
                // The position is only stored here. The callback fires from the dismiss listener,
                // so closing the dialog any other way reports -1.
                cur_area_position = position;
                dialog_choose_area.dismiss();
            }
        }));

        dialog_choose_area.setOnDismissListener(dialog -> {
            // report the chosen position (-1 if nothing was picked)
            areaListDialogCallback.area_position(cur_area_position);
        });
    }

    /**
     * language also decides which name field the adapters and searches use, so it must be read
     * before init_views runs; a stored "0" leaves the current locale untouched.
     */
    private void init_language() {
        Database_Manager database_manager = new Database_Manager(this);
        language = database_manager.GetCurrentLang();
        if (!language.equals("0"))
            new Locale_Configuration().set_locale(this, language);
    }

    /**
     * Areas are not loaded here; the spinner listener fills Area_Posts whenever a region is
     * selected.
     */
    private void init_views() {
        ImageView back_button = findViewById(R.id.img_back);
        Spinner spinner = findViewById(R.id.spinner_region);
        MaterialButton search_button = findViewById(R.id.btn_simple_search);
        LinearLayout ad_search_layout = findViewById(R.id.linear_ad_search);
        Region_Posts = new ArrayList<>();
        Area_Posts = new ArrayList<>();
        txt_area = findViewById(R.id.txt_area);
        back_button.setOnClickListener(v -> this.finish());
        // Both search actions need a chosen area and pass its id as a string under "id"; with none
        // chosen they show a prompt and clear clicked so the user can try again. After a
        // successful start clicked stays set until onResume.
        ad_search_layout.setOnClickListener(v -> {
            if (!clicked) {
                clicked = true;
                if (cur_area_id != 0) {
                    Intent intent = new Intent(this, Advanced_Search_Activity.class);
                    intent.putExtra("id", String.valueOf(cur_area_id));
                    intent.putExtra("search_type", "nah");
                    startActivity(intent);
                } else {
                    Snackbar.make(findViewById(android.R.id.content), R.string.m_choose, Snackbar.LENGTH_SHORT).show();
                    clicked = false;
                }
            }
        });
        search_button.setOnClickListener(v -> {
            if (!clicked) {
                clicked = true;
                if (cur_area_id != 0) {
                    Intent intent = new Intent(this, Group_List_Activity.class);
                    intent.putExtra("id", String.valueOf(cur_area_id));
                    intent.putExtra("search_type", "nah");
                    intent.putExtra("is_advanced", "0");
                    startActivity(intent);
                } else {
                    Snackbar.make(findViewById(android.R.id.content), R.string.m_choose, Snackbar.LENGTH_SHORT).show();
                    clicked = false;
                }
            }
        });

        Database_Manager database_manager = new Database_Manager(this);
        Region_Posts = database_manager.GetRegionList();

        // A list of exactly one region closes the screen with a load error; with more, index 1 is
        // selected at start rather than 0. An empty list leaves the spinner without an adapter.
        if (Region_Posts.size() == 1) {
            Snackbar.make(findViewById(android.R.id.content), R.string.m_error_loding_data, Snackbar.LENGTH_SHORT).show();
            finish();
        } else if (Region_Posts.size() > 1) {
            spinner.setAdapter(new Adapter_Region(this, Region_Posts, language));
            spinner.setSelection(1);
        }

        // The dialog opens only once a region is set, and its callback clears clicked before
        // mapping the position. If the user never typed, area_array_sort is empty and the position
        // indexes Area_Posts; after typing it indexes area_array_sort.
        txt_area.setOnClickListener(v -> {
            if (!clicked) {
                clicked = true;
                if (current_region_id != 0) {
                    init_area_dialog(area_position -> {
                        clicked = false;
                        if (area_position != -1) {
                            // Position 0 is handled apart: with an empty filtered list it clears
                            // the choice instead of reading Area_Posts, and with a filtered list
                            // an id of 0 shows the prompt. For example, tapping position 3 without
                            // typing reads id and title from Area_Posts.get(3), and the title is
                            // shown only if that id is non-zero.
                            if (area_position == 0) {
                                if (area_array_sort.size() > 0) {
                                    cur_area_id = area_array_sort.get(area_position).getArea_id();
                                    if (cur_area_id == 0) {
                                        txt_area.setText(R.string.choose_area);
                                    } else {
                                        if (language.equals("fa"))
                                            cur_area_title = area_array_sort.get(area_position).getArea_name_fa();
                                        else
                                            cur_area_title = area_array_sort.get(area_position).getArea_name_en();

                                        txt_area.setText(cur_area_title);
                                    }
                                } else {
                                    txt_area.setText(R.string.choose_area);
                                    cur_area_id = 0;
                                }
                            } else {
                                if (area_array_sort.size() > 0) {
                                    cur_area_id = area_array_sort.get(area_position).getArea_id();

                                    if (language.equals("fa"))
                                        cur_area_title = area_array_sort.get(area_position).getArea_name_fa();
                                    else
                                        cur_area_title = area_array_sort.get(area_position).getArea_name_en();

                                    if (cur_area_id != 0)
                                        txt_area.setText(cur_area_title);
                                } else {
                                    cur_area_id = Area_Posts.get(area_position).getArea_id();

                                    if (language.equals("fa"))
                                        cur_area_title = Area_Posts.get(area_position).getArea_name_fa();
                                    else
                                        cur_area_title = Area_Posts.get(area_position).getArea_name_en();

                                    if (cur_area_id != 0)
                                        txt_area.setText(cur_area_title);
                                }
                            }
                        } else {
                            // Closing the dialog without a tap reports -1, which drops any earlier
                            // choice and restores the prompt.
                            if (cur_area_id != 0) {
                                txt_area.setText(R.string.choose_area);
                                cur_area_id = 0;
                            }
                        }
                    });
                } else {
                    Snackbar.make(findViewById(android.R.id.content), R.string.m_error_choose_area, Snackbar.LENGTH_SHORT).show();
                    clicked = false;
                }
            }
        });

        // Each region change reloads its areas with the "dialog" argument and resets the chosen
        // area, so a stale area id is never kept across regions.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                Area_Posts.clear();
                current_region_id = Region_Posts.get(position).getRegion_id();
                Database_Manager database_manager = new Database_Manager(Simple_Search_Region_Activity.this);
                Area_Posts = database_manager.GetAreaList(current_region_id, "dialog");
                cur_area_id = 0;
                txt_area.setText(R.string.choose_area);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Returning from a started screen re-enables the search actions and the area control.
     */
    @Override
    protected void onResume() {
        super.onResume();
        clicked = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate and setContentView so the inflated layout
        // uses the stored language.
        init_language();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_search_region);
        check_update();
    }

    /**
     * Receives the tapped row index from the area dialog, or -1 when it closed without a tap.
     */
    interface AreaListDialogCallback {
        void area_position(int position);
    }
}
