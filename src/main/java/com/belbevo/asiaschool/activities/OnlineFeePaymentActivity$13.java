/*
 * Watches a stream of payment key strings and records the activity's current fee item as a
 * previous fine when a key matches. onSubscribe hands the Disposable to the activity, and each
 * onNext casts its value to String and runs checkPaymentKey. Errors and completion are only
 * logged.
 */
package com.belbevo.asiaschool.activities;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;

import org.json.JSONObject;

class OnlineFeePaymentActivity$13 implements Observer<Object> {
    /**
     * The keys that incoming values are compared against; if it is null or empty, nothing is ever
     * added.
     */
    JSONObject val$keysObject;
    OnlineFeePaymentActivity val$activity;

    @Override
    public void onSubscribe(Disposable d) {
        System.out.println("::: On Subscribe");
        // Stored on the activity so the subscription can be disposed from there.
        val$activity.disposable = d;
    }

    /**
     * The match ignores case, so with the key "Tuition" the value "tuition" matches.
     * currentSubData is added at most once per call, even when several keys match.
     */
    public void checkPaymentKey(String key) {


        if (!key.isEmpty()) {
            boolean isExistKey = false;
            JSONObject keysObject = val$keysObject;
            if (keysObject != null && keysObject.length() > 0) {

                Iterator<String> iterator = val$keysObject.keys();

                while (iterator.hasNext()) {
                    String tempKey = iterator.next();

                    if (tempKey.equalsIgnoreCase(key)) {
                        isExistKey = true;
                    }
                }

                if (isExistKey) {
                    val$activity.previousFineList.add(val$activity.currentSubData);
                }

                System.out.println("::: Length Previous FINE array: " + val$activity.previousFineList.size());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        System.out.println("::: On Error");
    }

    @Override
    public void onNext(Object o) {
        // Any item that is not a String throws ClassCastException here.
        String value = (String) o;
        checkPaymentKey(value);
    }

    @Override
    public void onComplete() {

        System.out.println("::: On Complete");
    }
}
