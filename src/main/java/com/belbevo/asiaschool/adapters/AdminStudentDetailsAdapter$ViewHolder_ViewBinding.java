/*
 * Binds the five views of a student list row to AdminStudentDetailsAdapter.ViewHolder: name,
 * enrolment number, mobile, circular photo and the mail area. It clears them on unbind.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.CircularImageView;

public class AdminStudentDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AdminStudentDetailsAdapter.ViewHolder target;

    @UiThread
    public AdminStudentDetailsAdapter$ViewHolder_ViewBinding(AdminStudentDetailsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row has no view with that id or the view has another type.
        target.tv_studntName = Utils.findRequiredViewAsType(source, R.id.tv_studntName, "field 'tv_studntName'", TextView.class);
        target.tv_enrollmntNo = Utils.findRequiredViewAsType(source, R.id.tv_enrollmntNo, "field 'tv_enrollmntNo'", TextView.class);
        target.tv_mobileTxt = Utils.findRequiredViewAsType(source, R.id.tv_mobileTxt, "field 'tv_mobileTxt'", TextView.class);
        // The photo is looked up as CircularImageView, so the layout must use that class for this
        // id.
        target.iv_studentImage = Utils.findRequiredViewAsType(source, R.id.iv_studentImage, "field 'iv_studentImage'", CircularImageView.class);
        target.rl_mailValue = Utils.findRequiredViewAsType(source, R.id.rl_mailValue, "field 'rl_mailValue'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AdminStudentDetailsAdapter.ViewHolder target = this.target;
        // A repeated unbind returns quietly rather than throwing, since target is already null.
        if (target == null) {
            return;
        }
        this.target = null;

        target.tv_studntName = null;
        target.tv_enrollmntNo = null;
        target.tv_mobileTxt = null;
        target.iv_studentImage = null;
        target.rl_mailValue = null;
    }
}
