/*
 * Shows one news item read from the local database by the id passed in the launching intent, in
 * the language stored in the database. onCreate applies that language before inflating the layout,
 * then reads the extras, binds the views, sets up the toolbar, and only then fills the views, so
 * get_news finds the id and views ready. The "more" button starts hidden and is shown only when
 * the item carries a usable link; pressing it opens that link with an ACTION_VIEW intent.
 */
package com.calsaro.app.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;

import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.Locale_Configuration;
import com.calsaro.app.Model.News_Model;
import com.calsaro.app.R;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

public class News_Details_Activity extends AppCompatActivity {

    // view objects
    private Toolbar toolbar;
    /**
     * Hidden in init_views and made visible by get_news only when url has been set from a link
     * that passed its checks.
     */
    private MaterialButton btn_more;
    private TextView txt_title,
            txt_category,
            txt_date,
            txt_subject;

    //vars
    private String url = "";
    /**
     * Stays 0 when the intent has no extras; Bundle.getInt also returns 0 when the "id" key is
     * absent.
     */
    private int newsId;
    private String current_lang;
    /**
     * Guards btn_more against repeated launches: set on the first press and cleared again in
     * onResume, so one press is honoured each time this screen comes back to the front.
     */
    private Boolean clicked = false;

    // System Functions
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so the chosen locale is in effect when the
        // layout's strings are resolved.
        init_language();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);

        assessment();
        init_views();
        init_toolbar();
        // Must follow init_views, since it writes into the text views and the button that
        // init_views looks up.
        get_news();

    }

    @Override
    protected void onResume() {
        super.onResume();
        this.clicked = false;
    }

    // Methods
    private void assessment() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.newsId = bundle.getInt("id");
        }
    }

    private void get_news() {
        Database_Manager databaseManager = new Database_Manager(this);
        // A null result leaves the screen on its layout defaults with the button hidden.
        News_Model newsModel = databaseManager.GetNewsDetails(newsId);
        if (newsModel != null) {
            // Only "fa" picks the Persian fields; any other value, including "0" for no stored
            // choice, shows the English ones.
            if (this.current_lang.equals("fa")) {
                this.txt_title.setText(newsModel.getTitle_fa());
                this.txt_category.setText(newsModel.getCategory_title_fa());
                this.txt_date.setText(newsModel.getDate_fa());
                String fa_subject = newsModel.getText_fa();
                // The body is parsed as HTML in legacy mode, so its tags become text styling
                // instead of appearing as raw markup.
                this.txt_subject.setText(HtmlCompat.fromHtml(fa_subject, HtmlCompat.FROM_HTML_MODE_LEGACY));

                // The Persian link must be non-empty, not the literal text "null", and match
                // WEB_URL. The English branch below checks the same.
                if (!newsModel.getLink_fa().isEmpty()
                        && !newsModel.getLink_fa().equals("null")
                        && Patterns.WEB_URL.matcher(newsModel.getLink_fa()).matches()) {
                    url = newsModel.getLink_fa();
                    btn_more.setVisibility(View.VISIBLE);
                }
            } else {
                this.txt_title.setText(newsModel.getTitle_en());
                this.txt_category.setText(newsModel.getCategory_title_en());
                this.txt_date.setText(newsModel.getDate_en());
                String en_subject = newsModel.getText_en();
                this.txt_subject.setText(HtmlCompat.fromHtml(en_subject, HtmlCompat.FROM_HTML_MODE_LEGACY));

                if (!newsModel.getLink_en().isEmpty()
                        && !newsModel.getLink_en().equals("null")
                        && Patterns.WEB_URL.matcher(newsModel.getLink_en()).matches()) {
                    url = newsModel.getLink_en();
                    btn_more.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void init_language() {
        Database_Manager databaseManager = new Database_Manager(this);
        this.current_lang = databaseManager.GetCurrentLang();
        // "0" means no language has been stored, so the device locale is left as it is.
        if (!this.current_lang.equals("0")) {
            Locale_Configuration locale_configuration = new Locale_Configuration();
            locale_configuration.set_locale(this, this.current_lang);
        }
    }

    private void init_toolbar() {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.news_detail_title);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The navigation arrow just closes this screen, returning to whatever launched it.
                finish();
            }
        });
    }

    private void init_views() {
        this.toolbar = findViewById(R.id.toolbar);
        this.btn_more = findViewById(R.id.btn_more);
        this.txt_title = findViewById(R.id.txt_title);
        this.txt_category = findViewById(R.id.txt_category);
        this.txt_date = findViewById(R.id.txt_date);
        this.txt_subject = findViewById(R.id.txt_subject);

        // btn_more
        this.btn_more.setVisibility(View.GONE);
        this.btn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!clicked) {
                    clicked = true;
                    // url stays empty unless get_news accepted a link, so no intent is built for
                    // an empty address.
                    if (!url.isEmpty()) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }
                }
            }
        });
    }
}
