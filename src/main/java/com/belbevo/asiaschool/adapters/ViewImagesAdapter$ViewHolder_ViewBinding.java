/*
 * Finds the image view of one gallery cell and assigns it to the holder's ivImage, throwing with
 * the field name if the id is missing or not an ImageView; unbind clears it and the target, and
 * repeat calls do nothing.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class ViewImagesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ViewImagesAdapter.ViewHolder target;

    @UiThread
    public ViewImagesAdapter$ViewHolder_ViewBinding(ViewImagesAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.ivImage = Utils.findRequiredViewAsType(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        ViewImagesAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            return;
        }
        this.target = null;
        viewHolder.ivImage = null;
    }
}
