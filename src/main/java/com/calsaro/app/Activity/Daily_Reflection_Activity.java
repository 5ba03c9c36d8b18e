/*
 * Shows one reflection per page in a ViewPager and opens on today's entry. onCreate applies the
 * stored language, cancels notification 1, and computes today's Gregorian and Persian day and
 * month. It maps these through Database_Manager to a reflection id, and the page index is that id
 * minus one. The date icon opens a Persian picker when the language is "fa" and a Gregorian
 * spinner picker otherwise; either selection rebuilds the adapter and jumps to the matching page.
 * A lookup result of -1000 shows an error and closes the screen.
 */
package com.calsaro.app.Activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calsaro.app.Adapter.Adapter_Daily_Reflection;
import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.Calendar_Tools;
import com.calsaro.app.Java_Class.Locale_Configuration;
import com.calsaro.app.R;
import com.google.android.material.snackbar.Snackbar;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import ir.hamsaa.persiandatepicker.Listener;
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.util.Calendar;
import java.util.Objects;

public class Daily_Reflection_Activity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener,
        DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    /**
     * Language code read from the database. "0" means none is stored, and "fa" selects the Persian
     * calendar for both the start page and the picker.
     */
    private String lang = "0";
    private Toolbar toolbar;
    private ViewPager viewPager;
    private FragmentPagerAdapter adapterViewPager;
    /**
     * Set when the date icon starts opening a picker; the picker callbacks and the cancel and
     * dismiss handlers clear it.
     */
    private Boolean clicked = false;
    /**
     * The j_ fields hold today's Persian day and month and the m_ fields the Gregorian ones, all
     * 1-based; current_r_id is the last looked-up reflection id.
     */
    private int j_month, j_day, m_day, m_month, current_r_id;

    private void init_date() {

        Calendar mCalendar = Calendar.getInstance();
        m_day = mCalendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so 1 is added: March comes back as 2 and is stored as 3.
        m_month = mCalendar.get(Calendar.MONTH) + 1;
        int m_year = mCalendar.get(Calendar.YEAR);

        Calendar_Tools ct = new Calendar_Tools();
        // Calendar_Tools converts the Gregorian date and exposes the Persian day and month through
        // getters; the Persian year is not kept.
        ct.GregorianToPersian(m_year, m_month, m_day);
        j_day = ct.getDay();
        j_month = ct.getMonth();

    }

    private void init_gregorian_date() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Passes the zero-based month straight on, matching the builder, which also takes Calendar
        // month constants.
        showDate(year, month, day);
    }

    private void init_language() {
        Database_Manager dm = new Database_Manager(this);
        lang = dm.GetCurrentLang();
        if (!lang.equals("0")) {
            new Locale_Configuration().set_locale(Daily_Reflection_Activity.this, lang);
        }
    }

    private void init_persian_date() {
        // Loads the font from the app's assets for the Persian picker's text.
        Typeface iranSans = Typeface.createFromAsset(getAssets(), "iran_sans_mobile.ttf");

        PersianDatePickerDialog picker = new PersianDatePickerDialog(this)
                .setPositiveButtonString(getResources().getString(R.string.done))
                .setNegativeButton(getResources().getString(R.string.cancel_main))
                .setMinYear(-1)
                .setMaxYear(-1)
                .setPickerBackgroundDrawable(com.wdullaer.materialdatetimepicker.R.color.mdtp_white)
                .setTitleColor(getResources().getColor(R.color.overlay_dark_90))
                .setActionTextColor(getResources().getColor(R.color.overlay_dark_90))
                .setTypeFace(iranSans)
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {
                        clicked = false;
                        int selected_j_day = persianCalendar.getPersianDay();
                        int selected_j_month = persianCalendar.getPersianMonth();
                        // A fresh adapter is set before the jump, so the pager is rebuilt for
                        // every selection.
                        adapterViewPager = new Adapter_Daily_Reflection(getSupportFragmentManager(), lang);
                        viewPager.setAdapter(adapterViewPager);

                        Database_Manager dm = new Database_Manager(Daily_Reflection_Activity.this);
                        current_r_id = dm.GetReflectionId_fa(selected_j_day, selected_j_month);
                        if (current_r_id != -1000) {
                            // Reflection ids start at 1 while pages start at 0, so id 45 opens
                            // page 44.
                            viewPager.setCurrentItem(current_r_id - 1);
                        } else {
                            Snackbar.make(findViewById(android.R.id.content), R.string.m_error_in_reflection, Snackbar.LENGTH_SHORT).show();
                            finish();
                        }
                    }

                    @Override
                    public void onDismissed() {
                        clicked = false;
                    }

                });
        picker.show();
        clicked = false;
    }

    private void init_toolbar() {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.daily_reflection);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Picks the lookup by language so the start page matches the calendar the reader sees. "fa"
     * uses today's Persian date; any other value uses the Gregorian date.
     */
    private void init_viewpager() {

        adapterViewPager = new Adapter_Daily_Reflection(getSupportFragmentManager(), lang);
        viewPager.setAdapter(adapterViewPager);

        Database_Manager dm = new Database_Manager(Daily_Reflection_Activity.this);
        if (lang.equals("fa")) {
            current_r_id = dm.GetReflectionId_fa(j_day, j_month);
        } else {
            current_r_id = dm.GetReflectionId_en(m_day, m_month);
        }

        // -1000 is treated as no match for the date; the screen then reports it and closes.
        if (current_r_id != -1000) {
            viewPager.setCurrentItem(current_r_id - 1);
        } else {
            Snackbar.make(findViewById(android.R.id.content), R.string.m_error_in_reflection, Snackbar.LENGTH_SHORT).show();
            finish();
        }
    }

    private void init_views() {
        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.view_pager);
        ImageView img_Date = findViewById(R.id.img_date);

        img_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while a picker is being opened.
                if (!clicked) {
                    clicked = true;
                    if (lang.equals("fa")) {
                        init_persian_date();
                    } else {
                        init_gregorian_date();
                    }
                }

            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        clicked = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the stored locale is in effect when the layout is
        // inflated.
        init_language();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_reflection);

        // Cancels the notification posted under id 1, so opening this screen clears it.
        final NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(1);

        // init_date must run before init_viewpager, which reads the day and month it sets;
        // init_views must run before the toolbar and pager setup that use its views.
        init_date();
        init_views();
        init_toolbar();
        init_viewpager();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        clicked = false;
        adapterViewPager = new Adapter_Daily_Reflection(getSupportFragmentManager(), lang);
        viewPager.setAdapter(adapterViewPager);

        int selected_day = dayOfMonth;
        // The spinner picker reports a zero-based month; adding one gives the 1-based month the
        // lookup expects, so 11 becomes 12 for December.
        int selected_month = monthOfYear + 1;

        Database_Manager dm = new Database_Manager(Daily_Reflection_Activity.this);

        current_r_id = dm.GetReflectionId_en(selected_day, selected_month);
        if (current_r_id != -1000) {
            viewPager.setCurrentItem(current_r_id - 1);
        } else {
            Snackbar.make(findViewById(android.R.id.content), R.string.m_error_in_reflection, Snackbar.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        clicked = false;
    }


    /**
     * Builds the spinner picker on the given date, limited to January 1 through December 31 of
     * that same year. This activity receives the chosen date in onDateSet.
     */
    void showDate(int year, int monthOfYear, int dayOfMonth) {
        new SpinnerDatePickerDialogBuilder()
                .context(this)
                .callback(this)
                .spinnerTheme(R.style.RebinGroupPickerStyle)
                .defaultDate(year, monthOfYear, dayOfMonth)
                .showTitle(true)
                .maxDate(year, Calendar.DECEMBER, 31)
                .minDate(year, Calendar.JANUARY, 1)
                .build()
                .show();
        clicked = false;
    }

}
