package com.belbevo.asiaschool.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class AttachmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttachmentAdapter.ViewHolder target;

  @UiThread
  public AttachmentAdapter$ViewHolder_ViewBinding(AttachmentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_attachImg = Utils.b(source, R.ViewId.iv_attachImg, "field 'iv_attachImg'", ImageView.class);
    target.iv_deleteAttachment = Utils.b(source, R.ViewId.iv_deleteAttachment, "field 'iv_deleteAttachment'", ImageView.class);
    target.tv_attachFileName = Utils.b(source, R.ViewId.tv_attachFileName, "field 'tv_attachFileName'", TextView.class);
    target.tv_attachFileSize = Utils.b(source, R.ViewId.tv_attachFileSize, "field 'tv_attachFileSize'", TextView.class);
  }
}
