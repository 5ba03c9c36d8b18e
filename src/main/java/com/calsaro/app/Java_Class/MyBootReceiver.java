package com.calsaro.app.Java_Class;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calsaro.app.Database.Database_Manager;

import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;

public class MyBootReceiver extends BroadcastReceiver {

    private static final String TAG = "MyBootReceiver";

    private void scheduleAlarms(Context context) {

        Database_Manager database_manager = new Database_Manager(context);

        // دریافت اطلاعات تنظیمات جاری از بانک اطلاعاتی داخلی
        int daily_mode = database_manager.GetDailyNotificationStatus();

        // Alarms are scheduled only when the stored flag is 1.
        if (daily_mode == 1) {
            // زنگ هشدار روزانه فعال است

            // یک شئ میلادی دریافت میکنیم
            final Calendar alarmTime = Calendar.getInstance();

            // منطقه زمانی ایران را تنظیم میکنیم
            TimeZone iranTimeZone = TimeZone.getTimeZone("GMT+3:30");
            // A fixed +3:30 offset is used, so 07:00:05 is local time in that zone whatever the
            // device's zone is.
            alarmTime.setTimeZone(iranTimeZone);

            int Hour, Minute,Second;

            Hour = 7;
            Minute = 0;
            Second = 5;

            // تنظیم زنگ در زمان های خاص
            alarmTime.set(Calendar.HOUR_OF_DAY, Hour);
            alarmTime.set(Calendar.MINUTE, Minute);
            alarmTime.set(Calendar.SECOND, Second);
            // After that time today, the first alarm is tomorrow's, not one at once at boot.
            if (alarmTime.getTimeInMillis() < System.currentTimeMillis()) {
                alarmTime.add(Calendar.DAY_OF_MONTH, 1);
            }

            // The same request code is used every time, so a reschedule replaces the existing
            // alarm instead of adding a second one.
            int unique_Request_Code = 100;
            Intent intentDaily = new Intent(context, Alarm_Receiver.class);
            PendingIntent sender;
            sender = PendingIntent.getBroadcast(context, unique_Request_Code, intentDaily, PendingIntent.FLAG_IMMUTABLE);

            // Get the alarm manager service
            AlarmManager am;
            am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // فرکانس تکرار الان یک روز است
            long intervalMillis = AlarmManager.INTERVAL_DAY;

            Objects.requireNonNull(am).setRepeating(AlarmManager.RTC_WAKEUP, alarmTime.getTimeInMillis(), intervalMillis, sender);

        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Alarms are cleared on reboot, so they must be scheduled again when the boot broadcast
        // arrives.
        scheduleAlarms(context);
    }

}
