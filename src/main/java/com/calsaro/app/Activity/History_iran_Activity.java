/*
 * Shows a static screen whose content comes from the activity_history_iran layout. onCreate sets
 * the stored locale before super.onCreate so resources resolve in that language. It then binds the
 * toolbar as the action bar, with an up arrow and a navigation click that close the screen.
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

public class History_iran_Activity extends AppCompatActivity {

    private Toolbar toolbar;

    /**
     * Leaves the locale alone when the stored language is "0".
     */
    private void init_language() {
        Database_Manager databaseManager = new Database_Manager(this);
        String current_lang = databaseManager.GetCurrentLang();
        if (!current_lang.equals("0")) {
            Locale_Configuration langSet = new Locale_Configuration();
            langSet.set_locale(this, current_lang);
        }
    }


    /**
     * toolbar must already be bound by init_views; requireNonNull throws if setSupportActionBar
     * left no action bar.
     */
    private void init_toolbar() {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.history_iran_title);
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


    private void init_views() {
        toolbar = findViewById(R.id.toolbar);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        init_language();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_iran);

        init_views();
        init_toolbar();

    }

}
