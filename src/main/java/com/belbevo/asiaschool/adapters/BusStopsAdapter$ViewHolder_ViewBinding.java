/*
 * Links the three view fields of a bus stop row holder to their views in the inflated row, and
 * clears them on unbind. The holder kept by the constructor is the one unbind nulls out. After one
 * unbind the stored holder is null, so a second call throws.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class BusStopsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BusStopsAdapter.ViewHolder holder;

    @UiThread
    public BusStopsAdapter$ViewHolder_ViewBinding(BusStopsAdapter.ViewHolder holder,
                                                        View source) {

        this.holder = holder;

        // Each lookup is required, so a row layout without one of these ids fails at bind time.
        holder.ll_text = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'll_text'", LinearLayout.class);
        holder.tv_firstText = Utils.findRequiredViewAsType(source, R.id.tv_firstText, "field 'tv_firstText'", TextView.class);
        holder.tv_busStopName = Utils.findRequiredViewAsType(source, R.id.tv_busStopName, "field 'tv_busStopName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusStopsAdapter.ViewHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated unbind fails on the check above.
        this.holder = null;

        holder.ll_text = null;
        holder.tv_firstText = null;
        holder.tv_busStopName = null;
    }
}
