/*
 * Emits the unpaid fee items from the activity's feeSubData and moves paid ones straight into
 * previousFineList. Items without a fee detail are skipped, and nothing is emitted once the
 * emitter is disposed.
 */
package com.belbevo.asiaschool.activities;

import com.belbevo.asiaschool.domains.PaymentSubData;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class OnlineFeePaymentActivity$16 implements ObservableOnSubscribe <PaymentSubData> {
    OnlineFeePaymentActivity val$activity;

    @Override
    public void subscribe(ObservableEmitter<PaymentSubData> e) throws Exception {
        // A null or empty feeSubData emits nothing.
        if (val$activity.feeSubData != null && val$activity.feeSubData.size() > 0) {
            for (PaymentSubData subData : val$activity.feeSubData) {
                if (subData.getFeeDetail() != null) {
                    // Paid means a non-empty flag that parses to a non-zero int: "2" goes to
                    // previousFineList, while null, "" or "0" are emitted. A non-numeric flag
                    // makes Integer.parseInt throw.
                    if (subData.getPaidFlag() != null && ((subData.getPaidFlag() == null || !subData.getPaidFlag().isEmpty())
                            && (subData.getPaidFlag() == null || !(Integer.parseInt(subData.getPaidFlag()) == 0)))) {
                        val$activity.previousFineList.add(subData);
                    } else {
                        if (!e.isDisposed()) {
                            e.onNext(subData);
                        }
                    }
                }

                if (!e.isDisposed()) {
                    e.onComplete();
                }
            }
        }
    }
}
