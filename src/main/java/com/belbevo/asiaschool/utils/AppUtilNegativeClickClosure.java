/*
 * Handles an alert dialog's negative button. It passes the dialog to the listener when one is set,
 * and the listener then decides whether to dismiss it; otherwise the dialog is dismissed here.
 */
package com.belbevo.asiaschool.utils;

import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.view.View;

final class AppUtilNegativeClickClosure implements View.OnClickListener {
    CountDownTimer countDownTimer;
    AlertDialog alertDialog;
    Listeners.DialogListener dialogListener;

            @Override
            public void onClick(View v) {
                if (dialogListener != null)
                    dialogListener.onNegativeClick(alertDialog);
                else
                    alertDialog.dismiss();
                // Cancelling the timer means no further ticks or finish callback run after the
                // button is pressed.
                if (countDownTimer != null)
                    countDownTimer.cancel();
            }
}
