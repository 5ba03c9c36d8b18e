/*
 * Shows a journals menu with two cards. One card opens Journals_Activity directly. The other
 * checks connectivity and opens Category_List_Activity when online, or No_Internet_Activity when
 * offline. The clicked flag, shared by both card listeners and onResume, lets only one launch
 * happen per visit to the screen. onCreate applies the stored language before inflating the
 * layout, then wires the cards and the toolbar.
 */
package com.calsaro.app.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.Check_Internet_Status;
import com.calsaro.app.Java_Class.Locale_Configuration;
import com.calsaro.app.R;

import java.util.Objects;

public class main_journals_Activity extends AppCompatActivity {
    private Toolbar toolbar;
    /**
     * Set by the first card tap so that further taps on either card are ignored. It stays set
     * until onResume clears it when the screen comes back to the foreground.
     */
    private Boolean clicked = false;

    /**
     * check_internet
     * @return boolean
     */

    private boolean check_internet() {
        Check_Internet_Status cis = new Check_Internet_Status();
        // Delegates to Check_Internet_Status and is asked only when the sale card is tapped, so
        // the result reflects connectivity at that moment.
        return cis.checkIt(main_journals_Activity.this);
    }


    /**
     * init language
     */

    private void init_language() {
        Database_Manager Dm = new Database_Manager(main_journals_Activity.this);
        String current_lang = Dm.GetCurrentLang();

        if(!current_lang.equals("0")){
            Locale_Configuration lc = new Locale_Configuration();
            lc.set_locale(main_journals_Activity.this,current_lang);
        }
    }

    /**
     * init toolbar
     */

    private void init_toolbar() {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.journals);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The back arrow finishes this screen and returns to whatever started it.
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
        CardView card_free_pub = findViewById(R.id.card_free_pub);
        CardView card_sale_pub = findViewById(R.id.card_sale_pub);

        card_free_pub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This card needs no connection check and starts Journals_Activity straight away.
                if(!clicked){
                    clicked = true;
                    Intent intent = new Intent(main_journals_Activity.this, Journals_Activity.class);
                    startActivity(intent);
                }

            }
        });

        card_sale_pub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!clicked){
                    clicked = true;
                    // If online, the category list opens. If offline, No_Internet_Activity is
                    // shown, and the "activity" extra names the list screen that was asked for.
                    // The flag is set either way.
                    if(check_internet()){
                        Intent intent = new Intent(main_journals_Activity.this, Category_List_Activity.class);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(main_journals_Activity.this, No_Internet_Activity.class);
                        intent.putExtra("activity","Category_List");
                        startActivity(intent);
                    }
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The language is applied before super.onCreate and setContentView so the card and toolbar
        // texts load in the chosen locale.
        init_language();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_journals);
        init_views();
        init_toolbar();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This re-arms both cards once the user is back, for example after finishing the screen a
        // card opened.
        clicked = false;
    }
}
