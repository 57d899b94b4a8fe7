/*
 * String array adapter that shows its items with a layout the caller chooses. It keeps the given
 * resources and an optional tag; the shorter constructor leaves the tag null.
 */
package com.belbevo.asiaschool.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.ArrayAdapter;

import java.util.List;

public class CustomSpinnerRemark extends ArrayAdapter<String> {

    private Resources resources;
    private String tag;

    public CustomSpinnerRemark(Activity activity, Resources resources, int layoutId, List<String> items) {
        this(activity, resources, layoutId, items, null);
    }

    public CustomSpinnerRemark(Activity activity, Resources resources, int layoutId, List<String> items, String tag) {
        super(activity, layoutId, items);
        this.resources = resources;
        this.tag = tag;
    }
}
