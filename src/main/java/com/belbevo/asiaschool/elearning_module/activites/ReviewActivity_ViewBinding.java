/*
 * Binds the views of ReviewActivity by looking up each id in the source view and assigning it,
 * cast to its declared type, to the matching field of the target. The superclass constructor runs
 * first and binds the base activity's fields. Utils.findRequiredViewAsType throws when a view is
 * missing or has the wrong type, and the field description passed to each call names that field in
 * the error.
 */
package com.belbevo.asiaschool.elearning_module.activites;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity_ViewBinding;

public class ReviewActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity whose fields this binding fills.
     */
    private ReviewActivity target;

    @UiThread
    public ReviewActivity_ViewBinding(ReviewActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.quizRecycler = Utils.findRequiredViewAsType(source, R.id.quizRecycler, "field 'quizRecycler'", RecyclerView.class);
        target.tvTotalQues = Utils.findRequiredViewAsType(source, R.id.tvTotalQues, "field 'tvTotalQues'", TextView.class);
        target.tvAttemptQuesVal = Utils.findRequiredViewAsType(source, R.id.tvAttemptQuesVal, "field 'tvAttemptQuesVal'", TextView.class);
        target.tvAttemptQues = Utils.findRequiredViewAsType(source, R.id.tvAttemptQues, "field 'tvAttemptQues'", TextView.class);
        target.tvUnAttemptQuesVal = Utils.findRequiredViewAsType(source, R.id.tvUnAttemptQuesVal, "field 'tvUnAttemptQuesVal'", TextView.class);
        target.tvUnAttemptQues = Utils.findRequiredViewAsType(source, R.id.tvUnAttemptQues, "field 'tvUnAttemptQues'", TextView.class);
        target.timeLeftTv = Utils.findRequiredViewAsType(source, R.id.timeLeftTv, "field 'timeLeftTv'", TextView.class);
        target.tvTotalQuesVal = Utils.findRequiredViewAsType(source, R.id.tvTotalQuesVal, "field 'tvTotalQuesVal'", TextView.class);
        target.totalQues1 = Utils.findRequiredViewAsType(source, R.id.totalQues1, "field 'totalQues1'", TextView.class);
        target.totalQues2 = Utils.findRequiredViewAsType(source, R.id.totalQues2, "field 'totalQues2'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    }
}
