/*
 * Binds the activity's student list, no-data text, name header and count header by resource id,
 * after the BaseActivity binding has handled the inherited views. Each lookup throws if the view
 * is missing or of another type, so the attendance layout must contain all four ids for the screen
 * to open.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class SectionWiseAttendanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SectionWiseAttendanceActivity target;

  @UiThread
  public SectionWiseAttendanceActivity_ViewBinding(SectionWiseAttendanceActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tv_nameText = Utils.findRequiredViewAsType(source, R.id.tv_nameText, "field 'tv_nameText'", TextView.class);
    target.tv_stuCount = Utils.findRequiredViewAsType(source, R.id.tv_stuCount, "field 'tv_stuCount'", TextView.class);
  }
}
