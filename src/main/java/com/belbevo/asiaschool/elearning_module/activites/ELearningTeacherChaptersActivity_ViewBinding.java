/*
 * Connects the chapters screen to its layout: given the root view, it finds each view the activity
 * marks with @BindView, stores it in the matching field, and makes the add button call addChapter.
 * ButterKnife.bind in onCreate runs it before setupViews and setupListeners, which read these
 * fields.
 */
package com.belbevo.asiaschool.elearning_module.activites;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity_ViewBinding;

/**
 * View Binding for ELearningTeacherChaptersActivity
 */
public class ELearningTeacherChaptersActivity_ViewBinding extends BaseActivity_ViewBinding {

    private ELearningTeacherChaptersActivity target;
    private View fabAddView;

    @UiThread
    public ELearningTeacherChaptersActivity_ViewBinding(ELearningTeacherChaptersActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup fails with an error naming the field if the layout lacks the id or the view
        // has another type, so layout ids and fields must stay in sync.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
        target.sp_subject = Utils.findRequiredViewAsType(source, R.id.sp_subject, "field 'sp_subject'", Spinner.class);
        target.tv_academic__year = Utils.findRequiredViewAsType(source, R.id.tv_academic__year, "field 'tv_academic__year'", TextView.class);
        target.sp_academic__year = Utils.findRequiredViewAsType(source, R.id.sp_academic__year, "field 'sp_academic__year'", Spinner.class);
        target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);

        // The debouncing listener drops a repeat tap arriving before the next frame, so one quick
        // double tap cannot open two chapter dialogs.
        View fabView = Utils.findRequiredView(source, R.id.fab_add, "method 'addChapter'");
        fabAddView = fabView;
        fabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Opens chapter dialog for creating new chapter
                target.addChapter();
            }
        });
    }
}
