/*
 * Presents a menu of six cards for newcomers, each starting another screen. Welcome, To Newcomers
 * and Living Soberly each open their own activity. The other three cards all open
 * Pdf_View_Activity and differ only in the "activity" extra they pass. One clicked flag blocks a
 * second launch while a screen is starting, and onResume clears it so the cards respond again
 * after the user returns. The language is applied before creation, as on the other content
 * screens.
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

public class Newcommers_Activity extends AppCompatActivity {

    private Toolbar toolbar;
    /**
     * A single guard shared by all six card handlers, so two quick taps, even on different cards,
     * start only one screen. It stays true until onResume runs on return.
     */
    private Boolean clicked = false;

    /**
     * Applies the stored language code via Locale_Configuration unless Database_Manager returns
     * "0".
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
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.newcommers_pack_title);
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
     * Finds the toolbar and the six cards and attaches a launch handler to each card. None of
     * these handlers finishes this menu, so Back returns here.
     */
    private void init_views() {
        toolbar = findViewById(R.id.toolbar);
        CardView card_welcome            = findViewById(R.id.card_welcome);
        CardView card_to_newcommers      = findViewById(R.id.card_to_newcommers);
        CardView card_living_soberly     = findViewById(R.id.card_living_soberly);
        CardView card_answers            = findViewById(R.id.card_answer_question);
        CardView card_tazavaredan        = findViewById(R.id.card_Tazavaredan_Miporsand);
        CardView card_poshtibany_gam_hayati = findViewById(R.id.card_poshtibany_gam_hayati);

        card_welcome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clicked) {
                    clicked = true;
                    Intent intent = new Intent(Newcommers_Activity.this, Welcome_Activity.class);
                    startActivity(intent);
                }
            }
        });

        card_to_newcommers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clicked) {
                    clicked = true;
                    Intent intent = new Intent(Newcommers_Activity.this, To_Newcommers_Activity.class);
                    startActivity(intent);
                }
            }
        });

        card_living_soberly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clicked) {
                    clicked = true;
                    Intent intent = new Intent(Newcommers_Activity.this, Living_Soberly_Activity.class);
                    startActivity(intent);
                }
            }
        });

        card_answers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clicked) {
                    clicked = true;
                    // Reuses the same viewer for three cards; only the "activity" extra changes:
                    // "faq" here, then "Tazavaredan_Miporsand" and "poshtibany_gam_hayati".
                    Intent intent = new Intent(Newcommers_Activity.this, Pdf_View_Activity.class);
                    intent.putExtra("activity", "faq");
                    startActivity(intent);
                }
            }
        });

        card_tazavaredan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clicked) {
                    clicked = true;
                    Intent intent = new Intent(Newcommers_Activity.this, Pdf_View_Activity.class);
                    intent.putExtra("activity", "Tazavaredan_Miporsand");
                    startActivity(intent);
                }
            }
        });

        card_poshtibany_gam_hayati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clicked) {
                    clicked = true;
                    Intent intent = new Intent(Newcommers_Activity.this, Pdf_View_Activity.class);
                    intent.putExtra("activity", "poshtibany_gam_hayati");
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the locale is set before the layout inflates.
        init_language();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newcommers);

        init_views();
        init_toolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.clicked = false;
    }
}
