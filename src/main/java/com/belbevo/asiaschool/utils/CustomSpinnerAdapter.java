/*
 * String array adapter that lays out each entry with the app's spinner text-view layout. It can be
 * built from a list or an array, and it also stores a screen name that callers set.
 */
package com.belbevo.asiaschool.utils;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.belbevo.asiaschool.R;

import java.util.List;

public class CustomSpinnerAdapter extends ArrayAdapter<String> {

    private String screenName;

    public CustomSpinnerAdapter(Activity activity, List<String> items) {
        super(activity, R.layout.layout_spinner_textview, items);
    }

    public CustomSpinnerAdapter(Activity activity, String[] items) {
        super(activity, R.layout.layout_spinner_textview, items);
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }
}
