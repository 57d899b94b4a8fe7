/*
 * Binds the activity's result RecyclerView by id after the BaseActivity binding has bound the
 * inherited views, throwing if that view is missing or has another type.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class SearchedBooksListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchedBooksListActivity target;

  @UiThread
  public SearchedBooksListActivity_ViewBinding(SearchedBooksListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv_searchedBooks = Utils.findRequiredViewAsType(source, R.id.rv_searchedBooks, "field 'rv_searchedBooks'", RecyclerView.class);
  }
}
