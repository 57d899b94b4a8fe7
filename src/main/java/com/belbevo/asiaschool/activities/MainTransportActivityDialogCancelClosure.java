/*
 * Click listener that cancels the Dialog in its field, which must be assigned before any click.
 */
package com.belbevo.asiaschool.activities;

import android.app.Dialog;
import android.view.View;

class MainTransportActivityDialogCancelClosure implements View.OnClickListener {
   Dialog dialog;

   @Override
   public void onClick(View v) {
      this.dialog.cancel();
   }
}
