package com.belbevo.asiaschool.forgot_password.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;
import com.belbevo.asiaschool.forgot_password.fragments.ForgotPasswordTeacherFragment;

public class ForgotPasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, ForgotPasswordTeacherFragment.newInstance("teacher"));
            fragmentTransaction.commit();
        }
    }
}
