/*
 * Lets the user set search filters and opens the group results screen with them as intent extras.
 * Meeting type, gender, properties and weekday choices become short codes or literal text, and two
 * fields take a start and end time from a 24-hour picker. The search_type and id values from the
 * launching intent are forwarded unchanged. A shared clicked flag blocks a second picker or search
 * launch until the picker is dismissed or the screen pauses.
 */
package com.calsaro.app.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.Locale_Configuration;
import com.calsaro.app.R;
import com.google.android.material.button.MaterialButton;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

public class Advanced_Search_Activity extends AppCompatActivity {

    /**
     * Read only when the search button is pressed; init_views checks all four boxes by default, so
     * an untouched form asks for every meeting type and gender.
     */
    private CheckBox chk_close, chk_open, chk_male, chk_female;
    /**
     * Checked in the order indoor, wheelchair, both, all when building the properties extra;
     * rdu_all starts checked.
     */
    private RadioButton rdu_all, rdu_indoor, rdu_wheelchair, rdu_i_w;

    /**
     * Filled from the launching intent in onCreate and passed on as search_type and id;
     * getStringExtra gives null for an absent extra, and that null is forwarded.
     */
    private String search_type ="", id_type="";

    /**
     * Guard shared by both time fields and the search button so that only one picker or search
     * launch runs at a time; the picker's dismiss listener and onPause clear it.
     */
    private Boolean clicked = false;

    /**************************************** Start : dialog TimePicker LightTheme *****************************************************************/
    private void dialogTimePickerLight(TextView txt ,final boolean is_start) {

        // Get Current Time
        final Calendar c = Calendar.getInstance();
        // The picker opens at the current hour and minute in 24-hour mode, and the chosen time
        // replaces the text of one of the two time fields.
        TimePickerDialog tpd = TimePickerDialog.newInstance(
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                        // Each part is padded to two digits, so hour 9 and minute 5 become "09:05"
                        // while 14 and 30 stay "14:30"; seconds are ignored.
                        String minutestr,hourstr;
                        if(minute<10)
                            minutestr = "0"+String.valueOf(minute);
                        else
                            minutestr = String.valueOf(minute);

                        if(hourOfDay<10)
                            hourstr = "0"+String.valueOf(hourOfDay);
                        else
                            hourstr = String.valueOf(hourOfDay);

                        // is_start picks the field: true writes the start time, false the end
                        // time.
                        if (is_start){
                            TextView txtStartTime = findViewById(R.id.txt_start_time);
                            txtStartTime.setText(hourstr+":"+minutestr);
                        }else {
                            TextView txtEndTime = findViewById(R.id.txt_end_time);
                            txtEndTime.setText(hourstr+":"+minutestr);
                        }

                    }
                },
                c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE),
                true); // true for 24 hour, false for 12 hour


        tpd.setThemeDark(false); // set light theme
        tpd.setAccentColor(getResources().getColor(R.color.colorPrimary));  // set primary them color
        tpd.show(getSupportFragmentManager(), "Timepickerdialog");

        // Runs on every dismiss, whether a time was set or the dialog was cancelled, so either
        // time field can open the picker again.
        tpd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                clicked = false;
            }
        });

    }
    /**************************************** End : dialog TimePicker LightTheme *******************************************************************/

    /**
     * Set language
     */
    private void init_language() {

        String lang;
        Database_Manager dbManagr;
        Locale_Configuration LocConfig;

        dbManagr = new Database_Manager(this);

        lang = dbManagr.GetCurrentLang();

        // A stored value of "0" keeps the default locale; any other value is handed to the locale
        // helper, and onCreate calls this before setContentView so the layout is inflated after
        // the change.
        if (!lang.equals("0")) {
            LocConfig = new Locale_Configuration();
            LocConfig.set_locale(this, lang);
        }

    }

    private void init_views() {

        ImageView img_back = findViewById(R.id.img_back);

        chk_close = findViewById(R.id.chk_closed);
        chk_open = findViewById(R.id.chk_open);
        chk_male = findViewById(R.id.chk_male);
        chk_female = findViewById(R.id.chk_female);
        rdu_all = findViewById(R.id.rdu_all);
        rdu_indoor = findViewById(R.id.rdu_indoor);
        rdu_wheelchair = findViewById(R.id.rdu_wheelchair);
        rdu_i_w = findViewById(R.id.rdu_indoor_wheelchair);
        TextView txtStartTime = findViewById(R.id.txt_start_time);
        TextView txtEndTime = findViewById(R.id.txt_end_time);

        MaterialButton btnAdvancedSearch = findViewById(R.id.btn_advancedSearch);
        MaterialButton btnCancel = findViewById(R.id.btn_cancel_action);

        // set Default Value
        chk_close.setChecked(true);
        chk_open.setChecked(true);
        chk_male.setChecked(true);
        chk_female.setChecked(true);
        rdu_all.setChecked(true);

        /*****************  Start action of buttons *****************************************/
        // ---------- Click event On Back Button
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    finish();
            }
        });

        // ---------- Click event On Start Time
        txtStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while a picker or search launch is already in progress.
                if (!clicked) {
                    clicked = true;
                    dialogTimePickerLight((TextView)v , true);
                }
            }
        });
        // ---------- Click event On End Time
        txtEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clicked) {
                    clicked = true;
                    dialogTimePickerLight((TextView)v , false);
                }
            }
        });

        // ---------- Click event On AdvancedSearch Button
        btnAdvancedSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!clicked) {
                    // Stays true after the results screen starts until onPause clears it, so a
                    // quick second tap cannot start a duplicate search.
                    clicked = true;
                    // sending params to group list for results
                    Intent intent = new Intent(Advanced_Search_Activity.this, Group_List_Activity.class);
                    intent.putExtra("search_type", search_type);
                    intent.putExtra("id", id_type);
                    // is advanced
                    intent.putExtra("is_advanced", "1");
                    // closed or open
                    String noeJalseh ="";
                    // Both boxes checked sends "2", closed only "0", open only "1"; with both
                    // unchecked noeJalseh stays the empty string.
                    if (chk_close.isChecked() && chk_open.isChecked()){
                        // all
                        noeJalseh = "2";
                    }else if (chk_close.isChecked() && !chk_open.isChecked()){
                        // closed
                        noeJalseh = "0";
                    }else if (!chk_close.isChecked() && chk_open.isChecked()){
                        // open
                        noeJalseh = "1";
                    }
                    intent.putExtra("noeJalseh", noeJalseh);
                    // male , female
                    String jensiat ="";
                    // Both checked sends the same literal used for all properties and all days,
                    // male only "0", female only "1"; with both unchecked an empty string is sent.
                    if (chk_male.isChecked() && chk_female.isChecked()){
                        // all
                        jensiat = "همه";
                    }else if (chk_male.isChecked() && !chk_female.isChecked()){
                        // male
                        jensiat = "0";
                    }else if (!chk_male.isChecked() && chk_female.isChecked()){
                        // female
                        jensiat = "1";
                    }
                    intent.putExtra("jensiat", jensiat);
                    // Properties
                    if (rdu_indoor.isChecked()){
                        // indoor
                        intent.putExtra("properties", "مسقف");
                    }else if (rdu_wheelchair.isChecked()){
                        // wheelchair accessible
                        intent.putExtra("properties", "ویلچر رو");
                    }else if (rdu_i_w.isChecked()){
                        // indoor and wheelchair accessible
                        intent.putExtra("properties", "مسقف , ویلچر رو");
                    }else if (rdu_all.isChecked()){
                        // all
                        intent.putExtra("properties", "همه");
                    }
                    // time start and end
                    TextView txtStartTime = findViewById(R.id.txt_start_time);
                    TextView txtEndTime = findViewById(R.id.txt_end_time);
                    // getText returns a CharSequence, so these extras are stored as CharSequence
                    // rather than String; until a time is picked they carry the fields' layout
                    // text.
                    intent.putExtra("timeStart", txtStartTime.getText());
                    intent.putExtra("timeEnd", txtEndTime.getText());
                    // day
                    int day_index = 0;
                    Spinner spn_day = findViewById(R.id.spn_dayInWeek);
                    day_index = spn_day.getSelectedItemPosition();
                    // spinner position 0 is "all", positions 1..7 map to day codes 0..6
                    String day = "";
                    // For example spinner position 4 sends "3"; a position outside 0..7, such as
                    // -1 when nothing is selected, leaves day as the empty string.
                    switch (day_index) {
                        case 0:
                            // all
                            day = "همه";
                            break;
                        case 1:
                            day = "0";
                            break;
                        case 2:
                            day = "1";
                            break;
                        case 3:
                            day = "2";
                            break;
                        case 4:
                            day = "3";
                            break;
                        case 5:
                            day = "4";
                            break;
                        case 6:
                            day = "5";
                            break;
                        case 7:
                            day = "6";
                            break;
                    }
                    intent.putExtra("day", day);
                    // sending params

                    startActivity(intent);
                }
            }
        });

        // ---------- Click event On Cancel Button
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // For Set Language
        init_language();

        // The locale from init_language is already applied when super.onCreate runs and the layout
        // is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced_search);

        Intent i = getIntent();
        // Must be read before init_views, whose search listener forwards these values.
        id_type = i.getStringExtra("id");
        search_type = i.getStringExtra("search_type");

        // init
        init_views();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground resets the guard so the time fields and search button respond
        // again when the user returns.
        clicked = false;
    }
}
