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
import com.calsaro.app.databinding.ActivityAboutUsBinding;

import java.util.Objects;

public class About_Us_Activity extends AppCompatActivity {

    private ActivityAboutUsBinding binding;
    private Toolbar toolbar;
    /**
     * Once a card has started a screen, further taps are ignored until onResume clears the flag.
     */
    private Boolean clicked = false;

    /**
     * Reads the stored language and applies it. When the stored value is "0", the locale is left
     * as the system gives it.
     */
    private void init_language() {
        Database_Manager database_manager = new Database_Manager(this);
        String crLang = database_manager.GetCurrentLang();
        if (!crLang.equals("0")) {
            Locale_Configuration locale_configuration = new Locale_Configuration();
            locale_configuration.set_locale(this, crLang);
        }
    }

    /**
     * The toolbar field must already be assigned by init_views. The back arrow only finishes this
     * screen.
     */
    private void init_toolbar() {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.about_us);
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
     * Each card opens one screen; the six reading screens have no other way in.
     */
    private void init_card(CardView card, final Class<?> target) {
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click callbacks run on the main thread, so checking and setting the flag needs
                // no lock.
                if (!clicked) {
                    clicked = true;
                    Intent intent = new Intent(About_Us_Activity.this, target);
                    startActivity(intent);
                }
            }
        });
    }

    private void init_views() {
        // The toolbar comes from the appbar layout included without an id, so the binding has no
        // field for it.
        toolbar = findViewById(R.id.toolbar);
        init_card(binding.cardWhatIsAa, What_Is_A_A_Activity.class);
        init_card(binding.cardHistory, History_Activity.class);
        init_card(binding.cardHistoryIran, History_iran_Activity.class);
        init_card(binding.cardDoctorsOpinion, Doctors_Opinion_Activity.class);
        init_card(binding.cardMazhabiOpinion, MazhabiOpinionActivity.class);
        init_card(binding.cardLaskerAward, Lasker_Award_Activity.class);
        init_card(binding.cardContactUs, Contact_Us_Activity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate and the layout, so both are inflated in the chosen language.
        init_language();
        super.onCreate(savedInstanceState);
        // This is inflated after super.onCreate and init_language, so the card texts use the
        // stored language.
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // init_views assigns toolbar, which init_toolbar hands to setSupportActionBar, so this
        // order must stay.
        init_views();
        init_toolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first show, where the flag is already false.
        this.clicked = false;
    }
}
