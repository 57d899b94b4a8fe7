/*
 * Dialog listener for the yearly calendar. Both buttons dismiss the dialog, and only the positive
 * one also clears the fragment's showDialog flag.
 */
package com.belbevo.asiaschool.fragments;

import android.content.DialogInterface;

import com.belbevo.asiaschool.utils.Listeners;

class CalendarYearlyViewFragmentDialogClosure implements Listeners.DialogListener
{
    CalendarYearlyViewFragment fragment;

    @Override
    public void onPositiveClick(DialogInterface dialog) {
        fragment.showDialog = false;
        dialog.dismiss();
    }

    @Override
    public void onNegativeClick(DialogInterface dialog) {
        dialog.dismiss();
    }
}
