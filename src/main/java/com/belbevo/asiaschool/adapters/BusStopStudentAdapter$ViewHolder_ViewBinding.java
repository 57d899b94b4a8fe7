package com.belbevo.asiaschool.adapters;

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
    private BusStopStudentAdapter.ViewHolder holder;

    @UiThread
    public BusStopStudentAdapter$ViewHolder_ViewBinding(BusStopStudentAdapter.ViewHolder holder,
                                                        View source) {

        this.holder = holder;

        holder.iv_stdimg = Utils.b(source, R.ViewId.iv_stdimg, "field 'iv_stdimg'", ImageView.class);
        holder.tv_stdName = Utils.b(source, R.ViewId.tv_stdName, "field 'tv_stdName'", TextView.class);
        holder.tv_stdclass = Utils.b(source, R.ViewId.tv_stdclass, "field 'tv_stdclass'", TextView.class);
        holder.tv_status = Utils.b(source, R.ViewId.tv_status, "field 'tv_status'", TextView.class);
        holder.switch_toggleButton = Utils.b(source, R.ViewId.switch_toggleButton, "field 'switch_toggleButton'", Switch.class);
        holder.rl_imageviewlayout = Utils.b(source, R.ViewId.rl_imageviewlayout, "field 'rl_imageviewlayout'", RelativeLayout.class);
        holder.rlMain = Utils.b(source, R.ViewId.rlMain, "field 'rlMain'", RelativeLayout.class);
    }
}
