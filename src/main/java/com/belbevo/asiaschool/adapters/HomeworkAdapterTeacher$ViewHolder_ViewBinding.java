/*
 * Connects the fields of HomeworkAdapterTeacher.ViewHolder to the views of an inflated row, and
 * later clears them. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * binary name plus "_ViewBinding" and calls its constructor. The constructor looks up each id in
 * the row and stores the view on the holder. unbind undoes that once and refuses a second call.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class HomeworkAdapterTeacher$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set in the constructor and nulled by unbind, which uses it to
   * detect a repeated unbind.
   */
  private HomeworkAdapterTeacher.ViewHolder target;

  @UiThread
  public HomeworkAdapterTeacher$ViewHolder_ViewBinding(HomeworkAdapterTeacher.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view's tree by id and casts the result to the field's type.
    // A missing id or a wrong widget type fails at once with an exception whose message names the
    // field from the given string, so every one of these ids must exist in the row.
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    target.rl_data = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rl_data'", RelativeLayout.class);
    target.llCheckStudentList = Utils.findRequiredViewAsType(source, R.id.llCheckStudentList, "field 'llCheckStudentList'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.btnCheckHomework = Utils.findRequiredViewAsType(source, R.id.btnCheckHomework, "field 'btnCheckHomework'", Button.class);
    target.tv_download_main = Utils.findRequiredViewAsType(source, R.id.tv_download_main, "field 'tv_download_main'", TextView.class);
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.tv_dueDate = Utils.findRequiredViewAsType(source, R.id.tv_dueDate, "field 'tv_dueDate'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_description_header = Utils.findRequiredViewAsType(source, R.id.tv_description_header, "field 'tv_description_header'", TextView.class);
    target.tv_dueDate_header = Utils.findRequiredViewAsType(source, R.id.tv_dueDate_header, "field 'tv_dueDate_header'", TextView.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    target.tv_class_header = Utils.findRequiredViewAsType(source, R.id.tv_class_header, "field 'tv_class_header'", TextView.class);
    target.tv_classSec = Utils.findRequiredViewAsType(source, R.id.tv_classSec, "field 'tv_classSec'", TextView.class);
    target.btnSubmitHomework = Utils.findRequiredViewAsType(source, R.id.btnSubmitHomework, "field 'btnSubmitHomework'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkAdapterTeacher.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be collected even if the holder itself stays
    // reachable.
    target.rl_header = null;
    target.rl_data = null;
    target.llCheckStudentList = null;
    target.tv_title = null;
    target.btnCheckHomework = null;
    target.tv_download_main = null;
    target.tv_title_text = null;
    target.tv_title_header = null;
    target.tv_dueDate = null;
    target.tv_description = null;
    target.tv_description_header = null;
    target.tv_dueDate_header = null;
    target.tv_download = null;
    target.tv_class_header = null;
    target.tv_classSec = null;
    target.btnSubmitHomework = null;
  }
}
