/*
 * Fills and clears the view fields of LibraryInfoAdapter.ViewHolder_BooksCount. The constructor
 * looks each field up by id in the row view, and unbind sets them to null. ButterKnife.bind in the
 * holder's constructor finds this class by the holder's class name, which is why the holder's
 * fields must not be private.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class LibraryInfoAdapter$ViewHolder_BooksCount_ViewBinding implements Unbinder {
  private LibraryInfoAdapter.ViewHolder_BooksCount target;

  @UiThread
  public LibraryInfoAdapter$ViewHolder_BooksCount_ViewBinding(LibraryInfoAdapter.ViewHolder_BooksCount target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing from the
    // layout or the view has another type.
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.tv_data_count = Utils.findRequiredViewAsType(source, R.id.tv_data_count, "field 'tv_data_count'", TextView.class);
    target.view_color = Utils.findRequiredView(source, R.id.view_color, "field 'view_color'");
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LibraryInfoAdapter.ViewHolder_BooksCount target = this.target;
    // unbind works only once; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_data = null;
    target.tv_data_count = null;
    target.view_color = null;
    target.rl_main = null;
  }
}
