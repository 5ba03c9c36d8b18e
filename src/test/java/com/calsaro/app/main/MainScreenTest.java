/*
 * Robolectric tests of what the user sees on the main screen: the first-run language dialog and
 * the restart it causes, and where each card and drawer item leads. They also cover the offline
 * detour through No_Internet_Activity, leaving the splash early, and the sobriety date pickers for
 * both calendars. Each test sets language and connectivity through TestSupport, launches through
 * Screens, and reads what was started from the activity shadow's queue of started intents. The
 * date tests use Calendar_Tools both to choose what to pick and to derive the Gregorian date that
 * must be stored and the years, months and days the counter must show.
 */
package com.calsaro.app.main;

import static com.calsaro.app.TestSupport.pickers;
import static com.calsaro.app.main.Screens.launch;
import static com.calsaro.app.main.Screens.menu;
import static com.calsaro.app.main.Screens.open;
import static com.calsaro.app.main.Screens.spin;
import static com.calsaro.app.main.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calsaro.app.Activity.AAOnlineMeeting;
import com.calsaro.app.Activity.About_Us_Activity;
import com.calsaro.app.Activity.Category_List_Activity;
import com.calsaro.app.Activity.Contact_Us_Activity;
import com.calsaro.app.Activity.Daily_Reflection_Activity;
import com.calsaro.app.Activity.GroupBehboodiActivity;
import com.calsaro.app.Activity.Main_Screen_Activity;
import com.calsaro.app.Activity.Newcommers_Activity;
import com.calsaro.app.Activity.News_Activity;
import com.calsaro.app.Activity.No_Internet_Activity;
import com.calsaro.app.Activity.Quarterly_Activity;
import com.calsaro.app.Activity.Simple_Search_Province_Activity;
import com.calsaro.app.Activity.Simple_Search_Region_Activity;
import com.calsaro.app.Activity.Splash_Activity;
import com.calsaro.app.Activity.main_journals_Activity;
import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.Calendar_Tools;
import com.calsaro.app.Model.Date_Model;
import com.calsaro.app.R;
import com.calsaro.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

/** The main screen: the first language choice, where its drawer and cards lead, the sobriety date. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Used to read what the screen writes: the current language, the sobriety date and the
     * reflection count.
     */
    private final Database_Manager db = new Database_Manager(TestSupport.context());

    /**
     * No language is set beforehand, so this runs the first-launch path: Persian is stored and
     * shown, and the dialog preselects it.
     */
    @Test
    public void firstLaunchAppliesPersianAndChoosingEnglishRestartsInEnglish() {
        TestSupport.setOnline(false);
        ActivityController<Main_Screen_Activity> controller = launch();
        Main_Screen_Activity screen = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("fa", db.GetCurrentLang());
        assertEquals("جلسات", screen.getSupportActionBar().getTitle());
        assertTrue(((RadioButton) dialog.findViewById(R.id.rdu_persian)).isChecked());

        // Choosing English and accepting stores the language, finishes this screen and starts a
        // new main screen.
        dialog.findViewById(R.id.rdu_english).performClick();
        dialog.findViewById(R.id.btn_accept).performClick();
        assertEquals("en", db.GetCurrentLang());
        assertTrue(screen.isFinishing());
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(Main_Screen_Activity.class.getName(), restart.getComponent().getClassName());
        // The restarted screen is built from that same intent to check its English title; the
        // latest dialog is still the first one, so no language dialog shows once a language is
        // stored.
        Main_Screen_Activity english = Robolectric.buildActivity(Main_Screen_Activity.class, restart).setup().get();
        assertEquals("Meetings", english.getSupportActionBar().getTitle());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void drawerAndCardsOpenTheirScreens() {
        TestSupport.setLanguage("fa");
        TestSupport.setOnline(false);
        ActivityController<Main_Screen_Activity> controller = launch();
        Activity screen = controller.get();
        // cards and targets are parallel arrays: the card at index i must start targets[i].
        int[] cards = {R.id.linear_meetings, R.id.linear_newcommers, R.id.linear_online_meeting, R.id.linear_shop,
                R.id.linear_news, R.id.linear_quarterl_main, R.id.linear_about_us, R.id.linear_GroupBehboody};
        Class<?>[] targets = {Simple_Search_Province_Activity.class, Newcommers_Activity.class, AAOnlineMeeting.class,
                main_journals_Activity.class, News_Activity.class, Quarterly_Activity.class, About_Us_Activity.class,
                GroupBehboodiActivity.class};
        for (int i = 0; i < cards.length; i++) {
            assertOpens(targets[i], started(controller, screen.findViewById(cards[i])));
        }
        // Drawer items are checked the same way; startedFromMenu resumes the screen after each
        // one, so the next item starts from the front.
        int[] items = {R.id.search_by_divisions, R.id.search_by_range, R.id.about_us, R.id.contact_us};
        Class<?>[] itemTargets = {Simple_Search_Province_Activity.class, Simple_Search_Region_Activity.class,
                About_Us_Activity.class, Contact_Us_Activity.class};
        for (int i = 0; i < items.length; i++) {
            assertOpens(itemTargets[i], startedFromMenu(controller, items[i]));
        }

        // The shop needs the internet: offline it goes to No_Internet, which is told where to return.
        Intent offline = startedFromMenu(controller, R.id.shop);
        assertOpens(No_Internet_Activity.class, offline);
        // The extra names the screen No_Internet_Activity is to open once the device is online.
        assertEquals("Category_List", offline.getStringExtra("activity"));
        TestSupport.setOnline(true);
        assertOpens(Category_List_Activity.class, startedFromMenu(controller, R.id.shop));

        // The web cards open the browser, on the Persian or the English page.
        assertView("https://fellowship.example/contact-us-app/", started(controller, screen.findViewById(R.id.linear_contactus)));
        assertView("https://fellowship.example/gallery", started(controller, screen.findViewById(R.id.linear_gallery)));
        assertView("http://meeting.fellowship.example", started(controller, screen.findViewById(R.id.linear_conversation)));
        // The language change takes effect only after a pause and resume, after which the web
        // cards point at the English pages.
        TestSupport.setLanguage("en");
        controller.pause().resume();
        assertView("https://fellowship.example/en/contact-us-app/", started(controller, screen.findViewById(R.id.linear_contactus)));
        assertView("https://fellowship.example/en/gallery", started(controller, screen.findViewById(R.id.linear_gallery)));

        // The exit item finishes the main screen.
        menu(screen, R.id.exit);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void reflectionCardWithNoReflectionsStartsTheDownloadAndOpensTheReflections() {
        TestSupport.setLanguage("fa");
        TestSupport.setOnline(false);
        // Offline it opens the no-internet screen only, told to come back to the reflections.
        Main_Screen_Activity offline = launch().get();
        offline.findViewById(R.id.linear_daily_reflection).performClick();
        Intent retry = shadowOf(offline).getNextStartedActivity();
        assertOpens(No_Internet_Activity.class, retry);
        assertEquals("reflection", retry.getStringExtra("activity"));
        // A second empty read shows that exactly one screen was started.
        assertNull(shadowOf(offline).getNextStartedActivity());

        ActivityController<Main_Screen_Activity> controller = launch();
        // Connectivity comes on only after launch, so no startup sync fills the reflections and
        // the card still finds none stored.
        TestSupport.setOnline(true);
        assertOpens(Daily_Reflection_Activity.class, started(controller, controller.get().findViewById(R.id.linear_daily_reflection)));
        // The reflections screen shows the loading-error text while the download started by the
        // card fills the table.
        assertTrue(TestSupport.shows(controller.get(), R.string.m_error_loding_data_reflection));
        TestSupport.waitFor(() -> db.GetReflectionCount() > 0);
    }

    /**
     * Leaving the splash before its delay ends must not start the next screen.
     */
    @Test
    public void splashLeftDuringItsDelayOpensNothing() throws InterruptedException {
        ActivityController<Splash_Activity> splash = Robolectric.buildActivity(Splash_Activity.class).setup();
        // Back or Home: the splash pauses, finishes and is destroyed.
        splash.pause().stop().destroy();
        // Waits 2.5 seconds of real time, then idles so any start that was posted would have run
        // by now.
        Thread.sleep(2500);
        TestSupport.idle();
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    /**
     * While offline, retry leaves the screen in place; once online, retry finishes it and opens
     * the screen named by the extra, here the category list.
     */
    @Test
    public void noInternetRetryOpensTheNamedScreenOnceOnline() {
        TestSupport.setLanguage("fa");
        TestSupport.setOnline(false);
        Intent offline = startedFromMenu(launch(), R.id.shop);
        // Built from the intent the shop item started, so it carries the extra naming the category
        // list.
        ActivityController<No_Internet_Activity> controller = Robolectric.buildActivity(No_Internet_Activity.class, offline).setup();
        No_Internet_Activity screen = controller.get();

        screen.findViewById(R.id.btn_retry).performClick();
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        TestSupport.setOnline(true);
        screen.findViewById(R.id.btn_retry).performClick();
        assertTrue(screen.isFinishing());
        assertOpens(Category_List_Activity.class, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void persianPickerStoresAPastDateAndRefusesAFutureOne() {
        TestSupport.setLanguage("fa");
        TestSupport.setOnline(false);
        Main_Screen_Activity screen = launch().get();
        // Holds today's Persian year, month and day.
        int[] today = persian(LocalDate.now());

        // Picks the 1st of the current Persian month two years back; on the 10th of a month the
        // counter shows 2 years, 0 months and 9 days, the days from the 1st to the 10th.
        pick(open(screen.findViewById(R.id.linear_sobriety_date)), today[0] - 2, today[1], 1);
        assertCounter(screen, 2, 0, today[2] - 1);
        Calendar_Tools tools = new Calendar_Tools();
        // The stored date is Gregorian, so the expected value is the Persian pick converted.
        tools.PersianToGregorian(today[0] - 2, today[1], 1);
        assertStored(tools.getYear(), tools.getMonth(), tools.getDay());

        // Picking tomorrow must be refused: the counter and the stored date stay as they were
        // after the first pick.
        int[] tomorrow = persian(LocalDate.now().plusDays(1));
        Dialog picker = open(screen.findViewById(R.id.img_sobriety_date));
        // On the last day of the year no later day is in the picker's range: allow next year then.
        pickers(picker).get(0).setMaxValue(Math.max(tomorrow[0], pickers(picker).get(0).getMaxValue()));
        pick(picker, tomorrow[0], tomorrow[1], tomorrow[2]);
        assertCounter(screen, 2, 0, today[2] - 1);
        assertStored(tools.getYear(), tools.getMonth(), tools.getDay());
    }

    @Test
    public void gregorianPickerStoresTheDateWithItsMonthCountedFromOne() {
        TestSupport.setLanguage("en");
        TestSupport.setOnline(false);
        Main_Screen_Activity screen = launch().get();
        int[] today = persian(LocalDate.now());
        Calendar_Tools tools = new Calendar_Tools();
        // The target is the Gregorian equivalent of the 1st of the current Persian month one year
        // back, so the counter shows exactly one year plus the days since the 1st.
        tools.PersianToGregorian(today[0] - 1, today[1], 1);

        Dialog picker = open(screen, R.id.sobriety_start_date);
        List<NumberPicker> wheels = pickers(picker);
        // spin is used instead of setValue so the dialog's change listeners run as they would for
        // a real turn.
        spin(wheels.get(0), tools.getYear());
        // The month wheel counts from zero, so one is taken off: a stored month of 3 is wheel
        // value 2.
        spin(wheels.get(1), tools.getMonth() - 1);
        spin(wheels.get(2), tools.getDay());
        Screens.ok(picker);

        assertStored(tools.getYear(), tools.getMonth(), tools.getDay());
        assertCounter(screen, 1, 0, today[2] - 1);
    }

    /**
     * Like Screens.started, but through the drawer: it returns the started intent, or null if
     * nothing started, and resumes the screen so the next action starts from the front.
     */
    private static Intent startedFromMenu(ActivityController<? extends Activity> controller, int itemId) {
        menu(controller.get(), itemId);
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        controller.pause().resume();
        return intent;
    }

    /**
     * Compares only the target class name; a null intent fails with a NullPointerException.
     */
    private static void assertOpens(Class<?> target, Intent intent) {
        assertEquals(target.getName(), intent.getComponent().getClassName());
    }

    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    /**
     * Converts a Gregorian date through Calendar_Tools and returns the Persian year, month and day
     * in that order.
     */
    private static int[] persian(LocalDate date) {
        Calendar_Tools tools = new Calendar_Tools();
        tools.GregorianToPersian(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
        return new int[]{tools.getYear(), tools.getMonth(), tools.getDay()};
    }

    /**
     * Sets the wheels directly in year, month, day order without calling their listeners, then
     * presses OK.
     */
    private static void pick(Dialog picker, int year, int month, int day) {
        List<NumberPicker> wheels = pickers(picker);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        Screens.ok(picker);
    }

    /**
     * The counter's three text views must show the expected numbers as plain decimal strings.
     */
    private static void assertCounter(Activity screen, int years, int months, int days) {
        assertEquals(String.valueOf(years), ((TextView) screen.findViewById(R.id.txt_year)).getText().toString());
        assertEquals(String.valueOf(months), ((TextView) screen.findViewById(R.id.txt_month)).getText().toString());
        assertEquals(String.valueOf(days), ((TextView) screen.findViewById(R.id.txt_day)).getText().toString());
    }

    /**
     * Both dates are joined as year-month-day, so a mismatch shows all three fields in a single
     * message.
     */
    private void assertStored(int year, int month, int day) {
        Date_Model stored = db.GetSobrietyDate();
        assertEquals(year + "-" + month + "-" + day, stored.getYear() + "-" + stored.getMonth() + "-" + stored.getDay());
    }
}
