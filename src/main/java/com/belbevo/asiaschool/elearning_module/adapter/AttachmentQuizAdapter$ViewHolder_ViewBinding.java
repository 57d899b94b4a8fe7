/*
 * Binding for the attachment row holder. The constructor finds the delete icon and file-name text
 * in the row view and assigns them to the holder, and unbind sets both back to null.
 */
package com.belbevo.asiaschool.elearning_module.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class AttachmentQuizAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AttachmentQuizAdapter.ViewHolder target;

    @UiThread
    public AttachmentQuizAdapter$ViewHolder_ViewBinding(AttachmentQuizAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted string names the field in that error.
        target.iv_deleteAttachment = Utils.findRequiredViewAsType(source, R.id.iv_deleteAttachment, "field 'iv_deleteAttachment'", ImageView.class);
        target.tv_attachFileName = Utils.findRequiredViewAsType(source, R.id.tv_attachFileName, "field 'tv_attachFileName'", TextView.class);
    }

    @Override
    public void unbind() {
        AttachmentQuizAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_deleteAttachment = null;
        target.tv_attachFileName = null;
    }
}
