/*
 * Links the fields of AdminStudentDetailsActivity to views found by id in the source view, after
 * the base binding has done its part. It also routes clicks on the search button to
 * apiForStudentList through ButterKnife's DebouncingOnClickListener, which ignores rapid repeat
 * clicks.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class AdminStudentDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AdminStudentDetailsActivity target;
    /**
     * The search button's view, kept after its click listener is attached.
     */
    private View btnSearchView;

    @UiThread
    public AdminStudentDetailsActivity_ViewBinding(final AdminStudentDetailsActivity target, View source) {
        super(target, source);
        this.target = target;
        target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        // The spClass field is bound to the view with id spSelect.
        target.spClass = Utils.findRequiredViewAsType(source, R.id.spSelect, "field 'spClass'", Spinner.class);
        target.etData = Utils.findRequiredViewAsType(source, R.id.etData, "field 'etData'", EditText.class);
        // A single lookup serves both the field cast below and the click listener.
        View view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'apiForStudentList'");
        target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.apiForStudentList();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }
}
