/*
 * Maps each PaymentSubData to the String source built by the activity's createPaymentSource.
 */
package com.belbevo.asiaschool.activities;

import com.belbevo.asiaschool.domains.PaymentSubData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class OnlineFeePaymentActivity$14 implements Function<PaymentSubData, ObservableSource<String>> {
    OnlineFeePaymentActivity val$activity;

    @Override
    public ObservableSource<String> apply(PaymentSubData paymentSubData) throws Exception {
        // Any exception thrown by createPaymentSource passes straight out of apply.
        return val$activity.buildFeeNameObservable(paymentSubData);
    }
}
