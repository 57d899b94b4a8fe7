/*
 * Connects the fragment's tv_noData and recyclerView fields to views in the inflated layout by id
 * and type. A lookup fails with the field's name when its view is missing. unbind sets both fields
 * back to null and throws IllegalStateException if the bindings were already cleared.
 */
package com.belbevo.asiaschool.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class ComplaintViewFragment_ViewBinding implements Unbinder {
    private ComplaintViewFragment target;

    @UiThread
    public ComplaintViewFragment_ViewBinding(ComplaintViewFragment target, View source) {
        this.target = target;

        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplaintViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_noData = null;
        target.recyclerView = null;
    }
}
