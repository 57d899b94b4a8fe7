/*
 * Shows a birthday notification each time its broadcast arrives; tapping it opens DobAlertActivity
 * with the stored user name.
 */
package com.belbevo.asiaschool.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.PreferenceService;

public class MyScheduledReceiver extends BroadcastReceiver {
    /**
     * The fixed text used as the notification title.
     */
    CharSequence text = "Happy Birthday";
    CharSequence title = "Notification from ";
    String userName;

    @Override
    public void onReceive(final Context context, Intent intent) {
        showBirthdayNotification(context);
    }

    private void showBirthdayNotification(final Context context) {

        // Read on every broadcast, so a changed name is picked up; the field keeps the last value
        // read.
        userName = PreferenceService.getInstance().getString("Name");

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // Auto-cancel dismisses the notification when tapped; low priority makes it less
        // prominent.
        builder.setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_LOW);
        builder.setContentTitle(text)
                .setSmallIcon(R.drawable.logo_notify)
                .setSound(Uri.parse("android.resource://" + context.getApplicationContext().getPackageName() + "/raw/" + R.raw.ion));

        // Create an Intent for the activity you want to start
        Intent resultIntent = new Intent(context, DobAlertActivity.class);
        // Add the name to the Intent
        resultIntent.putExtra("name", userName);
        // Create the PendingIntent
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                resultIntent,
                0
        );
        // Set the content Intent of the NotificationCompat.Builder
        builder.setContentIntent(pendingIntent);
        // Post the notification
        assert notificationManager != null;
        // MyFirebaseMessagingService also uses id 1 for its general notifications, so a birthday
        // notice and a message notice replace each other.
        notificationManager.notify(1, builder.build());
    }
}
