/*
 * Binds the six views of one searched-book list row onto its holder, looking each up by resource
 * id in the row's inflated view, and clears those references again on unbind.
 * Utils.findRequiredViewAsType throws if a view is missing from the layout or has a different
 * type, so the row layout must contain every id listed here.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class SearchedBooksListActivity$SearchedBooksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchedBooksListActivity.SearchedBooksAdapter.ViewHolder target;

  @UiThread
  public SearchedBooksListActivity$SearchedBooksAdapter$ViewHolder_ViewBinding(SearchedBooksListActivity.SearchedBooksAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Binding happens once, when the holder is constructed, so every field is set before the
    // adapter first binds data into the row.
    target.tv_accession_number = Utils.findRequiredViewAsType(source, R.id.tv_accession_number, "field 'tv_accession_number'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_shelf_rack = Utils.findRequiredViewAsType(source, R.id.tv_shelf_rack, "field 'tv_shelf_rack'", TextView.class);
    target.tv_bookTitle = Utils.findRequiredViewAsType(source, R.id.tv_bookTitle, "field 'tv_bookTitle'", TextView.class);
    target.iv_library_content_search = Utils.findRequiredViewAsType(source, R.id.iv_library_content_search, "field 'iv_library_content_search'", ImageView.class);
    target.cl_bckg_library_search = Utils.findRequiredViewAsType(source, R.id.cl_bckg_library_search, "field 'cl_bckg_library_search'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchedBooksListActivity.SearchedBooksAdapter.ViewHolder target = this.target;
    // The target is cleared just below, so a second unbind call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_accession_number = null;
    target.tv_status = null;
    target.tv_shelf_rack = null;
    target.tv_bookTitle = null;
    target.iv_library_content_search = null;
    target.cl_bckg_library_search = null;
  }
}
