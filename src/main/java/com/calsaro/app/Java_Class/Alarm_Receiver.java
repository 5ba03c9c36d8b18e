/*
 * Posts a notification for today's reflection when a broadcast arrives. It reads the current
 * language from the database and computes today's Gregorian day and month, plus their Persian
 * equivalents through Calendar_Tools. It then looks up the post id for today's date in the table
 * for that language. If an id is found, it loads the post, strips the HTML, shortens the text and
 * posts a notification that opens Daily_Reflection_Activity when tapped.
 */
package com.calsaro.app.Java_Class;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.text.HtmlCompat;

import com.calsaro.app.Activity.Daily_Reflection_Activity;
import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Model.Reflection_Post;
import com.calsaro.app.R;

import java.util.Calendar;

public class Alarm_Receiver extends BroadcastReceiver {

    NotificationManager notification_manager;
    /**
     * The same id names the channel and the builder's channel. On API 26 and above, the channel
     * takes the current title and text as its name and description.
     */
    String offer_channel_id = "Offers";
    String m_title,m_text;
    /**
     * Replaced from the database at the start of every onReceive.
     */
    String lang="0";

    Reflection_Post reflection_post;
    int m_day, m_month,j_day, j_month,current_r_id;

    /**
     * Calendar.MONTH is zero-based, so March comes back as 2 and is stored as 3. The Persian day
     * and month are derived from these Gregorian values.
     */
    private void init_date(Context context){
        Calendar calendar = Calendar.getInstance();
        m_day = calendar.get(Calendar.DAY_OF_MONTH);
        m_month = (calendar.get(Calendar.MONTH)+1);
        int year = calendar.get(Calendar.YEAR);
        Calendar_Tools calendar_tools = new Calendar_Tools();
        calendar_tools.GregorianToPersian(year, m_month, m_day);
        j_month = calendar_tools.getMonth();
        j_day = calendar_tools.getDay();
    }
    private void init_lang(Context context){
        Database_Manager db = new Database_Manager(context);
        lang = db.GetCurrentLang();
    }


    @Override
    public void onReceive(Context context, Intent intent) {

        init_lang(context);
        init_date(context);
        Database_Manager db = new Database_Manager(context);

        // The Persian table is looked up by Persian date and the English table by Gregorian date.
        if (lang.equals("fa")){
            current_r_id = db.GetReflectionId_fa(j_day,j_month);
        }else {
            current_r_id = db.GetReflectionId_en(m_day,m_month);
        }

        // A result of -1000 skips the notification entirely.
        if (current_r_id != -1000){

            reflection_post = new Reflection_Post();

            if (lang.equals("fa")) {
                reflection_post = db.GetReflectionPost_fa(current_r_id);
            } else {
                reflection_post = db.GetReflectionPost_en(current_r_id);
            }

            m_title = String.valueOf(HtmlCompat.fromHtml(reflection_post.getR_title(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            m_text = String.valueOf(HtmlCompat.fromHtml(reflection_post.getR_body(), HtmlCompat.FROM_HTML_MODE_LEGACY));

            // Titles are cut to their first 30 characters and bodies to 60, so a 45-character
            // title shows only its first 30.
            if (m_title.length() > 30) {
                m_title = m_title.substring(0, 30);
            }
            if (m_text.length() > 60) {
                m_text = m_text.substring(0, 60);
            }

            notification_manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannel = new NotificationChannel(offer_channel_id, m_title, importance);
                notificationChannel.setDescription(m_text);
                notification_manager.createNotificationChannel(notificationChannel);

            }


            // The fixed request code 100 makes every alarm share one PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, new Intent(context, Daily_Reflection_Activity.class), PendingIntent.FLAG_IMMUTABLE);

            // The later setDefaults call replaces the earlier one, leaving only sound and lights.
            NotificationCompat.Builder notification = new NotificationCompat.Builder(context, offer_channel_id)
                    .setAutoCancel(true)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.logo_blue1)
                    .setContentTitle(m_title)
                    .setContentIntent(pendingIntent)
                    .setContentText(m_text)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_LIGHTS)
                    .setContentInfo("Info");

            // The fixed id 1 means each new notification replaces one that is still showing.
            notification_manager.notify(1, notification.build());


        }

    }


}
