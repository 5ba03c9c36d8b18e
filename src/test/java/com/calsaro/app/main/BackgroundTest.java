/*
 * Robolectric tests that launch the main screen and check the work it starts off the UI thread.
 * The reference-table sync is checked against row counts read from the server stub's JSON file.
 * News storage is checked with one notification per new item, and the daily reflection alarm is
 * checked along with its rescheduling after a boot. Each test sets language and connectivity
 * through TestSupport before launching, then polls with TestSupport.waitFor or drains queued work
 * with TestSupport.idle, because the work finishes asynchronously. Results are read from the
 * database through Database_Manager and from the shadow notification and alarm managers held in
 * fields.
 */
package com.calsaro.app.main;

import static com.calsaro.app.TestSupport.rows;
import static com.calsaro.app.main.Screens.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.calsaro.app.Activity.Daily_Reflection_Activity;
import com.calsaro.app.Activity.News_Activity;
import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.Alarm_Receiver;
import com.calsaro.app.Java_Class.Update_Task2;
import com.calsaro.app.Java_Class.Update_Task3;
import com.calsaro.app.Model.Update_Post;
import com.calsaro.app.R;
import com.calsaro.app.TestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** What the main screen starts in the background: the sync, the news notifications, the daily alarm. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    /**
     * Fields are initialised in order, and the database and both shadows below are built from this
     * context, so it has to come first.
     */
    private final Context context = TestSupport.context();
    private final Database_Manager db = new Database_Manager(context);
    /**
     * Shadow of the system notification manager; it records each notification posted, so tests can
     * count them and fetch one by its id.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    /**
     * Shadow of the alarm manager; getScheduledAlarms lists every alarm set through it, with the
     * PendingIntent it would fire and its timing.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

    /** Update_Task1 → My_API_Services → Update_Task2 loads every reference table the server has newer. */
    @Test
    public void syncAtStartFillsTheReferenceTablesFromTheServer() throws Exception {
        // Reads the same JSON the stubbed server serves, so the expected row counts follow the
        // stub instead of being fixed in the test.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8));
        // Insertion order is kept, so the wait loop checks the tables in this order and stops that
        // poll at the first table whose count differs.
        Map<String, Integer> expected = new LinkedHashMap<>();
        expected.put("tbl_country", data.getJSONArray("countries").length());
        expected.put("tbl_province", data.getJSONArray("provinces").length());
        expected.put("tbl_city", data.getJSONArray("cities").length());
        expected.put("tbl_village", data.getJSONArray("villages").length());
        expected.put("tbl_region", data.getJSONArray("regions").length());
        expected.put("tbl_area", data.getJSONArray("areas").length());
        expected.put("tbl_open_meeting", data.getJSONArray("open_meetings").length());
        expected.put("tbl_close_meeting", data.getJSONArray("closed_meetings").length());
        expected.put("tbl_meeting_subject", data.getJSONArray("subjects").length());
        expected.put("tbl_groups", data.getJSONArray("groups").length());
        // Language and connectivity must be set before launch, because the main screen starts the
        // sync while it comes up.
        TestSupport.setLanguage("fa");
        TestSupport.setOnline(true);

        launch();
        // Polls until every table holds exactly the stub's count; an exact match also fails if
        // rows were inserted twice.
        TestSupport.waitFor(() -> {
            for (Map.Entry<String, Integer> table : expected.entrySet()) {
                if (rows(table.getKey()) != table.getValue()) {
                    return false;
                }
            }
            // The reflections are not counted from the stub file, so only a floor of 365 rows in
            // each language is required.
            return rows("tbl_reflection_fa") >= 365 && rows("tbl_reflection_en") >= 365;
        });

        // The server's app version is the installed one: no update is offered.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Searches each shown dialog's view tree for the new-version text; a dialog without
            // that text passes.
            assertFalse("update offered", TestSupport.shows(dialog.getWindow().getDecorView(), context.getString(R.string.m_new_version)));
        }

        // The versions are stored, so the next start fetches only what the server changes.
        JSONArray updates = data.getJSONArray("updates");
        // Each local update row is matched by id against the stub's list; id 100 is left out of
        // the version check, and stub entries with no local match are ignored.
        for (Update_Post local : db.GetLocalUpdateList()) {
            for (int i = 0; i < updates.length(); i++) {
                int id = updates.getJSONObject(i).getInt("id_update");
                if (id == local.getUpdate_id() && id != 100) {
                    assertEquals("version of " + id, updates.getJSONObject(i).getInt("version_update"), local.getUpdate_version());
                }
            }
        }
    }

    /** A server list with more kinds of update than the app knows is compared as far as the app's list goes. */
    @Test
    public void anUpdateListLongerThanTheAppsIsStillApplied() throws Exception {
        // Connectivity is off; this test drives the update tasks directly with a hand-built list
        // rather than the server's.
        TestSupport.setOnline(false);
        JSONArray updates = new JSONArray();
        // One entry per local update, each with its version raised by one, so every kind the app
        // knows counts as newer.
        for (Update_Post local : db.GetLocalUpdateList()) {
            updates.put(new JSONObject().put("id_update", local.getUpdate_id()).put("version_update", local.getUpdate_version() + 1)
                    .put("date_time_update", "2026-12-02 10:00:00"));
        }
        // An extra id past the app's own list makes the server list longer than the local one,
        // which is the case under test.
        updates.put(new JSONObject().put("id_update", 11).put("version_update", 1).put("date_time_update", "2026-12-02 10:00:00"));

        // Update_Task2 applies the list; it is known to be done once the stored current update
        // date equals the date every entry carries.
        new Update_Task2(context).execute(updates);
        TestSupport.waitFor(() -> db.GetCurrentUpdateDate().equals("2026-12-02 10:00:00"));
        // A one-element array lets the lambda store the callback's answer; null means no answer
        // has arrived yet.
        Boolean[] told = new Boolean[1];
        Update_Task3 task3 = new Update_Task3(context);
        task3.setUpdateTaskRecived(response -> told[0] = response);
        task3.execute(updates);
        TestSupport.waitFor(() -> told[0] != null);
        assertTrue(told[0]);
    }

    /**
     * Checks that news fetched at launch is stored with one notification per item, that a later
     * launch announces only the items past the stored count, and that none are announced with the
     * setting off.
     */
    @Test
    public void newsAtStartIsStoredAndEachNewItemIsNotified() {
        TestSupport.setLanguage("fa");
        TestSupport.setOnline(true);
        launch();
        // GetMaxCount turning positive marks the news as stored; that count must then equal both
        // the tbl_news rows and the posted notifications.
        TestSupport.waitFor(() -> db.GetMaxCount() > 0);
        int count = db.GetMaxCount();
        assertEquals(count, rows("tbl_news"));
        assertEquals(count, notifications.size());
        for (int i = 0; i < count; i++) {
            // Notification ids run from 0 to count - 1, one per news item, on the Offers channel,
            // and each opens News_Activity.
            Notification notification = notifications.getNotification(i);
            assertEquals("Offers", notification.getChannelId());
            assertEquals(News_Activity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        }

        // Only the items past the stored count are announced.
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Lowering the stored count by one makes the next launch treat only the last item as new:
        // with 5 items stored as 4, a single notification with id 4 is posted.
        db.Update_TBL_NEWS_COUNT(count - 1);
        launch();
        // Waiting for the count to reach the full number again marks this launch's news pass as
        // finished.
        TestSupport.waitFor(() -> db.GetMaxCount() == count);
        assertEquals(1, notifications.size());
        assertNotNull(notifications.getNotification(count - 1));

        // With news notifications off, none is.
        db.Update_TBL_NEWS_COUNT(0);
        // The count is reset to 0, so every item would be new, yet with the setting off the size
        // stays at the one notification left from before.
        db.Update_TBL_News_Notification_Setting(0);
        launch();
        TestSupport.waitFor(() -> db.GetMaxCount() == count);
        assertEquals(1, notifications.size());
    }

    /**
     * Checks that the alarm posts nothing without stored reflections, posts today's reflection
     * once one is stored, and is rescheduled after a boot only while daily notifications are on.
     */
    @Test
    public void dailyAlarmPostsTodaysReflectionAndABootSchedulesItAgain() throws Exception {
        TestSupport.setLanguage("en");
        TestSupport.setOnline(false);
        launch();
        // The alarm scheduled by the first launch is kept, so it can be fired by hand after the
        // later launch as well.
        PendingIntent alarm = alarms.getScheduledAlarms().get(0).operation;
        // Nothing is stored yet: the alarm posts nothing.
        alarm.send();
        // Runs the work queued by the broadcast, so the receiver's effect can be checked.
        TestSupport.idle();
        assertEquals(0, notifications.size());

        TestSupport.setOnline(true);
        launch();
        LocalDate today = LocalDate.now();
        // Waits until today's English reflection is stored, i.e. until the lookup returns
        // something other than -1000.
        TestSupport.waitFor(() -> db.GetReflectionId_en(today.getDayOfMonth(), today.getMonthValue()) != -1000);
        alarm.send();
        TestSupport.idle();
        // The test expects the reflection notification under id 1.
        Notification notification = notifications.getNotification(1);
        // The title is the full English month name and the day, e.g. "Reflection for March 5"; the
        // text may have at most 60 characters.
        assertEquals("Reflection for " + today.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + today.getDayOfMonth(),
                notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).length() <= 60);
        assertEquals(Daily_Reflection_Activity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // After a boot the alarm is scheduled again while daily notifications are on, and not when off.
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm is cancelled first, so the count after the boot broadcast shows only what the
        // boot handling scheduled.
        manager.cancel(alarm);
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        TestSupport.idle();
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm scheduled = alarms.getScheduledAlarms().get(0);
        // 86400000 ms is one day, so the alarm repeats daily.
        assertEquals(86400000L, scheduled.getIntervalMs());
        // The trigger time is read in the GMT+3:30 zone, where it must fall at 7:00:05; the
        // Calendar fields are not zero-padded, hence "7:0:5".
        Calendar time = Calendar.getInstance(TimeZone.getTimeZone("GMT+3:30"));
        time.setTimeInMillis(scheduled.getTriggerAtMs());
        assertEquals("7:0:5", time.get(Calendar.HOUR_OF_DAY) + ":" + time.get(Calendar.MINUTE) + ":" + time.get(Calendar.SECOND));
        assertEquals(Alarm_Receiver.class.getName(), shadowOf(scheduled.operation).getSavedIntent().getComponent().getClassName());

        manager.cancel(scheduled.operation);
        // With daily notifications switched off, the same boot broadcast must leave no alarm
        // scheduled.
        db.Update_TBL_Daily_Notification_Setting(0);
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        TestSupport.idle();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
