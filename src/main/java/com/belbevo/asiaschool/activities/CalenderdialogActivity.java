/*
 * Shows the calenderdialog layout as a plain AppCompat screen, with no state, listeners or data
 * loading of its own.
 */
package com.belbevo.asiaschool.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.belbevo.asiaschool.R;

public class CalenderdialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calenderdialog);



    }
}
