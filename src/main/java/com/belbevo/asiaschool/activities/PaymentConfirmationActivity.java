/*
 * Shows the amount passed as the TXNAMOUNT extra together with a fixed not-paid status.
 */
package com.belbevo.asiaschool.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.belbevo.asiaschool.R;

public class PaymentConfirmationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_confirmation);

        // get returns the extra as whatever type it was stored as; with no extras or no such key
        // the amount reads "0".
        Object amount = getIntent().getExtras() != null ? getIntent().getExtras().get("TXNAMOUNT") : null;
        ((TextView) findViewById(R.id.tv_amount)).setText("Amount: " + (amount != null ? amount : "0"));
        ((TextView) findViewById(R.id.tv_status)).setText("Not paid");
    }
}
