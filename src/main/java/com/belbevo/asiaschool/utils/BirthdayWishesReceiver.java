/*
 * Posts a birthday greeting when its broadcast arrives and then asks AppUtil to show the birthday
 * popup. onReceive saves the intent's popup flag in preferences, loads the sound and vibration
 * settings, and calls showBirthdayNotification. That method builds the notification with the same
 * channel ids and patterns as the library reminder receiver and adds a tap action whose target
 * activity depends on a screen name stored in preferences.
 */
package com.belbevo.asiaschool.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.MainActivity;
import com.belbevo.asiaschool.oldapp.activities.OldMainActivity;

import java.util.Random;

public class BirthdayWishesReceiver extends BroadcastReceiver {

    private boolean sound, vibrate;
    private Context context;

     @Override
    public void onReceive(Context context, Intent intent) {
         Log.e("BirthdayWishesReceiver ","onReceive");
        if (intent != null) {
            this.context = context;
                String title = "Happy Birthday";
                String message = "Wish you a very happy birthday";
                // getStringExtra gives null when the extra is absent; the value is passed
                // unchanged to the tap intent and the popup.
                String isTeacher = intent.getStringExtra("isTeacher");
                // Defaults to true when the broadcast carries no popup flag.
                boolean isShowPopup = intent.getBooleanExtra("IS_SHOW_POPUP",true);
                PreferenceService.getInstance().putBoolean("_isbirthdaypopupshow",isShowPopup);
                // Must run before the notification is built, since showBirthdayNotification reads
                // the sound and vibrate fields it sets.
                loadPreferences();
                showBirthdayNotification(context, title, message,isTeacher);
        }
    }

    public void loadPreferences() {
        sound = PreferenceService.getInstance().getBoolean("isSound");
        vibrate = PreferenceService.getInstance().getBoolean("isVibrate");
    }

    private void showBirthdayNotification(Context context, String title, String message,String isTeacher) {
        Uri soundUri = null;
        if (sound) soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        long[] vibratePattern = {1L};
        if (vibrate) vibratePattern = new long[]{500, 1000};
        String channelId = sound ? "com.belbevo.demo.ANDROID" : "com.belbevo.demo.ANDROID.SILENT";

        // Builder
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent;
        String className= PreferenceService.getInstance().getString("_isbirthdaypopupshow_onteacher");
        // The stored screen name picks the tap target: "DashboardFragment" in any letter case
        // opens MainActivity, anything else opens OldMainActivity.
        if (className.equalsIgnoreCase("DashboardFragment")) {
            intent = new Intent(context, MainActivity.class);
        }
        else {
           intent = new Intent(context, OldMainActivity.class);
        }
        intent.putExtra("isTeacher",isTeacher);
        intent.putExtra("comeFrom","notification");

        // The PendingIntent uses request code 0 and no flags, so a later call with an equal intent
        // gets back the existing PendingIntent, which keeps its earlier extras.
        builder.setContentTitle(title)                     // Required.
                .setContentText(message)                                 // Required.
                .setStyle(new NotificationCompat.BigTextStyle()        // BigText.
                        .bigText(message))
                .setSmallIcon(R.drawable.logo_notify)                      // Required.
                .setVibrate(vibratePattern)                           // Vibrate[Required].
                .setPriority(4)                                       // Priority.
                .setChannelId(channelId)              // Channel[O].
                .setSound(soundUri)                                // Sound.
                .setAutoCancel(true)                                    // AutoCancel.
        // PendingIntent
                .setContentIntent(PendingIntent.getActivity(context, 0, intent,0));

        assert manager != null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // o = oreo = 26
            NotificationChannel channel = new NotificationChannel(channelId, sound ? "ANDROID CHANNEL" : "ANDROID CHANNEL SILENT", NotificationManager.IMPORTANCE_HIGH);
            if (!sound) channel.setSound(null, null);
            manager.createNotificationChannel(channel);
        }

        // The fixed id 1551 means each new birthday notification replaces the previous one instead
        // of stacking.
        new Random();
        // Post a notification
        manager.notify(1551, builder.build());
            // Called right after posting, with no check of the popup flag saved in onReceive.
            AppUtil.showBirthdayPopup("mainPage",isTeacher);
    }


}
