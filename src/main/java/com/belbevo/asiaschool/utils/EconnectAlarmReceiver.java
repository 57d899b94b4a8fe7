/*
 * Turns an alarm broadcast into a high-priority notification that opens the e-Connect screen. Each
 * broadcast reloads the sound and vibrate preferences, which choose the channel, sound and
 * vibration pattern. The meeting id from the intent serves as both the notification id and the
 * pending intent request code, so each meeting gets its own notification and tap target, and a
 * repeat for the same meeting replaces the earlier one.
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

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.EConnectActivity;

/**
 * Shows the reminder for an e-Connect meeting, fired by the alarm set in AppUtil.scheduleMeetingAlarm.
 */
public class EconnectAlarmReceiver extends BroadcastReceiver {

    /**
     * Filled by loadPreferences just before each notification is built; a preference that was
     * never saved reads as false.
     */
    private boolean sound, vibrate;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // A missing extra gives id 0.
            int meetingId = intent.getIntExtra("MeetingId", 0);
            String title = "e-Connect";
            String message = "Your e-Connect meeting starts in 15 minutes.";
            loadPreferences();
            showNotification(context, title, message, meetingId);
        }
    }

    public void loadPreferences() {
        sound = PreferenceService.getInstance().getBoolean("isSound");
        vibrate = PreferenceService.getInstance().getBoolean("isVibrate");
    }

    private void showNotification(Context context, String title, String message, int meetingId) {
        Uri soundUri = null;
        if (sound) soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Without vibrate the pattern holds only a 1 ms starting delay, so the vibrator never
        // turns on.
        long[] vibratePattern = {1L};
        if (vibrate) vibratePattern = new long[]{500, 1000};
        // Sound and silent notifications use separate channels because from Android 8 on, sound is
        // a setting of the channel rather than of the notification.
        String channelId = sound ? "com.belbevo.demo.ANDROID" : "com.belbevo.demo.ANDROID.SILENT";

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context, EConnectActivity.class);

        builder.setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(message))
                .setSmallIcon(R.drawable.logo_notify)
                .setVibrate(vibratePattern)
                .setPriority(4)
                .setChannelId(channelId)
                .setSound(soundUri)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, meetingId, intent, PendingIntent.FLAG_IMMUTABLE));

        // The builder is filled in before this check, but nothing is posted without a manager.
        if (manager == null)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists leaves its sound and importance as first set,
            // so the settings from the first creation stay in force.
            NotificationChannel channel = new NotificationChannel(channelId, sound ? "ANDROID CHANNEL" : "ANDROID CHANNEL SILENT", NotificationManager.IMPORTANCE_HIGH);
            // The silent channel clears the default channel sound.
            if (!sound) channel.setSound(null, null);
            manager.createNotificationChannel(channel);
        }

        manager.notify(meetingId, builder.build());
    }
}
