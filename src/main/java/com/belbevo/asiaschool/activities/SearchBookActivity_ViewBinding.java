/*
 * Wires the book-search screen's views to the activity's fields after the base binding has run.
 * Every lookup is required, so the layout must contain each id with a matching view type. The
 * submit text view is also made clickable, and its clicks go to the activity's hitApi method. That
 * is the only click handler set here. Its view is kept in a field after the listener is attached.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class SearchBookActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchBookActivity target;

  private View submitView;

  @UiThread
  public SearchBookActivity_ViewBinding(SearchBookActivity target, View source) {
    // Binds the views shared with the base activity before any view specific to this screen.
    super(target, source);

    this.target = target;

    View view;
    target.tv_select_booktype = Utils.findRequiredViewAsType(source, R.id.tv_select_booktype, "field 'tv_select_booktype'", TextView.class);
    target.tv_book_title = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'tv_book_title'", TextView.class);
    target.tv_book_author = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tv_book_author'", TextView.class);
    target.tv_book_publisher = Utils.findRequiredViewAsType(source, R.id.tv_book_publisher, "field 'tv_book_publisher'", TextView.class);
    target.et_book_title = Utils.findRequiredViewAsType(source, R.id.et_book_title, "field 'et_book_title'", EditText.class);
    target.et_book_author = Utils.findRequiredViewAsType(source, R.id.et_book_author, "field 'et_book_author'", EditText.class);
    target.et_book_publisher = Utils.findRequiredViewAsType(source, R.id.et_book_publisher, "field 'et_book_publisher'", EditText.class);
    target.sp_book_type = Utils.findRequiredViewAsType(source, R.id.sp_book_type, "field 'sp_book_type'", Spinner.class);
    target.sp_library = Utils.findRequiredViewAsType(source, R.id.sp_library, "field 'sp_library'", Spinner.class);
    target.sp_shelf_reck = Utils.findRequiredViewAsType(source, R.id.sp_shelf_reck, "field 'sp_shelf_reck'", Spinner.class);
    // The submit view is looked up once and used for both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'hitApi'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    // The debouncing listener ignores a repeat tap that comes before the previous one is handled,
    // so a quick double tap starts the results screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.hitApi();
      }
    });
    target.tv_select_library = Utils.findRequiredViewAsType(source, R.id.tv_select_library, "field 'tv_select_library'", TextView.class);
    target.tv_select_shelf_rack = Utils.findRequiredViewAsType(source, R.id.tv_select_shelf_rack, "field 'tv_select_shelf_rack'", TextView.class);
  }
}
