/*
 * Opens an e-learning "other features" screen with its own layout; beyond binding views, its only
 * work is titling the toolbar from the screen extra.
 */
package com.belbevo.asiaschool.elearning_module.activites;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;

public class ELearningOtherFeaturesActivity extends BaseActivity {

    String screenName="";

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen))) {
            screenName = intent.getStringExtra(getString(R.string.screen));
        }

        if (null != getSupportActionBar()) {
            if (null != screenName && !TextUtils.isEmpty(screenName)) {
                getSupportActionBar().setTitle(screenName);
            }
        }
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elearning_other_features);
        ButterKnife.bind(this);
        // The toolbar is styled before readIntentExtras, so a non-empty screen extra sets the
        // title afterwards. A missing or empty extra leaves the title untouched by this class.
        styleToolbarEmpty();
        readIntentExtras();
    }
}
