/*
 * Binds the lesson planner's views to LessonPlanActivity fields by resource id, after the base
 * binding has run for the same target and source. Each lookup is required and typed: a missing id
 * or a view that cannot be cast to RecyclerView, TextView or Spinner throws, and the quoted field
 * name appears in that error. No click handlers are wired here; the activity registers its own
 * spinner listeners.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class LessonPlanActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LessonPlanActivity target;

    @UiThread
    public LessonPlanActivity_ViewBinding(LessonPlanActivity target, View source) {
        super(target, source);

        this.target = target;

        // All eight fields the activity marks with BindView are assigned here, so each id must
        // exist in the layout with a compatible type.
        target.rv_subjects = Utils.findRequiredViewAsType(source, R.id.rv_subjects, "field 'rv_subjects'", RecyclerView.class);
        target.choose_subject = Utils.findRequiredViewAsType(source, R.id.choose_subject, "field 'choose_subject'", TextView.class);
        target.sp_class_for_lesson = Utils.findRequiredViewAsType(source, R.id.sp_class_for_lesson, "field 'sp_class_for_lesson'", Spinner.class);
        target.sp_section = Utils.findRequiredViewAsType(source, R.id.sp_section, "field 'sp_section'", Spinner.class);
        target.choose_subject_name = Utils.findRequiredViewAsType(source, R.id.choose_subject_name, "field 'choose_subject_name'", TextView.class);
        target.subject_chapter = Utils.findRequiredViewAsType(source, R.id.subject_chapter, "field 'subject_chapter'", TextView.class);
        target.no_data_avail = Utils.findRequiredViewAsType(source, R.id.no_data_avail, "field 'no_data_avail'", TextView.class);
        target.rv_chapter_list = Utils.findRequiredViewAsType(source, R.id.rv_chapter_list, "field 'rv_chapter_list'", RecyclerView.class);
    }
}
