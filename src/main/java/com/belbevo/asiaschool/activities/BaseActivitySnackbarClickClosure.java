/*
 * Click handler that calls dismiss() on the owning activity's snackbar. It then saves the current local
 * date-time as a string under the "Snackbar" preference key.
 */
package com.belbevo.asiaschool.activities;

import android.view.View;

import com.belbevo.asiaschool.utils.PreferenceService;

import org.joda.time.LocalDateTime;

class BaseActivitySnackbarClickClosure implements View.OnClickListener {
    BaseActivity activity;

    @Override
    public void onClick(View view) {
        activity.snackbar.dismiss();
        PreferenceService.getInstance().putString("Snackbar", LocalDateTime.now().toString());
    }
}
