/*
 * Holds the twenty-three views of the quiz result screen as public final fields: three
 * LinearLayouts, a RecyclerView, a Toolbar and eighteen TextViews. A subclass locates the views in
 * the inflated layout and passes them to the protected constructor. The constructor gives the root
 * and observed-field count to ViewDataBinding, then stores each view, so screen code can reach
 * every result view by field name instead of looking up ids.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ActivityQuizResultDetailsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout questionWiseLayout;
    @NonNull
    public final android.widget.LinearLayout rankView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewRankers;
    @NonNull
    public final android.widget.LinearLayout testReportLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvCorrectAnswers;
    @NonNull
    public final android.widget.TextView tvGrade;
    @NonNull
    public final android.widget.TextView tvGreeting;
    @NonNull
    public final android.widget.TextView tvNoData;
    @NonNull
    public final android.widget.TextView tvPercentage;
    @NonNull
    public final android.widget.TextView tvQuestionWise;
    @NonNull
    public final android.widget.TextView tvQuizTitle;
    @NonNull
    public final android.widget.TextView tvRank;
    @NonNull
    public final android.widget.TextView tvRankLabel;
    @NonNull
    public final android.widget.TextView tvRemark;
    @NonNull
    public final android.widget.TextView tvReportTitle;
    @NonNull
    public final android.widget.TextView tvScore;
    @NonNull
    public final android.widget.TextView tvSubject;
    @NonNull
    public final android.widget.TextView tvSummary;
    @NonNull
    public final android.widget.TextView tvTestReport;
    @NonNull
    public final android.widget.TextView tvTestStatus;
    @NonNull
    public final android.widget.TextView tvTopRankers;
    @NonNull
    public final android.widget.TextView tvTotalQuestions;

    /**
     * Parameters follow alphabetical field order, not the order the views appear in the layout, so
     * each view must be passed in the position of its matching name. With eighteen TextView
     * parameters, swapping two of them still compiles but puts each view under the wrong name, so
     * changes to this list must be matched in the subclass.
     */
    protected ActivityQuizResultDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout questionWiseLayout
        , android.widget.LinearLayout rankView
        , android.support.v7.widget.RecyclerView recyclerViewRankers
        , android.widget.LinearLayout testReportLayout
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView tvCorrectAnswers
        , android.widget.TextView tvGrade
        , android.widget.TextView tvGreeting
        , android.widget.TextView tvNoData
        , android.widget.TextView tvPercentage
        , android.widget.TextView tvQuestionWise
        , android.widget.TextView tvQuizTitle
        , android.widget.TextView tvRank
        , android.widget.TextView tvRankLabel
        , android.widget.TextView tvRemark
        , android.widget.TextView tvReportTitle
        , android.widget.TextView tvScore
        , android.widget.TextView tvSubject
        , android.widget.TextView tvSummary
        , android.widget.TextView tvTestReport
        , android.widget.TextView tvTestStatus
        , android.widget.TextView tvTopRankers
        , android.widget.TextView tvTotalQuestions
    ) {
        // ViewDataBinding receives the root and field count first; the view fields are assigned
        // only after that call returns.
        super(bindingComponent, root, localFieldCount);
        this.questionWiseLayout = questionWiseLayout;
        this.rankView = rankView;
        this.recyclerViewRankers = recyclerViewRankers;
        this.testReportLayout = testReportLayout;
        this.toolbar = toolbar;
        this.tvCorrectAnswers = tvCorrectAnswers;
        this.tvGrade = tvGrade;
        this.tvGreeting = tvGreeting;
        this.tvNoData = tvNoData;
        this.tvPercentage = tvPercentage;
        this.tvQuestionWise = tvQuestionWise;
        this.tvQuizTitle = tvQuizTitle;
        this.tvRank = tvRank;
        this.tvRankLabel = tvRankLabel;
        this.tvRemark = tvRemark;
        this.tvReportTitle = tvReportTitle;
        this.tvScore = tvScore;
        this.tvSubject = tvSubject;
        this.tvSummary = tvSummary;
        this.tvTestReport = tvTestReport;
        this.tvTestStatus = tvTestStatus;
        this.tvTopRankers = tvTopRankers;
        this.tvTotalQuestions = tvTotalQuestions;
    }

}
