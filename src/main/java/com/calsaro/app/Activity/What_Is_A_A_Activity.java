/*
 * Opens a screen titled with the alcoholics_anonymous_title string. It applies the stored language
 * before anything is inflated, loads the layout, and makes the toolbar's back arrow close the
 * screen.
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

public class What_Is_A_A_Activity extends AppCompatActivity {
    private Toolbar toolbar;


    /**
     * init language
     */

    private void init_language() {
        Database_Manager Dm = new Database_Manager(What_Is_A_A_Activity.this);
        String current_lang = Dm.GetCurrentLang();

        // When GetCurrentLang returns "0", set_locale is not called and the configuration is left
        // unchanged.
        if(!current_lang.equals("0")){
            Locale_Configuration lc = new Locale_Configuration();
            lc.set_locale(What_Is_A_A_Activity.this,current_lang);
        }
    }


    /**
     * init toolbar
     */

    private void init_toolbar() {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.alcoholics_anonymous_title);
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
     * init views
     */

    private void init_views() {
        toolbar = findViewById(R.id.toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is set ahead of super.onCreate and setContentView so that the layout and the
        // toolbar title are read with the chosen language.
        init_language();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_what_is_a_a);
        // This order matters because init_toolbar uses the toolbar field that init_views fills in.
        init_views();
        init_toolbar();

    }
}
