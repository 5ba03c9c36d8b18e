/*
 * A menu screen of cards, each of which starts one reading screen. onCreate applies the stored
 * language, inflates the view binding, wires the seven cards and then installs the toolbar. A
 * shared clicked flag stops a quick double tap from starting two screens; onResume clears it.
 * Pressing the toolbar's back arrow finishes this activity.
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
import com.calsaro.app.databinding.ActivityGroupBehboodiBinding;

import java.util.Objects;

public class GroupBehboodiActivity extends AppCompatActivity {

    /**
     * Holds the inflated layout; it is filled in onCreate before init_views reads the card fields
     * from it.
     */
    private ActivityGroupBehboodiBinding binding;
    private Toolbar toolbar;
    /**
     * Once a card has started a screen, further taps are ignored until onResume clears the flag.
     */
    private Boolean clicked = false;

    private void init_language() {
        Database_Manager database_manager = new Database_Manager(this);
        // The value "0" leaves the locale unchanged; any other stored value becomes the locale for
        // this activity's resources.
        String crLang = database_manager.GetCurrentLang();
        if (!crLang.equals("0")) {
            Locale_Configuration locale_configuration = new Locale_Configuration();
            locale_configuration.set_locale(this, crLang);
        }
    }

    private void init_toolbar() {
        setSupportActionBar(toolbar);
        // Objects.requireNonNull throws if the toolbar could not be installed as the action bar.
        // The title is resolved in the locale applied earlier.
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.group_behbody);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes this menu and returns to the screen that opened it.
                finish();
            }
        });
    }

    /**
     * Each card opens one screen; these screens have no other way in.
     */
    private void init_card(CardView card, final Class<?> target) {
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clicked) {
                    clicked = true;
                    // target is a class literal passed by init_views, so each listener starts
                    // exactly one fixed activity.
                    Intent intent = new Intent(GroupBehboodiActivity.this, target);
                    startActivity(intent);
                }
            }
        });
    }

    private void init_views() {
        // The toolbar comes from the appbar layout included without an id, so the binding has no
        // field for it.
        toolbar = findViewById(R.id.toolbar);
        // Each card field is generated from the layout's card id. Renaming a card id in the layout
        // renames the field used here.
        init_card(binding.cardTwelveSteps, Twelve_Steps_Activity.class);
        init_card(binding.cardTwelveTradition, Twelve_Traditions_Activity.class);
        init_card(binding.cardHowItWork, How_It_Works_Activity.class);
        init_card(binding.cardFutureVision, CheshmandazActivity.class);
        init_card(binding.cardDoaGh3, DoaGh3Activity.class);
        init_card(binding.cardDoaGh7, DoaGh7Activity.class);
        init_card(binding.cardVadeh12, Vade12Activity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate and the layout, so both are inflated in the chosen language.
        init_language();
        super.onCreate(savedInstanceState);
        binding = ActivityGroupBehboodiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init_views();
        init_toolbar();
    }

    @Override
    protected void onResume() {
        // onResume also runs once after onCreate on first start, so the flag is false then as
        // well.
        super.onResume();
        this.clicked = false;
    }
}
