/*
 * Connects a DiscussionDetailsAdapter.ViewHolder to the ten views of one comment row. The left
 * group has a picture, a name/date line, the message and a download label; the right group has a
 * picture, a date, the message and a download label. The constructor is reached through
 * ButterKnife.bind in the holder and stores each view, found by id, in the holder. unbind nulls
 * them again and can succeed only once.
 */
package com.belbevo.asiaschool.elearning_module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class DiscussionDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DiscussionDetailsAdapter.ViewHolder target;

    @UiThread
    public DiscussionDetailsAdapter$ViewHolder_ViewBinding(DiscussionDetailsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Both groups must be present in the row's layout; a missing id or a view of the wrong
        // class throws IllegalStateException that names the quoted field.
        target.iv_left_img = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_left_img'", ImageView.class);
        target.iv_right_img = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'iv_right_img'", ImageView.class);
        target.tv_right_download = Utils.findRequiredViewAsType(source, R.id.tv_right_download, "field 'tv_right_download'", TextView.class);
        target.tv_left_Name_Date = Utils.findRequiredViewAsType(source, R.id.tv_left_Name_Date, "field 'tv_left_Name_Date'", TextView.class);
        target.tv_left_message = Utils.findRequiredViewAsType(source, R.id.tv_left_message, "field 'tv_left_message'", TextView.class);
        target.tv_right_date = Utils.findRequiredViewAsType(source, R.id.tv_right_date, "field 'tv_right_date'", TextView.class);
        target.tv_left_download = Utils.findRequiredViewAsType(source, R.id.tv_left_download, "field 'tv_left_download'", TextView.class);
        target.tv_right_message = Utils.findRequiredViewAsType(source, R.id.tv_right_message, "field 'tv_right_message'", TextView.class);
        target.ll_left_layout = Utils.findRequiredViewAsType(source, R.id.ll_left_layout, "field 'll_left_layout'", LinearLayout.class);
        target.ll_right_layout = Utils.findRequiredViewAsType(source, R.id.ll_right_layout, "field 'll_right_layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscussionDetailsAdapter.ViewHolder target = this.target;
        // target is null after the first unbind, so a repeat call fails here before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference the constructor set.
        target.iv_left_img = null;
        target.iv_right_img = null;
        target.tv_right_download = null;
        target.tv_left_Name_Date = null;
        target.tv_left_message = null;
        target.tv_right_date = null;
        target.tv_left_download = null;
        target.tv_right_message = null;
        target.ll_left_layout = null;
        target.ll_right_layout = null;
    }
}
