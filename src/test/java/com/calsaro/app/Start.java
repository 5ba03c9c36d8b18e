package com.calsaro.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calsaro.app.Activity.Main_Screen_Activity;
import com.calsaro.app.Activity.Splash_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app as its host does: the launcher Splash_Activity, then, after the splash's delay,
 * the Main_Screen_Activity it starts; prints what the main screen shows, one line a thing.
 * Not a test of the normal run (the name does not end in Test); run it with
 * bash stubs/server/with-server.sh mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws InterruptedException {
        ActivityController<Splash_Activity> splash = Robolectric.buildActivity(Splash_Activity.class).setup();
        System.out.println("started: " + splash.get().getLocalClassName());

        // The splash waits 1.5 s on a thread of its own, then starts the main screen.
        Intent next = null;
        // Real time: the test gives up after 10 s without a started activity.
        long end = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < end) {
            // Advances the main looper's clock so that posted work runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The splash waits on a thread of its own, which needs real time to pass; idling the
            // looper alone would not let it finish.
            Thread.sleep(100);
            // Each call hands out a started intent only once, so the loop stops at the first one.
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull("the splash started nothing", next);
        // The splash is taken down before the main screen is built from its intent, as on a
        // device.
        splash.pause().stop().destroy();

        ActivityController<Main_Screen_Activity> main = Robolectric.buildActivity(Main_Screen_Activity.class, next).setup();
        AppCompatActivity screen = main.get();
        System.out.println("in front: " + screen.getLocalClassName());
        System.out.println("title: " + screen.getSupportActionBar().getTitle());
        printCards(screen.findViewById(R.id.nested_scroll_view));
        System.out.println("sobriety: " + text(screen, R.id.txt_year) + " " + screen.getString(R.string.year)
                + ", " + text(screen, R.id.txt_month) + " " + screen.getString(R.string.month)
                + ", " + text(screen, R.id.txt_day) + " " + screen.getString(R.string.day));
        // Null when no dialog was ever shown; a dialog that was shown and then closed is skipped
        // by the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            TextView title = dialog.findViewById(R.id.txt_title);
            System.out.println("dialog: " + (title != null ? title.getText() : "open"));
        }
    }

    /**
     * The id must name a TextView, or the cast throws.
     */
    private static String text(AppCompatActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A card is a view with a click listener; its line holds the texts inside it. */
    private static void printCards(View view) {
        // The sobriety date views have listeners but are left out; their figures go on the
        // "sobriety" line. Once a card is found, nothing inside it is searched for further cards.
        if (view.hasOnClickListeners() && view.getId() != R.id.linear_sobriety_date && view.getId() != R.id.img_sobriety_date) {
            StringBuilder line = new StringBuilder();
            collectTexts(view, line);
            System.out.println("card: " + line.toString().trim());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printCards(group.getChildAt(i));
            }
        }
    }

    private static void collectTexts(View view, StringBuilder line) {
        if (view instanceof TextView) {
            // Each text is preceded by a space; the caller trims the leading one.
            line.append(' ').append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), line);
            }
        }
    }
}
