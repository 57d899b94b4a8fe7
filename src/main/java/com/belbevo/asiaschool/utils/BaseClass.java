/*
 * Keeps one progress dialog so callers can show and dismiss it; showing a new one first dismisses
 * any dialog still open.
 */
package com.belbevo.asiaschool.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class BaseClass {

    private ProgressDialog progressDialog;

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public void showProgress(Context context, String message) {
        // The context is cast to Activity, so a non-Activity context throws ClassCastException; a
        // finishing activity gets no dialog.
        if (context != null && !((Activity)context).isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setMessage((message == null || message.isEmpty()) ? "Loading...Please wait!!!" : message);
            progressDialog.show();
        }
    }
}
