/*
 * Binds the image and two text views of a grid cell to an ImageGalleryGridAdapter.ViewHolder, and
 * nulls them on unbind. The views are found by id and cast to each field's type, and unbind works
 * only once per binding object.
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

public class ImageGalleryGridAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ImageGalleryGridAdapter.ViewHolder target;

    @UiThread
    public ImageGalleryGridAdapter$ViewHolder_ViewBinding(ImageGalleryGridAdapter.ViewHolder target, View source) {
        this.target = target;

        // Field names and ids differ here: itemImageView comes from item_image_grid, txtTitle from
        // item_text_grid and taggedstdnt from taggedstudent, and each lookup throws if its id is
        // missing.
        target.itemImageView = Utils.findRequiredViewAsType(source, R.id.item_image_grid, "field 'itemImageView'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.item_text_grid, "field 'txtTitle'", TextView.class);
        target.taggedstdnt = Utils.findRequiredViewAsType(source, R.id.taggedstudent, "field 'taggedstdnt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageGalleryGridAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind fails at the check above.
        this.target = null;

        target.itemImageView = null;
        target.txtTitle = null;
        target.taggedstdnt = null;
    }
}
