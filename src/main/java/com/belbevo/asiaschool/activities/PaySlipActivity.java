/*
 * Opens a pay-slip list screen titled from the screen extra, or untitled when the extra is
 * missing.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.PaySlipAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

public class PaySlipActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_slip);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String screen = intent.hasExtra(getString(R.string.screen)) ? intent.getStringExtra(getString(R.string.screen)) : "";
        setToolbarChildTitle(screen);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built with only this context; this activity makes no request and passes
        // it no data.
        recyclerView.setAdapter(new PaySlipAdapter(this));
    }
}
