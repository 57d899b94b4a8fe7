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
    private SyllabusNewAdapter.ViewHolder target;

    @UiThread
    public SyllabusNewAdapter$ViewHolder_ViewBinding(SyllabusNewAdapter.ViewHolder target, View source) {
        this.target = target;

        target.cardView = Utils.b(source, R.id.cardView, "field 'cardView'", CardView.class);
        target.subjectNameTv = Utils.b(source, R.id.subjectNameTv, "field 'subjectNameTv'", TextView.class);
        target.titleTv = Utils.b(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.descriptionTv = Utils.b(source, R.id.descriptionTv, "field 'descriptionTv'", ExpandableTextView.class);
        target.tvReadMore = Utils.b(source, R.id.tvReadMore, "field 'tvReadMore'", TextView.class);
        target.dateTv = Utils.b(source, R.id.dateTv, "field 'dateTv'", TextView.class);
        target.downloadImgView = Utils.b(source, R.id.downloadImgView, "field 'downloadImgView'", ImageView.class);
        target.subjectImgView = Utils.b(source, R.id.subjectImgView, "field 'subjectImgView'", CircularImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SyllabusNewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
