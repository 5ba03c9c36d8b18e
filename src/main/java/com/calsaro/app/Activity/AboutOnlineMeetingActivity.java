/*
 * Shows a static about screen for online meetings, which the online-meeting menu's about card
 * opens. onCreate applies any stored language, inflates the layout, finds the toolbar, and sets
 * its title and an up arrow that closes the screen.
 */
package com.calsaro.app.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.Locale_Configuration;
import com.calsaro.app.R;

import java.util.Objects;

public class AboutOnlineMeetingActivity extends AppCompatActivity {
    private Toolbar toolbar;

    /**
     * A stored code of "0" skips set_locale, leaving the current locale in place.
     */
    private void init_language() {
        String language_string = new Database_Manager(this).GetCurrentLang();
        if (!language_string.equals("0")) {
            new Locale_Configuration().set_locale(this, language_string);
        }
    }

    private void init_toolbar() {
        setSupportActionBar(this.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.about_onlineMeeting);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutOnlineMeetingActivity.this.finish();
            }
        });
    }

    private void init_views() {
        this.toolbar = findViewById(R.id.toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so the chosen locale is applied before the
        // layout's strings load. init_views must then precede init_toolbar, which uses the toolbar
        // that init_views assigns.
        init_language();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_online_meeting);
        init_views();
        init_toolbar();
    }
}
