/*
 * Connects QuizSubjectsActivity to its layout: it finds each required view in source by id, casts
 * it to the field's type and assigns it to the target's field. It also attaches click listeners to
 * tvLive and tvCompleted that call clickUpcoming and clickCompleted, and it keeps both views in
 * fields.
 */
package com.belbevo.asiaschool.elearning_module.activites;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity_ViewBinding;

public class QuizSubjectsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private QuizSubjectsActivity target;

    private View viewTvLive;
    private View viewTvCompleted;

    @UiThread
    public QuizSubjectsActivity_ViewBinding(final QuizSubjectsActivity target, View source) {
        super(target, source);
        this.target = target;
        // A required view missing from source raises an error carrying this description, so the
        // activity cannot run with a null tab view.
        View clickView = Utils.findRequiredView(source, R.id.tvLive, "field 'tvLive' and method 'clickUpcoming'");
        target.tvLive = Utils.castView(clickView, R.id.tvLive, "field 'tvLive'", TextView.class);
        this.viewTvLive = clickView;
        // DebouncingOnClickListener collapses rapid repeated taps, so one burst of taps on Live
        // starts one fetch, not several.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickUpcoming();
            }
        });
        clickView = Utils.findRequiredView(source, R.id.tvCompleted, "field 'tvCompleted' and method 'clickCompleted'");
        target.tvCompleted = Utils.castView(clickView, R.id.tvCompleted, "field 'tvCompleted'", TextView.class);
        this.viewTvCompleted = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickCompleted();
            }
        });
        // The remaining views have no click handlers and are only found, checked and cast to their
        // field types.
        target.tvExamHint = Utils.findRequiredViewAsType(source, R.id.tvExamHint, "field 'tvExamHint'",
                TextView.class);
        target.liveRecycler = Utils.findRequiredViewAsType(source, R.id.liveRecycler, "field 'liveRecycler'", RecyclerView.class);
        target.tv_noDataLiveQuiz = Utils.findRequiredViewAsType(source, R.id.tv_noDataLiveQuiz, "field 'tv_noDataLiveQuiz'", TextView.class);
        target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
    }
}
