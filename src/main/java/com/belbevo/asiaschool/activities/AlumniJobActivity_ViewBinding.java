/*
 * Binds AlumniJobActivity's list, no-data label and four form fields by id, and routes clicks on
 * the post button to postJob. unbind must run at most once. It nulls the fields on the activity,
 * detaches the click listener and then lets the base binding clean up its own views.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class AlumniJobActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AlumniJobActivity target;

  /**
   * Kept so unbind can remove the click listener, which would otherwise keep a reference to the
   * activity.
   */
  private View btnPostJobView;

  @UiThread
  public AlumniJobActivity_ViewBinding(AlumniJobActivity target, View source) {
    super(target, source);

    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_job_title = Utils.findRequiredViewAsType(source, R.id.et_job_title, "field 'et_job_title'", EditText.class);
    target.et_job_date = Utils.findRequiredViewAsType(source, R.id.et_job_date, "field 'et_job_date'", EditText.class);
    target.et_job_description = Utils.findRequiredViewAsType(source, R.id.et_job_description, "field 'et_job_description'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_post_job, "method 'postJob'");
    btnPostJobView = view;
    // ButterKnife's debouncing listener ignores a further click until its reset, posted to the
    // main thread, has run, so a quick double tap calls postJob once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postJob();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlumniJobActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tv_noData = null;
    target.et_company_name = null;
    target.et_job_title = null;
    target.et_job_date = null;
    target.et_job_description = null;

    btnPostJobView.setOnClickListener(null);
    btnPostJobView = null;

    super.unbind();
  }
}
