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

        target.rv_subjects = Utils.b(source, R.ViewId.rv_subjects, "field 'rv_subjects'", RecyclerView.class);
        target.choose_subject = Utils.b(source, R.ViewId.choose_subject, "field 'choose_subject'", TextView.class);
        target.sp_class_for_lesson = Utils.b(source, R.ViewId.sp_class_for_lesson, "field 'sp_class_for_lesson'", Spinner.class);
        target.sp_section = Utils.b(source, R.ViewId.sp_section, "field 'sp_section'", Spinner.class);
        target.choose_subject_name = Utils.b(source, R.ViewId.choose_subject_name, "field 'choose_subject_name'", TextView.class);
        target.subject_chapter = Utils.b(source, R.ViewId.subject_chapter, "field 'subject_chapter'", TextView.class);
        target.no_data_avail = Utils.b(source, R.ViewId.no_data_avail, "field 'no_data_avail'", TextView.class);
        target.rv_chapter_list = Utils.b(source, R.ViewId.rv_chapter_list, "field 'rv_chapter_list'", RecyclerView.class);
    }
}
