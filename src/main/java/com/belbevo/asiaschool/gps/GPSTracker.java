/*
 * Shows a confirm dialog asking the user to open the system location settings while GPS is off.
 * Settings opens that system screen, and Cancel only dismisses the dialog.
 */
package com.belbevo.asiaschool.gps;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

public class GPSTracker {

    /**
     * Private so that the class is used only through its static method.
     */
    private GPSTracker() {

    }

    public static void showSettingsAlert(final Context context) {
        AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialogInterface) {
                context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }

            @Override
            public void onNegativeClick(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        }, "GPS is not enabled. Do you want to go to settings menu?", true, "Settings", "Cancel");
    }
}
