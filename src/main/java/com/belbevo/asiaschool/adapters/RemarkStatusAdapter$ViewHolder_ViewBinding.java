/*
 * Connects a RemarkStatusAdapter.ViewHolder to its inflated row. The constructor looks up four
 * text views by id and stores them in the holder, and unbind sets all four back to null.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class RemarkStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RemarkStatusAdapter.ViewHolder target;

    @UiThread
    public RemarkStatusAdapter$ViewHolder_ViewBinding(RemarkStatusAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required and typed as TextView, so a row layout missing one of these ids
        // fails when the holder is bound.
        target.tv_date_remark = Utils.findRequiredViewAsType(source, R.id.tv_date_remark, "field 'tv_date_remark'",
                TextView.class);
        target.tv_remarkBy = Utils.findRequiredViewAsType(source, R.id.tv_remarkBy, "field 'tv_remarkBy'", TextView.class);
        target.tv_remarkStatus = Utils.findRequiredViewAsType(source, R.id.tv_remarkStatus, "field 'tv_remarkStatus'",
                TextView.class);
        target.tv_descRemark = Utils.findRequiredViewAsType(source, R.id.tv_descRemark, "field 'tv_descRemark'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemarkStatusAdapter.ViewHolder target = this.target;
        // After the first unbind, target is null, so a second call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_date_remark = null;
        target.tv_remarkBy = null;
        target.tv_remarkStatus = null;
        target.tv_descRemark = null;
    }
}
