/*
 * Fills the six view fields of NewsAdapter.ViewHolder from an inflated news row and clears them
 * again in unbind.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class NewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.ViewHolder target;

  @UiThread
  public NewsAdapter$ViewHolder_ViewBinding(NewsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every id must exist in the row's layout with the listed view type, or construction throws an
    // exception that names the field.
    target.tv_date_news = Utils.findRequiredViewAsType(source, R.id.tv_date_news, "field 'tv_date_news'", TextView.class);
    target.tv_title_news = Utils.findRequiredViewAsType(source, R.id.tv_title_news, "field 'tv_title_news'", TextView.class);
    target.tv_desc_news = Utils.findRequiredViewAsType(source, R.id.tv_desc_news, "field 'tv_desc_news'", TextView.class);
    target.iv_news_download = Utils.findRequiredViewAsType(source, R.id.iv_news_download, "field 'iv_news_download'", ImageView.class);
    target.tv_read_more = Utils.findRequiredViewAsType(source, R.id.tv_read_more, "field 'tv_read_more'", TextView.class);
    target.iv_news = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'iv_news'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once. The views are nulled only after the target reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date_news = null;
    target.tv_title_news = null;
    target.tv_desc_news = null;
    target.iv_news_download = null;
    target.tv_read_more = null;
    target.iv_news = null;
  }
}
