/*
 * Connects a DiscussionAdapter.ViewHolder to the six views of one discussion row and lets them go
 * again. The constructor is reached through ButterKnife.bind in the holder and stores each view,
 * found by id, in the holder. unbind nulls the same fields and can succeed only once.
 */
package com.belbevo.asiaschool.elearning_module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class DiscussionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DiscussionAdapter.ViewHolder target;

    @UiThread
    public DiscussionAdapter$ViewHolder_ViewBinding(DiscussionAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view of another class, throws IllegalStateException that names the
        // quoted field.
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_creationDate = Utils.findRequiredViewAsType(source, R.id.tv_creationDate, "field 'tv_creationDate'", TextView.class);
        target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscussionAdapter.ViewHolder target = this.target;
        // target doubles as the bound flag, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_img = null;
        target.tv_Name = null;
        target.tv_title = null;
        target.tv_creationDate = null;
        target.tv_download = null;
        target.rlMain = null;
    }
}
