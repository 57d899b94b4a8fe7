/*
 * Dialog listener for SplashActivity. On the positive button it opens an email app chooser
 * pre-filled with the support recipient, an Issue subject and the given message as the body. On
 * the negative button it only closes the dialog.
 */
package com.belbevo.asiaschool.activities;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.belbevo.asiaschool.utils.Listeners;

class SplashActivitySupportMailClosure implements Listeners.DialogListener{
    final  String message;
    final SplashActivity activity;

    SplashActivitySupportMailClosure(SplashActivity activity, String message){
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onPositiveClick(DialogInterface dialog) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle email.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Issue");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        try {
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            // Falls back to a short toast when starting the chooser throws
            // ActivityNotFoundException.
            Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNegativeClick(DialogInterface dialog) {
        dialog.dismiss();
    }
}
