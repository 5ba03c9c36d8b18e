/*
 * Shows the welcome screen. It applies the language stored in the database, inflates the layout,
 * and then sets up the toolbar with a title and a back arrow that closes the screen. onCreate runs
 * these steps in the order language, views, toolbar.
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

public class Welcome_Activity extends AppCompatActivity {
    private Toolbar toolbar;


    /**
     * init language
     */

    private void init_language() {
        Database_Manager database_manager = new Database_Manager(Welcome_Activity.this);
        String current_lang = database_manager.GetCurrentLang();

        // A stored value of "0" skips set_locale and leaves the current configuration as it is.
        if(!current_lang.equals("0")){
            Locale_Configuration locale_configuration = new Locale_Configuration();
            locale_configuration.set_locale(Welcome_Activity.this,current_lang);
        }
    }


    /**
     * init toolbar
     */

    private void init_toolbar() {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.welcome_title);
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
        // This runs before super.onCreate and setContentView, so any locale change is in place
        // before the layout and title strings are loaded.
        init_language();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // init_views must come first because it assigns toolbar, which init_toolbar would
        // otherwise hand to setSupportActionBar as null.
        init_views();
        init_toolbar();

    }
}
