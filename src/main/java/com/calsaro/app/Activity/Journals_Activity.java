/*
 * Shows a menu of journal cards, each of which opens Pdf_View_Activity with a different "activity"
 * extra. A shared clicked flag lets only the first tap start a viewer: every card listener checks
 * and sets it, and onResume clears it when the user comes back. This keeps fast repeated taps on
 * one or several cards from stacking viewers. Setup follows the order of the other screens: locale
 * first, then views, then toolbar.
 */
package com.calsaro.app.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.Locale_Configuration;
import com.calsaro.app.R;

import java.util.Objects;

public class Journals_Activity extends AppCompatActivity {
    private Toolbar toolbar;
    /**
     * True from the first card tap until the next onResume, and blocks any further launch in
     * between. It is only touched by the click handlers and onResume, all on the main thread.
     */
    private Boolean clicked=false;

    /**
     * Sets the locale unless the stored language is "0". It runs before super.onCreate so
     * resources resolve in that language.
     */
    private void init_language() {
        Database_Manager databaseManager = new Database_Manager(this);
        String current_lang = databaseManager.GetCurrentLang();
        if (!current_lang.equals("0") ) {
            Locale_Configuration langSet = new Locale_Configuration();
            langSet.set_locale(this, current_lang);
        }
    }


    /**
     * Expects toolbar from init_views. The navigation click finishes this screen and returns to
     * the caller.
     */
    private void init_toolbar() {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.journals_title);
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
     * All seven cards must exist in activity_journals: a null from findViewById would make the
     * setOnClickListener calls below throw.
     */
    private void init_views() {
        toolbar = findViewById(R.id.toolbar);


        CardView cardtwelve = findViewById(R.id.card_twelve);
        CardView cardaa = findViewById(R.id.card_aa);
        CardView cardAnjomanBill = findViewById(R.id.card_Anjoman_Bill);
        CardView cardbavar = findViewById(R.id.card_bavar);
        CardView cardtajrobe = findViewById(R.id.card_tajrobe_niro_omid);
        CardView cardZaban = findViewById(R.id.card_zaban_del);
        CardView cardhosyar = findViewById(R.id.card_hosyar);


        //.................................................
        // "twelve" OnClickListener
        cardtwelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before startActivity, so a second tap that arrives before this
                // activity pauses is ignored.
                if (!clicked){
                clicked=true;
                Intent intent=new Intent(Journals_Activity.this,Pdf_View_Activity.class);
                // The value under the key "activity" is the only thing that differs between the
                // cards' intents.
                intent.putExtra("activity","twelve");
                startActivity(intent);
                }
            }
        });


        //.................................................
        // "AA" OnClickListener
        cardaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)  {
                if (!clicked){
                    clicked=true;
                    Intent intent=new Intent(Journals_Activity.this,Pdf_View_Activity.class);
                    // Same guard as the first card. Because all cards share the flag, a tap on any
                    // card blocks the others too.
                    intent.putExtra("activity", "aa");
                    startActivity(intent);
                }
            }
        });

        //.................................................
        // "AnjomanBill" OnClickListener
        cardAnjomanBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)  {
                if (!clicked){
                    clicked=true;
                    Intent intent=new Intent(Journals_Activity.this,Pdf_View_Activity.class);
                    intent.putExtra("activity", "anjoman_bill");
                    startActivity(intent);
                }
            }
        });

        //.................................................
        // "bavar" OnClickListener
        cardbavar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clicked){
                    clicked=true;
                    Intent intent=new Intent(Journals_Activity.this,Pdf_View_Activity.class);
                    intent.putExtra("activity","BeBavarResidan");
                    startActivity(intent);
                }
            }
        });



        //.................................................
        // "Tajrobe" OnClickListener
        cardtajrobe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clicked){
                    clicked=true;
                    Intent intent=new Intent(Journals_Activity.this,Pdf_View_Activity.class);
                    intent.putExtra("activity","TajrobehNiroOmid");
                   startActivity(intent);
                }
            }
        });


        //.................................................
        // "ZabanDel" OnClickListener
        cardZaban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clicked){
                    clicked=true;
                    Intent intent=new Intent(Journals_Activity.this,Pdf_View_Activity.class);
                    intent.putExtra("activity","ZabaneDel");
                    startActivity(intent);
                }
            }
        });

        //.................................................
        // "HoshyarZistan" OnClickListener
        cardhosyar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the other cards, this one leaves clicked true until onResume.
                if (!clicked){
                    clicked=true;
                    Intent intent=new Intent(Journals_Activity.this,Pdf_View_Activity.class);
                    intent.putExtra("activity","HoshyarZistan");
                    startActivity(intent);
                }

            }
        });


    }


    /**
     * Views are bound before init_toolbar because that method uses the toolbar field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        init_language();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journals);

        init_views();
        init_toolbar();
    }

    /**
     * Runs on first start and on return from the viewer, and clears the flag so the cards respond
     * again. Without it every card would stay disabled after a single use.
     */
    @Override
    protected void onResume() {
        super.onResume();
        clicked=false;
    }


}
