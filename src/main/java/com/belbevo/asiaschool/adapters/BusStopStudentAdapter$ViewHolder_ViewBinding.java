/*
 * Connects each view field of a bus stop student row holder to its view in the inflated row, and
 * clears those fields again on unbind. The constructor looks up seven views by id, each required
 * and of a fixed type, and keeps the holder so that unbind can null the same fields. Unbind works
 * once only: the stored holder is nulled on the first call, so a second call throws.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class BusStopStudentAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings are already
     * released.
     */
    private BusStopStudentAdapter.ViewHolder holder;

    @UiThread
    public BusStopStudentAdapter$ViewHolder_ViewBinding(BusStopStudentAdapter.ViewHolder holder,
                                                        View source) {

        this.holder = holder;

        // Every lookup is required, so a row layout lacking one of these ids fails here instead of
        // leaving the field null; the quoted name identifies the field in that failure.
        holder.iv_stdimg = Utils.findRequiredViewAsType(source, R.id.iv_stdimg, "field 'iv_stdimg'", ImageView.class);
        holder.tv_stdName = Utils.findRequiredViewAsType(source, R.id.tv_stdName, "field 'tv_stdName'", TextView.class);
        holder.tv_stdclass = Utils.findRequiredViewAsType(source, R.id.tv_stdclass, "field 'tv_stdclass'", TextView.class);
        holder.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        holder.switch_toggleButton = Utils.findRequiredViewAsType(source, R.id.switch_toggleButton, "field 'switch_toggleButton'", Switch.class);
        holder.rl_imageviewlayout = Utils.findRequiredViewAsType(source, R.id.rl_imageviewlayout, "field 'rl_imageviewlayout'", RelativeLayout.class);
        holder.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusStopStudentAdapter.ViewHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields so that any later call fails on the check above.
        this.holder = null;

        holder.iv_stdimg = null;
        holder.tv_stdName = null;
        holder.tv_stdclass = null;
        holder.tv_status = null;
        holder.switch_toggleButton = null;
        holder.rl_imageviewlayout = null;
        holder.rlMain = null;
    }
}
