/*
 * Binds MyDayAdapter.ViewHolder's seven TextViews and one ImageView to an item layout by id, and
 * releases them again. The constructor looks each view up in the source view and stores it in the
 * matching holder field. unbind sets every field and the stored target to null.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class MyDayAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyDayAdapter.ViewHolder target;

    @UiThread
    public MyDayAdapter$ViewHolder_ViewBinding(MyDayAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or the view is not of the given
        // class, so the layout must supply all eight views.
        target.tv_leadName = Utils.findRequiredViewAsType(source, R.id.tv_leadName, "field 'tv_leadName'", TextView.class);
        target.tv_setTime = Utils.findRequiredViewAsType(source, R.id.tv_setTime, "field 'tv_setTime'", TextView.class);
        target.tv_expence = Utils.findRequiredViewAsType(source, R.id.tv_expence, "field 'tv_expence'", TextView.class);
        target.tv_phoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phoneNumber, "field 'tv_phoneNumber'", TextView.class);
        target.tv_purpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tv_purpose'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_setEndTime = Utils.findRequiredViewAsType(source, R.id.tv_setEndTime, "field 'tv_setEndTime'", TextView.class);
        target.iv_ImageMeet = Utils.findRequiredViewAsType(source, R.id.iv_ImageMeet, "field 'iv_ImageMeet'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDayAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a second unbind throw instead of repeating the
        // work.
        this.target = null;

        target.tv_leadName = null;
        target.tv_setTime = null;
        target.tv_expence = null;
        target.tv_phoneNumber = null;
        target.tv_purpose = null;
        target.tv_address = null;
        target.tv_setEndTime = null;
        target.iv_ImageMeet = null;
    }
}
