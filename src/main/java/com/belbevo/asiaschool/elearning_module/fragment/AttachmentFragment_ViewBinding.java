/*
 * Binds AttachmentFragment's annotated fields to views in its inflated layout and routes two
 * button clicks to the fragment. The constructor looks up each view by id, casts it, and stores it
 * on the fragment. It also keeps its own references to both clickable views, so that unbind can
 * detach their listeners after the fragment's fields are nulled. unbind works only once.
 */
package com.belbevo.asiaschool.elearning_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class AttachmentFragment_ViewBinding implements Unbinder {

    private AttachmentFragment target;
    /**
     * Held separately from target.addMoreBtn so the listener can still be removed in unbind after
     * that field is cleared.
     */
    private View addMoreBtnView;
    private View btnDismissView;

    @UiThread
    public AttachmentFragment_ViewBinding(AttachmentFragment target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.imageAttachRecycler = Utils.findRequiredViewAsType(view, R.id.imageAttachRecycler, "field 'imageAttachRecycler'", RecyclerView.class);
        View addMoreButton = Utils.findRequiredView(view, R.id.addMoreBtn, "field 'addMoreBtn' and method 'addMoreImages'");
        target.addMoreBtn = Utils.castView(addMoreButton, R.id.addMoreBtn, "field 'addMoreBtn'", Button.class);
        addMoreBtnView = addMoreButton;
        // The debouncing listener suppresses rapid repeat taps, so addMoreImages is not started
        // twice by one double tap.
        addMoreBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addMoreImages();
            }
        });
        View dismissButton = Utils.findRequiredView(view, R.id.btnDismiss, "field 'btnDismiss' and method 'btnDismissClick'");
        target.btnDismiss = Utils.castView(dismissButton, R.id.btnDismiss, "field 'btnDismiss'", Button.class);
        btnDismissView = dismissButton;
        btnDismissView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnDismissClick();
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttachmentFragment target = this.target;
        // A second unbind, or one after the target is gone, fails loudly instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageAttachRecycler = null;
        target.addMoreBtn = null;
        target.btnDismiss = null;
        target.tvTime = null;

        // Removing the listener drops the anonymous class, which captured target, so the view no
        // longer keeps the fragment reachable.
        addMoreBtnView.setOnClickListener(null);
        addMoreBtnView = null;
        btnDismissView.setOnClickListener(null);
        btnDismissView = null;
    }
}
