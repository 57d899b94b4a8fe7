/*
 * Connects a ResultAdapter.ViewHolder to its inflated row. The constructor looks up five text
 * views and one ConstraintLayout by id and stores them in the holder. unbind sets all six back to
 * null and fails if it was already called.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class ResultAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ResultAdapter.ViewHolder target;

    @UiThread
    public ResultAdapter$ViewHolder_ViewBinding(ResultAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_title_result = Utils.findRequiredViewAsType(source, R.id.tv_title_result, "field 'tv_title_result'", TextView.class);
        target.tv_viewResult = Utils.findRequiredViewAsType(source, R.id.tv_viewResult, "field 'tv_viewResult'", TextView.class);
        target.tv_dayView = Utils.findRequiredViewAsType(source, R.id.tv_dayView, "field 'tv_dayView'", TextView.class);
        target.tv_year_result = Utils.findRequiredViewAsType(source, R.id.tv_year_result, "field 'tv_year_result'", TextView.class);
        target.tv_monthView = Utils.findRequiredViewAsType(source, R.id.tv_monthView, "field 'tv_monthView'", TextView.class);
        // This id is fetched as a ConstraintLayout, so the layout view must be one. ResultAdapter
        // later recolours its background.
        target.tv_dateView = Utils.findRequiredViewAsType(source, R.id.tv_dateView, "field 'tv_dateView'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResultAdapter.ViewHolder target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title_result = null;
        target.tv_viewResult = null;
        target.tv_dayView = null;
        target.tv_year_result = null;
        target.tv_monthView = null;
        target.tv_dateView = null;
    }
}
