/*
 * Attaches the views of one homework row to the fields of StudentHomeworkListAdapter.ViewHolder
 * and later lets them go. The constructor finds each view by id inside the given source view,
 * checks its type and stores it on the holder. unbind clears the same six fields. It works only
 * after construction, and any later call returns at once.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.CircularImageView;

public class StudentHomeworkListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StudentHomeworkListAdapter.ViewHolder target;

    @UiThread
    public StudentHomeworkListAdapter$ViewHolder_ViewBinding(StudentHomeworkListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not in source or the view is not the given
        // class. The quoted field name is used only in that error message.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
        target.tv_SubmittedOn = Utils.findRequiredViewAsType(source, R.id.tv_SubmittedOn, "field 'tv_SubmittedOn'", TextView.class);
        target.tv_CheckedOn = Utils.findRequiredViewAsType(source, R.id.tv_CheckedOn, "field 'tv_CheckedOn'", TextView.class);
        target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
        target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", CircularImageView.class);
    }

    @Override
    public void unbind() {
        StudentHomeworkListAdapter.ViewHolder target = this.target;
        if (target == null) {
            return;
        }
        // target is cleared before the fields, so a second unbind finds null and returns without
        // touching the holder.
        this.target = null;

        target.tv_name = null;
        target.tv_class = null;
        target.tv_SubmittedOn = null;
        target.tv_CheckedOn = null;
        target.cardview = null;
        target.imgProfile = null;
    }
}
