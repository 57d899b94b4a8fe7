/*
 * Wires NewsNewActivity's annotated view fields to the inflated layout. The constructor lets the
 * base binding handle BaseActivity's own views first. It then assigns each field from the view
 * with the matching id, typed as the expected widget class.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class NewsNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so the bound activity can be reached after construction.
   */
  private NewsNewActivity activity;

  @UiThread
  public NewsNewActivity_ViewBinding(NewsNewActivity activity, View source) {
    // Fields of the base class are bound before this activity's fields.
    super(activity, source);

    this.activity = activity;

    activity.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    activity.circularTitleTv = Utils.findRequiredViewAsType(source, R.id.circularTitleTv, "field 'circularTitleTv'", TextView.class);
    activity.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    activity.srlSwipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srlSwipeToRefresh'", SwipeRefreshLayout.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tvNoData'", TextView.class);
    activity.tvNoInfirmiry = Utils.findRequiredViewAsType(source, R.id.tv_noInfirmiry, "field 'tvNoInfirmiry'", TextView.class);
    activity.searchImgView = Utils.findRequiredViewAsType(source, R.id.searchImgView, "field 'searchImgView'", ImageView.class);
    // toolbar is the only field looked up through Utils.a; the activity declares it @Nullable.
    activity.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }
}
