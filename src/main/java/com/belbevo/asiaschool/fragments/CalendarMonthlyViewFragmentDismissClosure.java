/*
 * Click listener that only dismisses its dialog, which must be set before any click.
 */
package com.belbevo.asiaschool.fragments;

import android.app.Dialog;
import android.view.View;

class CalendarMonthlyViewFragmentDismissClosure implements View.OnClickListener {
    Dialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
