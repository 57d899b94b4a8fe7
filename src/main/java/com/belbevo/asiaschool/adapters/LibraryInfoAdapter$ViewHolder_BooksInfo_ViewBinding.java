/*
 * Fills the seven bound view fields of LibraryInfoAdapter.ViewHolder_BooksInfo from the row view
 * when that holder calls ButterKnife.bind. unbind sets those same fields back to null.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class LibraryInfoAdapter$ViewHolder_BooksInfo_ViewBinding implements Unbinder {
  private LibraryInfoAdapter.ViewHolder_BooksInfo target;

  @UiThread
  public LibraryInfoAdapter$ViewHolder_BooksInfo_ViewBinding(
    LibraryInfoAdapter.ViewHolder_BooksInfo target, View source) {
    // The target is kept so that unbind can later clear the same holder.
    this.target = target;

    // Each field is looked up by its id in source and checked against its declared type. A missing
    // id or a wrong type throws IllegalStateException whose message names the field, so a layout
    // change shows up as soon as the row is created.
    target.cl_bckg_library = Utils.findRequiredViewAsType(source, R.id.cl_bckg_library, "field 'cl_bckg_library'", ConstraintLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_accession = Utils.findRequiredViewAsType(source, R.id.tv_accession, "field 'tv_accession'", TextView.class);
    target.tv_fine_return = Utils.findRequiredViewAsType(source, R.id.tv_fine_return, "field 'tv_fine_return'", TextView.class);
    target.tv_issueDate = Utils.findRequiredViewAsType(source, R.id.tv_issueDate, "field 'tv_issueDate'", TextView.class);
    target.tv_dueDate = Utils.findRequiredViewAsType(source, R.id.tv_dueDate, "field 'tv_dueDate'", TextView.class);
    target.iv_library_content = Utils.findRequiredViewAsType(source, R.id.iv_library_content, "field 'iv_library_content'", ImageView.class);
  }

  @Override
  public void unbind() {
    LibraryInfoAdapter.ViewHolder_BooksInfo target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws rather than
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_bckg_library = null;
    target.tv_title = null;
    target.tv_accession = null;
    target.tv_fine_return = null;
    target.tv_issueDate = null;
    target.tv_dueDate = null;
    target.iv_library_content = null;
  }
}
