/*
 * Runnable that dismisses the dialog and then notifies the fragment. Both fields must be set
 * before it runs, and any exception is printed and swallowed.
 */
package com.belbevo.asiaschool.elearning_module.fragment;

import android.app.Dialog;

class AttachmentFragmentDismissClosure implements Runnable {

    AttachmentFragment fragment;
    Dialog dialog;

    @Override
    public void run() {
        try {
            dialog.dismiss();
            fragment.onDialogDismissed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
