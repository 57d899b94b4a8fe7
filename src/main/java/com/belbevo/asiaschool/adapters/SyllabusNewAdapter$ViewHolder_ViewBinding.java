/*
 * Fills the eight annotated view fields of a SyllabusNewAdapter.ViewHolder by looking up each id
 * inside the inflated row view and checking the view's class. The holder is kept only until
 * unbind, which drops this binder's reference and leaves the holder's fields as they are.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.CircularImageView;
import com.belbevo.asiaschool.utils.ExpandableTextView;

public class SyllabusNewAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind call.
     */
    private SyllabusNewAdapter.ViewHolder target;

    @UiThread
    public SyllabusNewAdapter$ViewHolder_ViewBinding(SyllabusNewAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the row layout lacks the id or the view has
        // a different class. The card, both image views and all text views must therefore be
        // present in the layout.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        target.subjectNameTv = Utils.findRequiredViewAsType(source, R.id.subjectNameTv, "field 'subjectNameTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.descriptionTv, "field 'descriptionTv'", ExpandableTextView.class);
        target.tvReadMore = Utils.findRequiredViewAsType(source, R.id.tvReadMore, "field 'tvReadMore'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
        target.downloadImgView = Utils.findRequiredViewAsType(source, R.id.downloadImgView, "field 'downloadImgView'", ImageView.class);
        target.subjectImgView = Utils.findRequiredViewAsType(source, R.id.subjectImgView, "field 'subjectImgView'", CircularImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SyllabusNewAdapter.ViewHolder target = this.target;
        // Calling unbind twice fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
