package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class StudentTimeTableActivity_ViewBinding extends BaseActivity_ViewBinding {
    private StudentTimeTableActivity target;

    @UiThread
    public StudentTimeTableActivity_ViewBinding(StudentTimeTableActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.b(source, R.ViewId.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.spnDays = Utils.b(source, R.ViewId.spnDays, "field 'spnDays'", Spinner.class);
        target.tvNoData = Utils.b(source, R.ViewId.tv_noData, "field 'tvNoData'", TextView.class);
    }
}
