/*
 * Shows a set of cards, each opening an external web page through an ACTION_VIEW intent. onCreate
 * applies the stored language before inflating the layout, then wires the cards and toolbar. All
 * the card handlers share the clicked flag. The first tap sets it and starts one browser intent,
 * further taps are ignored, and onResume clears it when the screen returns to the foreground. The
 * stored language decides one card's link, which uses an English path for any value other than
 * "fa".
 */
package com.calsaro.app.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.Locale_Configuration;
import com.calsaro.app.R;

import java.util.Objects;

public class Quarterly_Activity extends AppCompatActivity {
    private Toolbar toolbar;
    /**
     * Read from Database_Manager in init_language and compared with "fa" inside the click
     * handlers, so init_language must run before any card can be tapped.
     */
    private String language;
    // Blocks repeated taps until the activity resumes
    private Boolean clicked = false;
    /**
     * A stored value of "0" leaves the locale as it is. Any other value goes to
     * Locale_Configuration. It runs before setContentView in onCreate, so any locale change is in
     * place when the layout is inflated.
     */
    private void init_language(){
        Database_Manager db = new Database_Manager(this);

        language = db.GetCurrentLang();
        if(!(language.equals("0"))){
            new Locale_Configuration().set_locale(this, language);
        }
    }
    private void init_toolbar() {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.quarterly_title_activity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    /**
     * Must run after setContentView, because the toolbar and the cards are looked up in the
     * inflated layout.
     */
    private void init_views() {
        toolbar = findViewById(R.id.toolbar);

        CardView card_quarterly = findViewById(R.id.card_quarterly);
        CardView card_contact_the_committee = findViewById(R.id.card_contact_the_committee);
        CardView card_magazine_site = findViewById(R.id.card_magazine_site);
        CardView card_aagripevine = findViewById(R.id.card_aagripevine);
        CardView card_aalavina = findViewById(R.id.card_aalavina);

        card_quarterly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the browser is launched and stays set until onResume. For
                // example, tapping two cards quickly opens only the first link.
                if (!clicked){
                    clicked = true;

                    String url = "https://magazine-site.example/product-category/product/";
                    if(language.equals("fa")){
                        url = "https://magazine-site.example/product-category/product/";
                    }

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }

            }
        });

        card_contact_the_committee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clicked){
                    clicked = true;

                    String url = "https://org-site.example/contact-faslnameh/";
                    // This is the one card whose link depends on the language. "fa" keeps the
                    // default path, and any other value switches to the /en/ path.
                    if(language.equals("fa")){
                        url = "https://org-site.example/contact-faslnameh/";
                    }else{
                        url = "https://org-site.example/en/contact-faslnameh/";
                    }

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            }
        });

        card_magazine_site.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clicked){
                    clicked = true;

                    String url = "https://magazine-site.example/";
                    if(language.equals("fa")){
                        url = "https://magazine-site.example/";
                    }else{
                        url = "https://magazine-site.example/";
                    }

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            }
        });

        card_aagripevine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clicked){
                    clicked = true;

                    String url = "https://journal-site.example";
                    if(language.equals("fa")){
                        url = "https://journal-site.example";
                    }else{
                        url = "https://journal-site.example";
                    }

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            }
        });

        card_aalavina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clicked){
                    clicked = true;

                    String url = "https://www.aalavina.org/";
                    if(language.equals("fa")){
                        url = "https://www.aalavina.org/";
                    }else{
                        url = "https://www.aalavina.org/";
                    }

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init_language runs between super.onCreate and setContentView, so the layout is inflated
        // after the stored locale has been applied.
        super.onCreate(savedInstanceState);
        init_language();
        setContentView(R.layout.activity_quarterly);

        init_views();
        init_toolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the flag when the user comes back, for example from the browser, so the cards can
        // be tapped again.
        clicked = false;
    }
}
