package com.belbevo.asiaschool.utils;

import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.view.View;

final class AppUtil$19 implements View.OnClickListener {
    CountDownTimer val$countDownTimer;
    AlertDialog val$alertDialog;
    Listeners.DialogListener val$dialogListener;

            @Override
            public void onClick(View v) {
                if (val$dialogListener != null)
                    val$dialogListener.onNegativeClick(val$alertDialog);
                else
                    val$alertDialog.dismiss();
                if (val$countDownTimer != null)
                    val$countDownTimer.cancel();
            }
}
