/*
 * Shows a fixed contact screen under a toolbar whose back arrow closes it. onCreate applies the
 * stored language, sets the layout, looks up the toolbar and then installs it as the action bar.
 * init_toolbar uses the toolbar field that init_views fills, so the two must run in that order.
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

/**
 * Shows the address, phone numbers, email and websites; the texts are all in the layout.
 */
public class Contact_Us_Activity extends AppCompatActivity {

    private Toolbar toolbar;

    /**
     * Reads the language saved in the database. When the stored value is "0", the locale is left
     * as it is; any other value is applied as the locale.
     */
    private void init_language() {
        Database_Manager database_manager = new Database_Manager(this);
        String crLang = database_manager.GetCurrentLang();
        if (!crLang.equals("0")) {
            Locale_Configuration locale_configuration = new Locale_Configuration();
            locale_configuration.set_locale(this, crLang);
        }
    }

    private void init_toolbar() {
        setSupportActionBar(toolbar);
        // The title is a string resource, so it shows in the locale applied before the layout was
        // set.
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.contact_us);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this activity returns to whichever screen started it.
                finish();
            }
        });
    }

    private void init_views() {
        toolbar = findViewById(R.id.toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate and setContentView, so the layout's texts resolve in the
        // chosen language.
        init_language();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        // init_views must run first, because init_toolbar reads the toolbar field that init_views
        // assigns.
        init_views();
        init_toolbar();
    }
}
