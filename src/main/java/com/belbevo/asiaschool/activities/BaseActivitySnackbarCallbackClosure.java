/*
 * Snackbar callback that calls dismiss() on the shown snackbar when the activity reports a fast
 * connection. Dismissal does nothing.
 */
package com.belbevo.asiaschool.activities;

import android.support.design.widget.Snackbar;

class BaseActivitySnackbarCallbackClosure extends Snackbar.Callback {
    BaseActivity activity;

    @Override
    public void onDismissed(Snackbar snackbar, int event) {

    }

    @Override
    public void onShown(Snackbar snackbar) {
        if (activity.isConnectionFast()) {
            snackbar.dismiss();
        }

    }
}
