/*
 * Checks that each card on three parent screens starts the intended reading screen, and that this
 * screen shows the expected title and body text in the language set for the test. Each test sets
 * the app language, builds the parent through its full lifecycle, and then calls opens once per
 * card. For each card, opens clicks it, reads the intent the click started and builds the target
 * screen from that intent. It then compares the screen's action-bar title and visible text with
 * strings that localized resolves for the same locale, and pauses and resumes the parent so the
 * next card is clicked on a resumed screen.
 */
package com.calsaro.app.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import com.calsaro.app.Activity.About_Us_Activity;
import com.calsaro.app.Activity.CheshmandazActivity;
import com.calsaro.app.Activity.Contact_Us_Activity;
import com.calsaro.app.Activity.DoaGh3Activity;
import com.calsaro.app.Activity.DoaGh7Activity;
import com.calsaro.app.Activity.Doctors_Opinion_Activity;
import com.calsaro.app.Activity.GroupBehboodiActivity;
import com.calsaro.app.Activity.History_Activity;
import com.calsaro.app.Activity.History_iran_Activity;
import com.calsaro.app.Activity.How_It_Works_Activity;
import com.calsaro.app.Activity.Lasker_Award_Activity;
import com.calsaro.app.Activity.Living_Soberly_Activity;
import com.calsaro.app.Activity.MazhabiOpinionActivity;
import com.calsaro.app.Activity.Newcommers_Activity;
import com.calsaro.app.Activity.To_Newcommers_Activity;
import com.calsaro.app.Activity.Twelve_Steps_Activity;
import com.calsaro.app.Activity.Twelve_Traditions_Activity;
import com.calsaro.app.Activity.Vade12Activity;
import com.calsaro.app.Activity.Welcome_Activity;
import com.calsaro.app.Activity.What_Is_A_A_Activity;
import com.calsaro.app.R;
import com.calsaro.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

/** The reading screens open from their parent's cards, titled and with their text in the chosen language. */
@RunWith(RobolectricTestRunner.class)
public class ReadingScreensTest {

    @Test
    public void newcommersCardsOpenTheirReadings() {
        // The language is set before the parent is built so its layout and strings load in
        // Persian; the expected strings are then resolved with the same code "fa" in each opens
        // call.
        TestSupport.setLanguage("fa");
        ActivityController<Newcommers_Activity> parent = Robolectric.buildActivity(Newcommers_Activity.class).setup();
        opens(parent, "fa", R.id.card_welcome, Welcome_Activity.class, R.string.welcome_title, R.string.welcome_body);
        opens(parent, "fa", R.id.card_to_newcommers, To_Newcommers_Activity.class, R.string.to_newcommers_title, R.string.to_newcommers_body_1);
        // Screens whose text is split over several strings are matched on one of them, here body_1
        // and subject_0, so only that part is checked.
        opens(parent, "fa", R.id.card_living_soberly, Living_Soberly_Activity.class, R.string.living_soberly_title, R.string.living_soberly_subject_0);
    }

    @Test
    public void aboutUsCardsOpenTheirSevenScreens() {
        TestSupport.setLanguage("en");
        ActivityController<About_Us_Activity> parent = Robolectric.buildActivity(About_Us_Activity.class).setup();
        // Besides its cards, the parent's own action-bar title must equal the about_us string
        // resolved for English.
        assertEquals(localized("en", R.string.about_us), parent.get().getSupportActionBar().getTitle().toString());
        opens(parent, "en", R.id.card_what_is_aa, What_Is_A_A_Activity.class, R.string.alcoholics_anonymous_title, R.string.alcoholics_anonymous_subject);
        opens(parent, "en", R.id.card_history, History_Activity.class, R.string.history_title, R.string.history_subject);
        opens(parent, "en", R.id.card_history_iran, History_iran_Activity.class, R.string.history_iran_title, R.string.history_iran_body);
        opens(parent, "en", R.id.card_doctors_opinion, Doctors_Opinion_Activity.class, R.string.the_doctors_opinion_title, R.string.the_doctors_opinion_subject);
        opens(parent, "en", R.id.card_mazhabi_opinion, MazhabiOpinionActivity.class, R.string.the_mazhabi_opinion_title, R.string.the_mazhabi_opinion_subject);
        opens(parent, "en", R.id.card_lasker_award, Lasker_Award_Activity.class, R.string.lasker_award_title, R.string.lasker_award_subject);
        // The contact screen breaks the naming pattern: its title is contact_us and its text
        // address_c_body, so a rename of either must be mirrored here.
        opens(parent, "en", R.id.card_contact_us, Contact_Us_Activity.class, R.string.contact_us, R.string.address_c_body);
    }

    @Test
    public void groupBehboodiCardsOpenTheirSevenScreens() {
        TestSupport.setLanguage("fa");
        ActivityController<GroupBehboodiActivity> parent = Robolectric.buildActivity(GroupBehboodiActivity.class).setup();
        assertEquals(localized("fa", R.string.group_behbody), parent.get().getSupportActionBar().getTitle().toString());
        opens(parent, "fa", R.id.card_twelve_steps, Twelve_Steps_Activity.class, R.string.twelve_steps_title, R.string.twelve_steps_subject_1);
        opens(parent, "fa", R.id.card_twelve_tradition, Twelve_Traditions_Activity.class, R.string.twelve_traditions_title, R.string.twelve_traditions_subject_1);
        opens(parent, "fa", R.id.card_how_it_work, How_It_Works_Activity.class, R.string.how_it_work_title, R.string.how_it_work_subject_1);
        opens(parent, "fa", R.id.card_Future_vision, CheshmandazActivity.class, R.string.Future_vision_title, R.string.Future_vision_body);
        opens(parent, "fa", R.id.card_Doa_gh3, DoaGh3Activity.class, R.string.doa_gh3_title, R.string.doa_gh3_body);
        opens(parent, "fa", R.id.card_doa_gh7, DoaGh7Activity.class, R.string.doa_gh7_title, R.string.doa_gh7_body);
        opens(parent, "fa", R.id.card_vadeh12, Vade12Activity.class, R.string.vade_12_title, R.string.vade_12_body);
    }

    /** Clicks the card, opens the screen it starts, checks its title and text, and comes back. */
    private static void opens(ActivityController<? extends Activity> parent, String lang, int card,
                              Class<? extends AppCompatActivity> screen, int title, int text) {
        // findViewById returns null if the id is not in the parent's layout, which makes this line
        // throw a NullPointerException rather than fail an assertion.
        parent.get().findViewById(card).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each click is read
        // once; a click that starts nothing leaves null here and fails on the next line.
        Intent intent = shadowOf(parent.get()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The target is built from the started intent itself, so any extras the parent puts on it
        // reach the screen as they would on a device; setup drives it through create, start,
        // resume and visible.
        AppCompatActivity opened = Robolectric.buildActivity(screen, intent).setup().get();
        // getTitle returns a CharSequence that may carry styling, so it is turned into a String
        // before comparing.
        assertEquals(localized(lang, title), opened.getSupportActionBar().getTitle().toString());
        // The simple class name is the failure message, naming which screen lacked the expected
        // text.
        assertTrue(screen.getSimpleName(), TestSupport.shows(opened.getWindow().getDecorView(), localized(lang, text)));
        // Pausing and resuming returns the parent to the resumed state a user would see after
        // coming back, before the next card is clicked.
        parent.pause().resume();
    }

    private static String localized(String lang, int id) {
        // Copies the test context's configuration so only the locale changes; the live
        // configuration used by the activities under test is left as it was.
        Configuration configuration = new Configuration(TestSupport.context().getResources().getConfiguration());
        configuration.setLocale(new Locale(lang));
        // createConfigurationContext gives a context whose resources use that locale, so with "fa"
        // the id resolves to the Persian value whatever the default locale is; an unknown id makes
        // getString throw Resources.NotFoundException.
        return TestSupport.context().createConfigurationContext(configuration).getString(id);
    }
}
