/*
 * Shows the newcomers layout under a toolbar whose back arrow closes the screen. onCreate applies
 * the stored locale before super.onCreate and inflation, then finds the toolbar and only then
 * installs it as the action bar.
 */
package com.calsaro.app.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.Locale_Configuration;
import com.calsaro.app.R;

import java.util.Objects;

public class To_Newcommers_Activity extends AppCompatActivity {

    private Toolbar toolbar;

    /**
     * A stored language of "0" leaves the current locale untouched.
     */
    private void init_language() {
        String language;
        Database_Manager database_manager = new Database_Manager(this);
        language = database_manager.GetCurrentLang();
        if (!language.equals("0"))
            new Locale_Configuration().set_locale(this, language);
    }

    /**
     * Needs init_views to have run, since it reads the toolbar field set there; the shown arrow
     * finishes the activity when tapped.
     */
    private void init_toolbar() {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.to_newcommers_title);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void init_views() {
        toolbar = findViewById(R.id.toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        init_language();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_newcommers);
        init_views();
        init_toolbar();
    }
}
