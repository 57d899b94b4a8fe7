/*
 * Looks up each view of one quiz list row by its resource id and stores it in the matching field
 * of QuizNewLocalAdapter.ViewHolder, then clears those fields again on unbind. The constructor
 * resolves seventeen views through Utils.findRequiredViewAsType, which throws with the quoted
 * field name if an id is absent from the row layout or the view has another type. The two calls
 * must come in that order: unbind clears the stored holder first, so a second unbind throws
 * IllegalStateException instead of clearing anything twice.
 */
package com.belbevo.asiaschool.elearning_module.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class QuizNewLocalAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here; it stays set until unbind, and null afterwards marks
     * the bindings as cleared.
     */
    private QuizNewLocalAdapter.ViewHolder target;

    @UiThread
    public QuizNewLocalAdapter$ViewHolder_ViewBinding(QuizNewLocalAdapter.ViewHolder target, View source) {
        // Stored before the lookups so unbind later nulls the fields of this same holder.
        this.target = target;

        // Each lookup casts the found view to the given class; a layout edit that changes a view's
        // type or drops an id makes row creation fail here, naming the field.
        target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tvSubjectName, "field 'tvSubjectName'", TextView.class);
        target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tvTotalTime, "field 'tvTotalTime'", TextView.class);
        target.tvTestNameLabel = Utils.findRequiredViewAsType(source, R.id.tvTestNameLabel, "field 'tvTestNameLabel'", TextView.class);
        target.tvTestName = Utils.findRequiredViewAsType(source, R.id.tvTestName, "field 'tvTestName'", TextView.class);
        target.tvQuestLabel = Utils.findRequiredViewAsType(source, R.id.tvQuestLabel, "field 'tvQuestLabel'", TextView.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
        target.tvMarksLabel = Utils.findRequiredViewAsType(source, R.id.tvMarksLabel, "field 'tvMarksLabel'", TextView.class);
        target.tvMarks = Utils.findRequiredViewAsType(source, R.id.tvMarks, "field 'tvMarks'", TextView.class);
        target.tvStartLabel = Utils.findRequiredViewAsType(source, R.id.tvStartLabel, "field 'tvStartLabel'", TextView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
        target.tvEndLabel = Utils.findRequiredViewAsType(source, R.id.tvEndLabel, "field 'tvEndLabel'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
        target.tvRemainLabel = Utils.findRequiredViewAsType(source, R.id.tvRemainLabel, "field 'tvRemainLabel'", TextView.class);
        target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tvRemainTime, "field 'tvRemainTime'", TextView.class);
        target.ll_remainTime = Utils.findRequiredViewAsType(source, R.id.ll_remainTime, "field 'll_remainTime'", LinearLayout.class);
        target.btnStartTest = Utils.findRequiredViewAsType(source, R.id.btnStartTest, "field 'btnStartTest'", Button.class);
        target.cl_Quiz = Utils.findRequiredViewAsType(source, R.id.cl_Quiz, "field 'cl_Quiz'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        QuizNewLocalAdapter.ViewHolder target = this.target;
        // Guards against a second unbind, after which target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above trips on any later call.
        this.target = null;

        target.tvSubjectName = null;
        target.tvTotalTime = null;
        target.tvTestNameLabel = null;
        target.tvTestName = null;
        target.tvQuestLabel = null;
        target.tvQuestion = null;
        target.tvMarksLabel = null;
        target.tvMarks = null;
        target.tvStartLabel = null;
        target.tvStart = null;
        target.tvEndLabel = null;
        target.tvEnd = null;
        target.tvRemainLabel = null;
        target.tvRemainTime = null;
        target.ll_remainTime = null;
        target.btnStartTest = null;
        target.cl_Quiz = null;
    }
}
