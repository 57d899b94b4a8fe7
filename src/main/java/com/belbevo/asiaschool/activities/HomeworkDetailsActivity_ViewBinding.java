/*
 * Looks up each view that HomeworkDetailsActivity uses by its id in the given root view and
 * assigns it to the matching field, after the superclass binding runs with the same target and
 * root. ButterKnife's findRequiredViewAsType throws when an id is absent or the view has a
 * different type, and it uses the description string to name the field in that error.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class HomeworkDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private HomeworkDetailsActivity target;

    @UiThread
    public HomeworkDetailsActivity_ViewBinding(HomeworkDetailsActivity target, View source) {
        // Runs first so that the superclass's bindings are in place before this class assigns its
        // own fields.
        super(target, source);

        this.target = target;

        target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
        target.tv_TeacherReview = Utils.findRequiredViewAsType(source, R.id.tv_TeacherReview, "field 'tv_TeacherReview'", TextView.class);
        target.tv_Remark = Utils.findRequiredViewAsType(source, R.id.tv_Remark, "field 'tv_Remark'", TextView.class);
        target.tv_Answer = Utils.findRequiredViewAsType(source, R.id.tv_Answer, "field 'tv_Answer'", TextView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.tvStudentAnswer = Utils.findRequiredViewAsType(source, R.id.tvStudentAnswer, "field 'tvStudentAnswer'", TextView.class);
        target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rvAttachment, "field 'rvAttachment'", RecyclerView.class);
        target.rvRemarkAttachment = Utils.findRequiredViewAsType(source, R.id.rvRemarkAttachment, "field 'rvRemarkAttachment'", RecyclerView.class);
        target.cardViewSave = Utils.findRequiredViewAsType(source, R.id.cardViewSave, "field 'cardViewSave'", CardView.class);

        target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edtRemark, "field 'edtRemark'", EditText.class);
        target.llMAinLayout = Utils.findRequiredViewAsType(source, R.id.llMAinLayout, "field 'llMAinLayout'", LinearLayout.class);
    }
}
