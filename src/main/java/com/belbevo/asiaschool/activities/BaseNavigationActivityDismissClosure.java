/*
 * Click handler that does nothing but dismiss the AlertDialog it holds. That dialog must be
 * assigned before the view is clicked.
 */
package com.belbevo.asiaschool.activities;

import android.app.AlertDialog;
import android.view.View;

class BaseNavigationActivityDismissClosure implements View.OnClickListener {
    AlertDialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
