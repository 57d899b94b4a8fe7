/*
 * Copies the row views of a syllabus list item into the matching fields of a
 * SyllabusAdapter.ViewHolder, looking each one up by its resource id inside the given item view.
 * unbind only releases this binder's hold on the holder and leaves the holder's fields pointing at
 * their views.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.ExpandableTextView;

public class SyllabusAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder between construction and unbind; unbind sets it to null to mark the binding
     * as released.
     */
    private SyllabusAdapter.ViewHolder target;

    @UiThread
    public SyllabusAdapter$ViewHolder_ViewBinding(SyllabusAdapter.ViewHolder target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws IllegalStateException when the id is missing from
        // the layout or the view is not of the requested class, so the row layout must contain all
        // seven ids.
        target.tv_class_section = Utils.findRequiredViewAsType(source, R.id.tv_class_section, "field 'tv_class_section'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", ExpandableTextView.class);
        target.ivDownload = Utils.findRequiredViewAsType(source, R.id.ivDownload, "field 'ivDownload'", ImageView.class);
        target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
        target.tvReadMore = Utils.findRequiredViewAsType(source, R.id.tvReadMore, "field 'tvReadMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SyllabusAdapter.ViewHolder target = this.target;
        // A second unbind call fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
