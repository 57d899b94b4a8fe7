/*
 * Counts down while an alert dialog is shown. On each tick it writes the time left into a text
 * view as HH:MM:SS, and it dismisses the dialog when the count ends. Both fields must be set
 * before the timer starts.
 */
package com.belbevo.asiaschool.utils;

import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import java.util.Locale;

final class AppUtilCountDownClosure extends CountDownTimer {
    TextView textView;
    AlertDialog alertDialog;

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the part below one second, so 59999 ms left shows as 59
                // seconds.
                long new_secs = millisUntilFinished / 1000;
                // Hours wrap at one day: 90061 seconds left (1 day, 1 h, 1 min, 1 s) shows as
                // 01:01:01.
                long hours = new_secs % (24 * 3600) / 3600;
                long minutes = new_secs % 3600 / 60;
                long seconds = new_secs % 60;

                textView.setText(String.format(Locale.getDefault(), "%02d", hours)
                        + ":" + String.format(Locale.getDefault(), "%02d", minutes)
                        + ":" + String.format(Locale.getDefault(), "%02d", seconds));
            }

            @Override
            public void onFinish() {
                alertDialog.dismiss();
            }

    protected AppUtilCountDownClosure() {
        super(0, 0);
    }
}
