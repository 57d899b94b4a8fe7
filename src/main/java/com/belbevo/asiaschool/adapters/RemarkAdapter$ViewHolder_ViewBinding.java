/*
 * Connects a RemarkAdapter.ViewHolder to its inflated row. The constructor looks up the remark
 * container and four text views by id and stores them in the holder's fields, and unbind clears
 * all five again. Each lookup is required, so a row layout lacking any of these ids fails when the
 * holder is bound.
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

public class RemarkAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RemarkAdapter.ViewHolder target;

    @UiThread
    public RemarkAdapter$ViewHolder_ViewBinding(RemarkAdapter.ViewHolder target, View source) {
        this.target = target;

        // The container is cast to ConstraintLayout, so the layout view with this id must be one.
        target.cl_remark = Utils.findRequiredViewAsType(source, R.id.cl_remark, "field 'cl_remark'",
                ConstraintLayout.class);
        target.tv_date_remark = Utils.findRequiredViewAsType(source, R.id.tv_date_remark, "field 'tv_date_remark'",
                TextView.class);
        target.tv_remarkBy = Utils.findRequiredViewAsType(source, R.id.tv_remarkBy, "field 'tv_remarkBy'",
                TextView.class);
        target.tv_remarkStatus = Utils.findRequiredViewAsType(source, R.id.tv_remarkStatus, "field 'tv_remarkStatus'",
                TextView.class);
        target.tv_readMoreRemark = Utils.findRequiredViewAsType(source, R.id.tv_readMoreRemark, "field " +
                "'tv_readMoreRemark'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemarkAdapter.ViewHolder target = this.target;
        // Releasing twice is rejected, because target is already null after the first call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cl_remark = null;
        target.tv_date_remark = null;
        target.tv_remarkBy = null;
        target.tv_remarkStatus = null;
        target.tv_readMoreRemark = null;
    }
}
