/*
 * Binds the quiz result layout. Construction maps twenty-three child ids and the root LinearLayout
 * into a 24-slot array, hands the children to ActivityQuizResultDetailsBinding, keeps the root
 * privately, and marks the binding dirty so a first rebind is scheduled. No variables or
 * observable fields are bound, so setVariable and onFieldChange change nothing and executeBindings
 * only clears the flags. hasPendingBindings, invalidateAll and executeBindings share dirtyFlags,
 * and each reads or writes it inside the instance lock.
 */
package com.belbevo.asiaschool.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevo.asiaschool.R;

public class ActivityQuizResultDetailsBindingImpl extends ActivityQuizResultDetailsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 23 in layout order, with 0 kept for the root; for example the id
        // tv_test_report is slot 5, and bindings[5] is passed on as tvTestReport.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvReportTitle, 2);
        sViewsWithIds.put(R.id.tvGreeting, 3);
        sViewsWithIds.put(R.id.tvQuizTitle, 4);
        sViewsWithIds.put(R.id.tv_test_report, 5);
        sViewsWithIds.put(R.id.tv_questionWise, 6);
        sViewsWithIds.put(R.id.testReportLayout, 7);
        sViewsWithIds.put(R.id.tvScore, 8);
        sViewsWithIds.put(R.id.tvSubject, 9);
        sViewsWithIds.put(R.id.tvPercentage, 10);
        sViewsWithIds.put(R.id.tvCorrectAnswers, 11);
        sViewsWithIds.put(R.id.tvTotalQuestions, 12);
        sViewsWithIds.put(R.id.tvSummary, 13);
        sViewsWithIds.put(R.id.tvTestStatus, 14);
        sViewsWithIds.put(R.id.tvGrade, 15);
        sViewsWithIds.put(R.id.tvRemark, 16);
        sViewsWithIds.put(R.id.rankView, 17);
        sViewsWithIds.put(R.id.tvRankLabel, 18);
        sViewsWithIds.put(R.id.tvRank, 19);
        sViewsWithIds.put(R.id.tvTopRankers, 20);
        sViewsWithIds.put(R.id.recyclerViewRankers, 21);
        sViewsWithIds.put(R.id.tv_noData, 22);
        sViewsWithIds.put(R.id.questionWiseLayout, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Begins with every bit set, so hasPendingBindings is true until executeBindings first runs.
     */
    private long dirtyFlags = -1L;

    public ActivityQuizResultDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots are the root plus the twenty-three mapped ids; mapBindings fills each slot from
        // the root and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityQuizResultDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction fails with
        // ClassCastException; localFieldCount is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[17]
            , (android.support.v7.widget.RecyclerView) bindings[21]
            , (android.widget.LinearLayout) bindings[7]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            );
        // The root is stored privately because the base class has no field for it; clearing its
        // tag and calling setRootTag lets the binding be found from the root view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set; sIncludes is null, so no included child bindings are
            // consulted.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this layout needs; requestRebind then schedules
            // executeBindings instead of running it at once.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable field is registered, as localFieldCount is 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing for any id and still reports true.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing happen together under the lock, so a concurrent invalidateAll
            // either lands before this read or schedules another pass; no view is changed
            // afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
