/*
 * Connects ForgotPasswordTeacherFragment to its inflated layout. Each of the fragment's eight view
 * fields is filled from the view by id, and the proceed button and back icon are wired to
 * onProceedClick and onBackClick. Binding must happen before the fragment touches those fields,
 * which is why onCreateView binds first. unbind clears all eight fields and both listeners and may
 * be called once.
 */
package com.belbevo.asiaschool.forgot_password.fragments;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class ForgotPasswordTeacherFragment_ViewBinding implements Unbinder {
    private ForgotPasswordTeacherFragment fragment;
    private View proceedView;
    private View backView;

    /**
     * A missing id or a view of another class makes these lookups throw at once, with the quoted
     * text naming the field, instead of failing later on a null field.
     */
    @UiThread
    public ForgotPasswordTeacherFragment_ViewBinding(final ForgotPasswordTeacherFragment fragment, View view) {
        this.fragment = fragment;
        fragment.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        fragment.tv_enter_text = Utils.findRequiredViewAsType(view, R.id.tv_enter_text, "field 'tv_enter_text'", TextView.class);
        fragment.et_first = Utils.findRequiredViewAsType(view, R.id.et_first, "field 'et_first'", EditText.class);
        fragment.et_second = Utils.findRequiredViewAsType(view, R.id.et_second, "field 'et_second'", EditText.class);
        // The proceed button is fetched once as a View because it serves both the field and the
        // click handler. It is kept in proceedView so unbind can detach it.
        View proceedButton = Utils.findRequiredView(view, R.id.btn_proceed, "field 'btn_proceed' and method 'onProceedClick'");
        fragment.btn_proceed = Utils
                .castView(proceedButton, R.id.btn_proceed, "field 'btn_proceed'", Button.class);
        proceedView = proceedButton;
        // Debouncing drops taps that follow the previous one too closely, so a quick double tap
        // does not start two requests.
        proceedButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onProceedClick();
            }
        });
        fragment.cl_forgot_fragment = Utils.findRequiredViewAsType(view, R.id.cl_forgot_fragment, "field 'cl_forgot_fragment'", ConstraintLayout.class);
        fragment.iv_check_box = Utils.findRequiredViewAsType(view, R.id.iv_check_box, "field 'iv_check_box'", ImageView.class);
        fragment.tv_showPass = Utils.findRequiredViewAsType(view, R.id.tv_showPass, "field 'tv_showPass'", TextView.class);
        backView = Utils.findRequiredView(view, R.id.iv_back, "method 'onBackClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        ForgotPasswordTeacherFragment fragment = this.fragment;
        // The fragment reference marks a live binding, so a second unbind finds it null and
        // throws.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        fragment.tv_title = null;
        fragment.tv_enter_text = null;
        fragment.et_first = null;
        fragment.et_second = null;
        fragment.btn_proceed = null;
        fragment.cl_forgot_fragment = null;
        fragment.iv_check_box = null;
        fragment.tv_showPass = null;
        proceedView.setOnClickListener(null);
        proceedView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
