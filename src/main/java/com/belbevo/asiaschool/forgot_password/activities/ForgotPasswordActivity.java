/*
 * On first creation a list dialog offers two roles. Picking one puts that role's fragment into the
 * container, and cancelling the dialog finishes the activity.
 */
package com.belbevo.asiaschool.forgot_password.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;
import com.belbevo.asiaschool.forgot_password.fragments.ForgotPasswordScreensFragment;
import com.belbevo.asiaschool.forgot_password.fragments.ForgotPasswordTeacherFragment;

/** Asks whether a student or a staff member forgot the password, then shows that one's steps. */
public class ForgotPasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        // A recreated activity skips the dialog, because the fragment manager restores the
        // fragment that was already chosen.
        if (savedInstanceState == null) {
            new AlertDialog.Builder(this)
                    .setItems(new CharSequence[]{"Student", getString(R.string.staff)}, (dialog, which) ->
                            showSteps(which == 0 ? new ForgotPasswordScreensFragment() : ForgotPasswordTeacherFragment.newInstance("teacher")))
                    .setOnCancelListener(dialog -> finish())
                    .show();
        }
    }

    private void showSteps(Fragment steps) {
        // replace drops any fragment already in the container, and this transaction is not added
        // to the back stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, steps).commit();
    }
}
