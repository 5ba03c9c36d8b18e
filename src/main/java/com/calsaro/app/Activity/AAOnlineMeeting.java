/*
 * Shows a menu of online-meeting cards: one opens the in-app about screen, and four open a web
 * page through an ACTION_VIEW intent. onCreate applies any stored language, inflates the layout,
 * wires the card listeners and then sets up the toolbar, whose up arrow closes the screen. All
 * five listeners share the clicked flag, so only the first tap launches anything until onResume
 * clears the flag.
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

public class AAOnlineMeeting extends AppCompatActivity {
    private Toolbar toolbar;
    // Blocks repeated launches until the activity is resumed again
    private Boolean clicked = false;

    /**
     * Reads the stored language code from Database_Manager. A value of "0" skips set_locale, so
     * the current locale stays in effect.
     */
    private void init_language() {
        String language_string = new Database_Manager(this).GetCurrentLang();
        if (!language_string.equals("0")) {
            new Locale_Configuration().set_locale(this, language_string);
        }
    }

    /**
     * Needs toolbar to have been assigned by init_views first. requireNonNull throws if
     * setSupportActionBar left no action bar, and the up arrow only finishes this activity,
     * returning to whatever launched it.
     */
    private void init_toolbar() {
        setSupportActionBar(this.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.online_meeting);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AAOnlineMeeting.this.finish();
            }
        });
    }

    /**
     * Looks up the toolbar and the five cards. Each card listener checks and sets the shared
     * clicked flag before calling startActivity, so a second tap before the screen resumes does
     * nothing.
     */
    private void init_views() {
        this.toolbar = findViewById(R.id.toolbar);
        CardView card_aboutOnline = findViewById(R.id.card_aboutonlinemeeting);
        CardView card_links1 = findViewById(R.id.card_onlinemeetinglinks1);
        CardView card_links2 = findViewById(R.id.card_onlinemeetinglinks2);
        CardView card_links3 = findViewById(R.id.card_onlinemeetinglinks3);
        CardView card_links4 = findViewById(R.id.card_onlinemeetinglinks4);
        card_aboutOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AAOnlineMeeting.this.clicked) {
                    AAOnlineMeeting.this.clicked = true;
                    Intent intent_goAbout = new Intent(AAOnlineMeeting.this, AboutOnlineMeetingActivity.class);
                    AAOnlineMeeting.this.startActivity(intent_goAbout);
                }
            }
        });
        card_links1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AAOnlineMeeting.this.clicked) {
                    AAOnlineMeeting.this.clicked = true;
                    // An implicit ACTION_VIEW intent with an https URI lets the system pick an app
                    // that can show the page, such as a browser.
                    Intent intent_goLink = new Intent(Intent.ACTION_VIEW);
                    intent_goLink.setData(Uri.parse("https://fellowship.example/جلسات-آنلاین/"));
                    AAOnlineMeeting.this.startActivity(intent_goLink);
                }
            }
        });
        card_links2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AAOnlineMeeting.this.clicked) {
                    AAOnlineMeeting.this.clicked = true;
                    Intent intent_goLink = new Intent(Intent.ACTION_VIEW);
                    intent_goLink.setData(Uri.parse("https://fellowship.example/جلسات-آنلاین/"));
                    AAOnlineMeeting.this.startActivity(intent_goLink);
                }
            }
        });
        card_links3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AAOnlineMeeting.this.clicked) {
                    AAOnlineMeeting.this.clicked = true;
                    Intent intent_goLink = new Intent(Intent.ACTION_VIEW);
                    intent_goLink.setData(Uri.parse("https://fellowship.example/جلسات-آنلاین/"));
                    AAOnlineMeeting.this.startActivity(intent_goLink);
                }
            }
        });
        card_links4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AAOnlineMeeting.this.clicked) {
                    AAOnlineMeeting.this.clicked = true;
                    Intent intent_goLink = new Intent(Intent.ACTION_VIEW);
                    intent_goLink.setData(Uri.parse("https://fellowship.example/جلسات-آنلاین/"));
                    AAOnlineMeeting.this.startActivity(intent_goLink);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so that any locale set_locale applies is
        // in place before the layout's strings are loaded.
        init_language();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aaonline_meeting);
        // init_views must come first because it assigns toolbar, which init_toolbar passes to
        // setSupportActionBar and attaches a listener to; in the reverse order, init_toolbar would
        // work with a null toolbar.
        init_views();
        init_toolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag here re-enables the cards when the activity is first shown and again
        // once the user comes back from the about screen or the browser.
        this.clicked = false;
    }
}
