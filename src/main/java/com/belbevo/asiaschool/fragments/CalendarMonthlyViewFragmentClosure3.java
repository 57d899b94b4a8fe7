package com.belbevo.asiaschool.fragments;

import android.app.Dialog;
import android.view.View;

class CalendarMonthlyViewFragmentClosure3 implements View.OnClickListener {
    Dialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
