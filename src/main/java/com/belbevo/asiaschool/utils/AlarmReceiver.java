/*
 * Raises library book reminders when a broadcast arrives. onReceive saves the context and the
 * sound and vibration settings, then asks DatabaseOperations for library rows with this receiver
 * as the callback. onDataLoaded copies the rows and hands them to notifyDueBooks, which posts one
 * notification through showNotification for each unreturned book due tomorrow or already overdue.
 * The context and the flags live in fields because the database callback receives neither, so they
 * must be set before the load request.
 */
package com.belbevo.asiaschool.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.Library;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver implements DatabaseOperations.LocalDatabase {

    /**
     * Set by loadPreferences; sound picks both the ringtone and the notification channel, vibrate
     * picks the vibration pattern.
     */
    private boolean sound, vibrate;
    private Context context;
    private ArrayList<Library.LibraryData> libraryData;

     @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            this.context = context;
           
            loadPreferences();


            // Results come back through onDataLoaded, tagged with a table key.
            DatabaseOperations.loadData(this, R.string.getLibraryData, "");
        }
    }

    public void loadPreferences() {
        sound = PreferenceService.getInstance().getBoolean("isSound");
        vibrate = PreferenceService.getInstance().getBoolean("isVibrate");
    }

    private void showNotification(Context context, String title, String message) {
        Uri soundUri = null;
        if (sound) soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // A vibration pattern starts with a wait before the first buzz, so {1} waits one
        // millisecond and never vibrates, while {500, 1000} waits half a second and then vibrates
        // for one second.
        long[] vibratePattern = {1L};
        if (vibrate) vibratePattern = new long[]{500, 1000};
        // On Android 8 and later the sound belongs to the channel, not the builder, so silent
        // notifications need their own channel.
        String channelId = sound ? "com.belbevo.demo.ANDROID" : "com.belbevo.demo.ANDROID.SILENT";

        // Builder
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Settings
        builder.setContentTitle(title)                     // Required.
                .setContentText(message)                                 // Required.
                .setStyle(new NotificationCompat.BigTextStyle()        // BigText.
                        .bigText(message))
                .setSmallIcon(R.drawable.logo_notify)                      // Required.
                .setVibrate(vibratePattern)                           // Vibrate[Required].
                .setPriority(4)                                       // Priority.
                .setChannelId(channelId)              // Channel[O].
                .setSound(soundUri)                                // Sound.
                .setAutoCancel(true);                                    // AutoCancel.

        assert manager != null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // o = oreo = 26
            NotificationChannel channel = new NotificationChannel(channelId, sound ? "ANDROID CHANNEL" : "ANDROID CHANNEL SILENT", NotificationManager.IMPORTANCE_HIGH);
            // Without clearing it, a new channel plays the default notification sound even though
            // the builder's sound is null.
            if (!sound) channel.setSound(null, null);
            manager.createNotificationChannel(channel);
        }

        // Ids fall in 0 to 99; when two reminders draw the same id, the later one replaces the
        // earlier.
        int notificationId = new Random().nextInt(100);
        // Post a notification
        manager.notify(notificationId, builder.build());
    }

    private void notifyDueBooks() {
        if (libraryData != null && libraryData.size() > 0) {
            for (int i = 0; i < libraryData.size(); i++) {
                // Any non-empty return date marks the book as returned, so it is skipped.
                if (libraryData.get(i).getReturnDate() != null && !libraryData.get(i).getReturnDate().isEmpty())
                    continue;

                // A due date that does not parse gives null and the row gets no notification.
                Date date = AppUtil.parseStandardDate(libraryData.get(i).getDueDate());
                if (date != null) {
                    Date todayDate = new Date();
                    // Tomorrow as text, compared as a string with the stored due date, so it
                    // matches only when the due date uses the same dd-MM-yyyy form.
                    String todayDateStr = AppUtil.formatDate(AppUtil.addDays(todayDate, 1), "dd-MM-yyyy");
                    String title, message;
                    // Due tomorrow gives "Book due"; otherwise the due date is compared with today
                    // formatted and parsed back, which drops the time of day, so only dates before
                    // today count as overdue. A book due today, stored in that form, matches
                    // neither case and gets no notification.
                    if (libraryData.get(i).getDueDate().equalsIgnoreCase(todayDateStr)) {
                        title = "Book due";
                        message = libraryData.get(i).getBookName() + " book is due on " + libraryData.get(i).getDueDate() + ". Please return the book on time to avoid penalties. Please ignore if you have already returned the book.";
                    } else if (date.compareTo(AppUtil.parseStandardDate(AppUtil.formatDate(todayDate, "dd-MM-yyyy"))) < 0) {
                        title = "Book overdue";
                        message = libraryData.get(i).getBookName() + " book is overdue. Please return the book to avoid further addition of penalties. Please ignore if you have already returned the book.";
                    } else continue;
                    showNotification(context, title, message);
                }
            }
        }
    }

    @Override
    public void onDataLoaded(List<?> responseList, Object tableKey) {
        // The class object is compared by identity, so responses with any other table key are
        // ignored.
        if (tableKey != null && tableKey == Library.LibraryData.class) {
            libraryData = new ArrayList<>();
            libraryData.clear();
            libraryData.addAll((Collection<? extends Library.LibraryData>) responseList);
            notifyDueBooks();
            System.out.print("--" + libraryData);
        }
    }
}
