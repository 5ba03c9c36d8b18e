/*
 * Checks that cards on the quarterly and online-meeting screens either start a view intent for a
 * fixed web address or open the in-app page about online meetings. The views helper clicks a card
 * and takes the started intent. It requires ACTION_VIEW with exactly the expected data string,
 * then pauses and resumes the screen for the next card. One address depends on the app language,
 * so the quarterly screen is built a second time after switching to English.
 */
package com.calsaro.app.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calsaro.app.Activity.AAOnlineMeeting;
import com.calsaro.app.Activity.AboutOnlineMeetingActivity;
import com.calsaro.app.Activity.Quarterly_Activity;
import com.calsaro.app.R;
import com.calsaro.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The quarterly and online meeting screens: cards that open web pages, and the page about online meetings. */
@RunWith(RobolectricTestRunner.class)
public class WebLinksTest {

    @Test
    public void quarterlyCardsOpenTheirSitesTheCommitteeInTheReadersLanguage() {
        TestSupport.setLanguage("fa");
        ActivityController<Quarterly_Activity> quarterly = Robolectric.buildActivity(Quarterly_Activity.class).setup();
        // The expected title comes from the activity's own resources, so this check holds in
        // whichever language is set.
        assertEquals(quarterly.get().getString(R.string.quarterly_title_activity), quarterly.get().getSupportActionBar().getTitle().toString());
        views(quarterly, R.id.card_quarterly, "https://magazine-site.example/product-category/product/");
        views(quarterly, R.id.card_contact_the_committee, "https://org-site.example/contact-faslnameh/");
        views(quarterly, R.id.card_magazine_site, "https://magazine-site.example/");
        views(quarterly, R.id.card_aagripevine, "https://journal-site.example");
        views(quarterly, R.id.card_aalavina, "https://www.aalavina.org/");

        // A new activity is built after switching so its resources and the address it chooses load
        // in English.
        TestSupport.setLanguage("en");
        ActivityController<Quarterly_Activity> english = Robolectric.buildActivity(Quarterly_Activity.class).setup();
        // Only the committee card is rechecked in English because in this test it is the one
        // address that changes with the language, gaining an extra path segment.
        views(english, R.id.card_contact_the_committee, "https://org-site.example/en/contact-faslnameh/");
    }

    @Test
    public void onlineMeetingCardsOpenTheAboutPageAndTheMeetingsSite() {
        TestSupport.setLanguage("fa");
        ActivityController<AAOnlineMeeting> meetings = Robolectric.buildActivity(AAOnlineMeeting.class).setup();
        meetings.get().findViewById(R.id.card_aboutonlinemeeting).performClick();
        Intent about = shadowOf(meetings.get()).getNextStartedActivity();
        assertEquals(AboutOnlineMeetingActivity.class.getName(), about.getComponent().getClassName());
        AboutOnlineMeetingActivity page = Robolectric.buildActivity(AboutOnlineMeetingActivity.class, about).setup().get();
        assertEquals(page.getString(R.string.about_onlineMeeting), page.getSupportActionBar().getTitle().toString());
        assertTrue(TestSupport.shows(page, R.string.about_online_meeting_body));
        // Pausing and resuming bring the meetings screen back to the foreground before its link
        // cards are clicked.
        meetings.pause().resume();

        for (int card : new int[]{R.id.card_onlinemeetinglinks1, R.id.card_onlinemeetinglinks2,
                R.id.card_onlinemeetinglinks3, R.id.card_onlinemeetinglinks4}) {
            // All four link cards must open the same address, so changing the link of any one card
            // fails here.
            views(meetings, card, "https://fellowship.example/جلسات-آنلاین/");
        }
    }

    /** Clicks the card, checks it asked for the web page, and comes back to the screen. */
    private static void views(ActivityController<? extends Activity> screen, int card, String url) {
        screen.get().findViewById(card).performClick();
        Intent intent = shadowOf(screen.get()).getNextStartedActivity();
        // The data string is compared exactly, so any difference in a trailing slash or in how
        // characters are encoded fails the test.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        screen.pause().resume();
    }
}
