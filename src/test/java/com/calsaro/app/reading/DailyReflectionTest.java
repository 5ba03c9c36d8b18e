/*
 * Robolectric tests of the daily reflection screens in both calendars. Reflections are loaded
 * first through the app's own My_API_Services request, and sync waits until the first day is
 * stored. Expected dates come from ICU's Persian calendar or java.util's Gregorian one, computed
 * apart from the app. Each check reads the fragment the ViewPager currently shows, found by its
 * FragmentPagerAdapter tag after the main looper is idled. Reflection ids count from 1 and pager
 * pages from 0, so each id lookup subtracts one.
 */
package com.calsaro.app.reading;

import static com.calsaro.app.TestSupport.pickers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.icu.util.ULocale;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calsaro.app.Activity.Daily_Reflection_Activity;
import com.calsaro.app.Activity.Main_Screen_Activity;
import com.calsaro.app.Activity.No_Internet_Activity;
import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.My_API_Services;
import com.calsaro.app.R;
import com.calsaro.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Daily reflections: the main screen's card, today's page in each calendar, paging, the date pickers, sharing. */
@RunWith(RobolectricTestRunner.class)
public class DailyReflectionTest {

    /**
     * An ICU locale using the Persian calendar; PERSIAN_MONTHS holds that calendar's wide month
     * names in Persian, with index 0 as the first month, matching Calendar.MONTH.
     */
    private static final ULocale PERSIAN = new ULocale("fa_IR@calendar=persian");
    private static final String[] PERSIAN_MONTHS = new android.icu.text.DateFormatSymbols(
            android.icu.util.Calendar.getInstance(PERSIAN), PERSIAN).getMonths(android.icu.text.DateFormatSymbols.FORMAT,
            android.icu.text.DateFormatSymbols.WIDE);

    @Test
    public void mainCardOpensTodaysPersianReflectionThenPagesPicksADayAndShares() {
        TestSupport.setLanguage("fa");
        // sync turns the network on in order to fetch, so offline is set after it; the screens
        // then work from stored reflections.
        sync(true);
        TestSupport.setOnline(false);
        NotificationManager notifications = (NotificationManager) TestSupport.context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Posts a notification that opening the reflection screen must clear.
        notifications.notify(1, new Notification.Builder(TestSupport.context(), "reminder").setSmallIcon(R.drawable.ic_add).build());

        Main_Screen_Activity main = Robolectric.buildActivity(Main_Screen_Activity.class).setup().get();
        main.findViewById(R.id.linear_daily_reflection).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        Daily_Reflection_Activity screen = Robolectric.buildActivity(Daily_Reflection_Activity.class, intent).setup().get();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // Today in the Persian calendar, worked out apart from the app, to compare with the page's
        // date.
        android.icu.util.Calendar day = android.icu.util.Calendar.getInstance(PERSIAN);
        day.setTime(new Date());
        assertEquals(persianDate(day), text(screen, R.id.txt_reflection_date));

        ViewPager pager = screen.findViewById(R.id.view_pager);
        // Steps forward unless the pager is already at index 364 or beyond, and then back, so the
        // step never runs off the year's pages; the ICU day moves the same way.
        int step = pager.getCurrentItem() < 364 ? 1 : -1;
        pager.setCurrentItem(pager.getCurrentItem() + step);
        day.add(android.icu.util.Calendar.DATE, step);
        assertEquals(persianDate(day), text(screen, R.id.txt_reflection_date));

        // The date dialog holds NumberPickers, used here as the second for the month and the third
        // for the day.
        screen.findViewById(R.id.img_date).performClick();
        List<NumberPicker> pickers = pickers(ShadowDialog.getLatestDialog());
        pickers.get(1).setValue(5);
        pickers.get(2).setValue(1);
        click(DialogInterface.BUTTON_POSITIVE);
        // Persian month 5, day 1, lands on index 124: four 31-day months come first, so 31 × 4 is
        // its first day; the Persian month picker counts from 1.
        assertEquals(31 * 4, pager.getCurrentItem());
        assertEquals("1 مرداد", text(screen, R.id.txt_reflection_date));
        assertEquals("تأمل روز 1 مرداد", text(screen, R.id.txt_daily_title));

        // Sharing sends the title, date and text, each ending in a newline, through a chooser.
        page(screen).findViewById(R.id.bt_share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(screen.getString(R.string.share), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("تأمل روز 1 مرداد\n1 مرداد\n" + text(screen, R.id.txt_daily_subject) + "\n",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void persianPagesNameEveryPersianMonth() {
        TestSupport.setLanguage("fa");
        sync(true);
        Daily_Reflection_Activity screen = Robolectric.buildActivity(Daily_Reflection_Activity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        Database_Manager db = new Database_Manager(screen);
        for (int month = 1; month <= 12; month++) {
            // Day 2 of each month is looked up by id and shown at id - 1, since ids count from 1.
            pager.setCurrentItem(db.GetReflectionId_fa(2, month) - 1);
            assertEquals("2 " + PERSIAN_MONTHS[month - 1], text(screen, R.id.txt_reflection_date));
        }
    }

    @Test
    public void englishOpensOnTheGregorianDayNamesEveryMonthAndPicksWithTheSpinner() {
        TestSupport.setLanguage("en");
        sync(false);
        Daily_Reflection_Activity screen = Robolectric.buildActivity(Daily_Reflection_Activity.class).setup().get();
        String[] months = new DateFormatSymbols(Locale.ENGLISH).getMonths();
        Calendar today = Calendar.getInstance();
        // English opens on today's Gregorian date, written as the day then the English month name.
        assertEquals(today.get(Calendar.DAY_OF_MONTH) + " " + months[today.get(Calendar.MONTH)], text(screen, R.id.txt_reflection_date));

        ViewPager pager = screen.findViewById(R.id.view_pager);
        Database_Manager db = new Database_Manager(screen);
        for (int month = 0; month < 12; month++) {
            pager.setCurrentItem(db.GetReflectionId_en(2, month + 1) - 1);
            assertEquals("2 " + months[month], text(screen, R.id.txt_reflection_date));
        }
        // 31 December checks the year's last page.
        pager.setCurrentItem(db.GetReflectionId_en(31, 12) - 1);
        assertEquals("31 December", text(screen, R.id.txt_reflection_date));

        screen.findViewById(R.id.img_date).performClick();
        List<NumberPicker> pickers = pickers(ShadowDialog.getLatestDialog());
        // Here the month picker counts from 0: value 1 is February, so day 14 is index 31 + 13 =
        // 44.
        pickers.get(1).setValue(1);
        pickers.get(2).setValue(14);
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(31 + 13, pager.getCurrentItem());
        assertEquals("14 February", text(screen, R.id.txt_reflection_date));
        assertEquals("Reflection for February 14", text(screen, R.id.txt_daily_title));
    }

    @Test
    public void withoutReflectionsTheCardSendsToNoInternetOfflineAndSyncsOnline() {
        TestSupport.setLanguage("fa");
        TestSupport.setOnline(false);
        Main_Screen_Activity offline = Robolectric.buildActivity(Main_Screen_Activity.class).setup().get();
        offline.findViewById(R.id.linear_daily_reflection).performClick();
        // Offline with nothing stored, the card sends to No_Internet_Activity with reflection as
        // the return target, and the main screen finishes.
        Intent noInternet = started(offline, No_Internet_Activity.class);
        assertEquals("reflection", noInternet.getStringExtra("activity"));
        assertTrue(offline.isFinishing());

        // With nothing stored the reflection screen has no page to open on: it says so and closes.
        Daily_Reflection_Activity empty = Robolectric.buildActivity(Daily_Reflection_Activity.class).setup().get();
        TestSupport.waitFor(() -> TestSupport.shows(empty, R.string.m_error_in_reflection));
        assertTrue(empty.isFinishing());

        // The main screen is built while offline and the network comes on before the click, so the
        // click itself starts the download and shows the loading message.
        Main_Screen_Activity online = Robolectric.buildActivity(Main_Screen_Activity.class).setup().get();
        TestSupport.setOnline(true);
        online.findViewById(R.id.linear_daily_reflection).performClick();
        TestSupport.waitFor(() -> TestSupport.shows(online, R.string.m_error_loding_data_reflection));
        // Reflection 1/1 having id 1 marks the list stored; a new reflection screen then has pages
        // and stays open.
        TestSupport.waitFor(() -> new Database_Manager(online).GetReflectionId_fa(1, 1) == 1);
        Daily_Reflection_Activity synced = Robolectric.buildActivity(Daily_Reflection_Activity.class).setup().get();
        assertFalse(synced.isFinishing());
    }

    /** Loads the year's reflections through the app's own request, as the update task does. */
    private static void sync(boolean fa) {
        TestSupport.setOnline(true);
        if (fa) {
            new My_API_Services(TestSupport.context()).Get_Reflection_Fa_List(true);
        } else {
            new My_API_Services(TestSupport.context()).Get_Reflection_En_List(true);
        }
        Database_Manager db = new Database_Manager(TestSupport.context());
        // Waits until the first day's reflection has id 1, the sign that the request stored the
        // list.
        TestSupport.waitFor(() -> (fa ? db.GetReflectionId_fa(1, 1) : db.GetReflectionId_en(1, 1)) == 1);
    }

    private static String persianDate(android.icu.util.Calendar day) {
        return day.get(android.icu.util.Calendar.DAY_OF_MONTH) + " " + PERSIAN_MONTHS[day.get(android.icu.util.Calendar.MONTH)];
    }

    /** The latest screen of that class the activity started. */
    private static Intent started(android.app.Activity activity, Class<?> screen) {
        // Pops started intents until one targets that class; the intents skipped are consumed and
        // gone for later checks.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    /** The page the pager shows. */
    private static View page(Daily_Reflection_Activity screen) {
        // Idling the main looper first runs pending page changes, so the fragment for the current
        // item exists.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so the
        // current page's fragment is found by that tag.
        return screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + pager.getCurrentItem()).requireView();
    }

    private static String text(Daily_Reflection_Activity screen, int id) {
        return ((TextView) page(screen).findViewById(id)).getText().toString();
    }

    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling after the click runs what the dialog's button posts, such as the page change,
        // before the test reads the pager.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
