/*
 * Robolectric tests of the settings dialog, checking each effect in storage rather than on screen.
 * The news and daily switches are checked through the flags in Database_Manager. The daily switch
 * is also checked through the AlarmManager shadow, which must hold exactly one alarm while that
 * switch is on and none while it is off. The default-position tests drive the province, city and
 * village pickers through the Screens helpers. They then read the stored ids back and check the
 * names the settings dialog shows.
 */
package com.calsaro.app.main;

import static com.calsaro.app.main.Screens.label;
import static com.calsaro.app.main.Screens.launch;
import static com.calsaro.app.main.Screens.launchSynced;
import static com.calsaro.app.main.Screens.open;
import static com.calsaro.app.main.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.Alarm_Receiver;
import com.calsaro.app.Java_Class.Shared_Pref_Manager;
import com.calsaro.app.Model.Default_Position_Model;
import com.calsaro.app.R;
import com.calsaro.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.TimeZone;

/** The settings dialog: the notification switches, the daily alarm, the default province, city and village. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own Database_Manager on the
     * shared test context; the assertions read flags and the stored position straight from it.
     */
    private final Database_Manager db = new Database_Manager(TestSupport.context());
    /**
     * Robolectric's shadow of the system AlarmManager records what the app schedules and cancels,
     * so assertDailyAlarm can inspect the alarm without it ever firing.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) TestSupport.context().getSystemService(Context.ALARM_SERVICE));

    @Test
    public void switchesWriteTheirFlagsAndTheDailySwitchSchedulesAndCancelsTheAlarm() {
        TestSupport.setLanguage("fa");
        TestSupport.setOnline(false);
        Activity screen = launch().get();
        // Daily notifications are on in a fresh install, so the start scheduled the 07:00 alarm.
        assertDailyAlarm();

        Dialog settings = open(screen, R.id.setting);
        View news = settings.findViewById(R.id.switch_news_notification);
        View daily = settings.findViewById(R.id.switch_daily_notification);
        // Each click toggles the flag, so two clicks check both directions, 1 to 0 and back to 1,
        // and the test ends with the flag as it started.
        news.performClick();
        assertEquals(0, db.GetNewsNotificationStatus());
        news.performClick();
        assertEquals(1, db.GetNewsNotificationStatus());

        // Turning daily notifications off must do three things: store 0, reset the first-run alarm
        // marker in shared preferences to 0, and cancel the alarm so none is left.
        daily.performClick();
        assertEquals(0, db.GetDailyNotificationStatus());
        assertEquals(0, new Shared_Pref_Manager(screen).get_first_run_alarm());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // Turning it back on must schedule the alarm again; assertDailyAlarm demands exactly one,
        // so an alarm left over from before would fail it.
        daily.performClick();
        assertEquals(1, db.GetDailyNotificationStatus());
        assertDailyAlarm();
    }

    @Test
    public void defaultPositionDialogStoresProvinceCityAndVillage() {
        // launchSynced loads the province, city and village lists the pickers offer; each choose
        // opens the picker under that label and taps the row with that text.
        Activity screen = launchSynced().get();
        Dialog position = openDefaultPosition(screen);
        choose(position, R.id.txt_choose_default_province, "تهران");
        choose(position, R.id.txt_choose_default_city, "شمیرانات");
        choose(position, R.id.txt_choose_default_village, "لواسان");
        accept(position);
        // The ids are compared as stored, and the dialog must close once accepted.
        assertPosition(1, 2, 1);
        assertFalse(position.isShowing());

        // A newly opened settings dialog must read the stored position back and show the three
        // names under its hints.
        Dialog settings = open(screen, R.id.setting);
        assertEquals("تهران", label(settings, R.id.txt_province_hint));
        assertEquals("شمیرانات", label(settings, R.id.txt_city_hint));
        assertEquals("لواسان", label(settings, R.id.txt_village_hint));
    }

    @Test
    public void pickersClosedWithoutAChoiceChangeNothingAndNoneClearsTheLevelsBelow() {
        Activity screen = launchSynced().get();
        Dialog position = openDefaultPosition(screen);
        choose(position, R.id.txt_choose_default_province, "تهران");
        choose(position, R.id.txt_choose_default_city, "شمیرانات");
        choose(position, R.id.txt_choose_default_village, "لواسان");

        // Opening the province picker and closing it without a choice must leave the city and
        // village as they were.
        close(open(position.findViewById(R.id.txt_choose_default_province)));
        assertEquals("شمیرانات", label(position, R.id.txt_choose_default_city));
        assertEquals("لواسان", label(position, R.id.txt_choose_default_village));

        // Fars has fewer cities than the row last tapped in Tehran's list.
        choose(position, R.id.txt_choose_default_province, "فارس");
        // After the province changes, opening and closing the city picker without a choice must
        // not trip over the old row index, which is larger than Fars's list.
        close(open(position.findViewById(R.id.txt_choose_default_city)));
        choose(position, R.id.txt_choose_default_city, "شیراز");
        choose(position, R.id.txt_choose_default_village, "گویم");

        // Choosing none for the city resets the village label to its title, and accepting stores 0
        // for both city and village.
        choose(position, R.id.txt_choose_default_city, "هیچ کدام");
        assertEquals(screen.getString(R.string.txt_default_village_title), label(position, R.id.txt_choose_default_village));
        accept(position);
        assertPosition(3, 0, 0);

        position = openDefaultPosition(screen);
        // The reopened dialog starts from the stored province, so a city and village can be picked
        // without choosing it again; none for the province then resets the city label and stores
        // 0/0/0.
        choose(position, R.id.txt_choose_default_city, "شیراز");
        choose(position, R.id.txt_choose_default_village, "گویم");
        choose(position, R.id.txt_choose_default_province, "هیچ کدام");
        assertEquals(screen.getString(R.string.txt_default_city_title), label(position, R.id.txt_choose_default_city));
        accept(position);
        assertPosition(0, 0, 0);
    }

    private static Dialog openDefaultPosition(Activity screen) {
        return open(open(screen, R.id.setting).findViewById(R.id.txt_choose_default_item));
    }

    /**
     * Idling after the click lets whatever the accept button posts finish before the database is
     * read.
     */
    private static void accept(Dialog position) {
        position.findViewById(R.id.btn_accept).performClick();
        TestSupport.idle();
    }

    private static void choose(Dialog position, int label, String row) {
        tapRow(open(position.findViewById(label)), row);
    }

    /**
     * Closes a picker through its close row instead of tapping a row, which is the path of leaving
     * without a choice.
     */
    private static void close(Dialog picker) {
        picker.findViewById(R.id.linear_close).performClick();
        TestSupport.idle();
    }

    /**
     * Joining the three ids with slashes compares them in one assertion, so a failure shows all
     * three at once, e.g. expected 1/2/1 but was 1/0/0.
     */
    private void assertPosition(int province, int city, int village) {
        Default_Position_Model stored = db.GetDefaultPosition();
        assertEquals(province + "/" + city + "/" + village,
                stored.getProvince_id() + "/" + stored.getCity_id() + "/" + stored.getVillage_id());
    }

    /**
     * Exactly one alarm must be scheduled. It must be RTC_WAKEUP and repeat every 86400000 ms (24
     * × 60 × 60 × 1000, one day). It must fire at 07:00:02 when read in the GMT+3:30 zone, and its
     * PendingIntent must target Alarm_Receiver.
     */
    private void assertDailyAlarm() {
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(86400000L, alarm.getIntervalMs());
        Calendar time = Calendar.getInstance(TimeZone.getTimeZone("GMT+3:30"));
        time.setTimeInMillis(alarm.getTriggerAtMs());
        // Calendar fields are not zero-padded, so 07:00:02 joins to 7:0:2.
        assertEquals("7:0:2", time.get(Calendar.HOUR_OF_DAY) + ":" + time.get(Calendar.MINUTE) + ":" + time.get(Calendar.SECOND));
        assertEquals(Alarm_Receiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
