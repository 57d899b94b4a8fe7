/*
 * Binds the seven views of an image gallery row to the fields of an
 * ImageGalleryAdapter.ViewHolder, and clears them again on unbind. The constructor looks up each
 * view by its resource id inside the row view and casts it to the field's type. unbind nulls the
 * same fields and may run only once per binding object, because a second call finds no target and
 * throws.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class ImageGalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind; null afterwards marks the binding as already cleared.
     */
    private ImageGalleryAdapter.ViewHolder target;

    @UiThread
    public ImageGalleryAdapter$ViewHolder_ViewBinding(ImageGalleryAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is absent from source or the
        // view has another type, so the row layout must contain all seven ids.
        target.ivImage_1 = Utils.findRequiredViewAsType(source, R.id.ivImage_1, "field 'ivImage_1'", ImageView.class);
        target.ivImage_2 = Utils.findRequiredViewAsType(source, R.id.ivImage_2, "field 'ivImage_2'", ImageView.class);
        target.ivImage_3 = Utils.findRequiredViewAsType(source, R.id.ivImage_3, "field 'ivImage_3'", ImageView.class);
        target.ivImage_4 = Utils.findRequiredViewAsType(source, R.id.ivImage_4, "field 'ivImage_4'", ImageView.class);
        target.ivImage_5 = Utils.findRequiredViewAsType(source, R.id.ivImage_5, "field 'ivImage_5'", ImageView.class);
        target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
        target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageGalleryAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so a repeated call fails at the
        // check above instead of clearing twice.
        this.target = null;

        target.ivImage_1 = null;
        target.ivImage_2 = null;
        target.ivImage_3 = null;
        target.ivImage_4 = null;
        target.ivImage_5 = null;
        target.tvHeading = null;
        target.ll_main = null;
    }
}
