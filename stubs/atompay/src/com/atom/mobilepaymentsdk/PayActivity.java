/*
 * Stand-in for the Atom mobile payment SDK (com.atom.mobilepaymentsdk), which no package registry
 * serves; Atom is a billing service. Its payment screen makes no payment here: it answers that the
 * payment was not completed and closes.
 */
package com.atom.mobilepaymentsdk;

import android.app.Activity;
import android.os.Bundle;

public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
