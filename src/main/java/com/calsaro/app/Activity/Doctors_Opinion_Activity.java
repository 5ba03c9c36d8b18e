/*
 * Presents a fixed screen with a toolbar titled from the_doctors_opinion_title and a back arrow
 * that finishes the activity. The language stored in the local database is applied first, so the
 * page appears in that language.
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

public class Doctors_Opinion_Activity extends AppCompatActivity {


    private Toolbar toolbar;

    /**
     * A stored "0" keeps the current locale; any other language code is applied through
     * Locale_Configuration.
     */
    private void init_language() {
        Database_Manager dm = new Database_Manager(this);
        String lang = dm.GetCurrentLang();
        if (!lang.equals("0")) {
            new Locale_Configuration().set_locale(Doctors_Opinion_Activity.this, lang);
        }
    }

    /**
     * Installs the toolbar as the action bar with its title, and lets its up arrow close the
     * screen.
     */
    private void init_toolbar() {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.the_doctors_opinion_title);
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
        toolbar = findViewById(R.id.toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Comes before super.onCreate and setContentView so that the layout is inflated under the
        // stored locale.
        init_language();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctors_opinion);
        init_views();
        init_toolbar();
    }
}
