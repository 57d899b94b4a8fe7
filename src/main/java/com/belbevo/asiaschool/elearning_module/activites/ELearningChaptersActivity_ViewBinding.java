/*
 * Fills the chapters activity's view fields from the inflated layout by id, after the base binding
 * has bound the inherited fields. Each lookup fails at bind time if a required view is missing or
 * has the wrong type, so the activity's code can use these fields without null checks.
 */
package com.belbevo.asiaschool.elearning_module.activites;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity_ViewBinding;

public class ELearningChaptersActivity_ViewBinding extends BaseActivity_ViewBinding {
private ELearningChaptersActivity target;

@UiThread
public ELearningChaptersActivity_ViewBinding(ELearningChaptersActivity target, View source) {
    // The base binding runs first so BaseActivity's own fields are set before this class's fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class; the quoted
    // field name goes into the error raised when the view is absent.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.img_search = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'img_search'", ImageView.class);
    target.img_cross = Utils.findRequiredViewAsType(source, R.id.img_cross, "field 'img_cross'", ImageView.class);
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.llSearchView, "field 'llSearchView'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
    }
}
