/*
 * Dialog button handler that opens the system Settings screen. It then dismisses the owning
 * activity's alertDialog, so the activity field must be set before any click.
 */
package com.belbevo.asiaschool.activities;

import android.content.DialogInterface;
import android.content.Intent;

class BaseActivitySettingsClosure implements DialogInterface.OnClickListener {
    BaseActivity activity;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
        activity.startActivity(intent);
        activity.alertDialog.dismiss();
    }
}
