/*
 * Binds SchoolAddNewsCircularActivity's fields to views by id and connects three of them to its
 * click handlers. The constructor parameter named intent is the activity being bound, and each
 * lookup fails if its id is missing from the layout. Each clickable view is looked up once, cast
 * to the field's type, kept on the binding and given a debouncing listener that forwards to the
 * activity method.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class SchoolAddNewsCircularActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SchoolAddNewsCircularActivity activity;

    private View tvAttachmentView;
    private View tvSelectDateView;
    private View btnSubmitView;

    @UiThread
    public SchoolAddNewsCircularActivity_ViewBinding(SchoolAddNewsCircularActivity intent, View view) {
        super(intent, view);

        this.activity = intent;
        intent.tvSubjectOrNews = Utils.findRequiredViewAsType(view, R.id.tvSubjectOrNews, "field 'tvSubjectOrNews'", TextView.class);
        intent.tvDate = Utils.findRequiredViewAsType(view, R.id.tvDate, "field 'tvDate'", TextView.class);
        intent.tvDescription = Utils.findRequiredViewAsType(view, R.id.tvDescription, "field 'tvDescription'", TextView.class);

        // tvAttachment is both a bound field and a click target, so the view is found once and
        // then cast; its clicks call onAttachmentClick.
        View clickView = Utils.findRequiredView(view, R.id.tvAttachment, "field 'tvAttachment' and method 'onAttachmentClick'");
        intent.tvAttachment = Utils.castView(clickView, R.id.tvAttachment, "field 'tvAttachment'", TextView.class);
        this.tvAttachmentView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onAttachmentClick();
            }
        });

        intent.etSubject = Utils.findRequiredViewAsType(view, R.id.etSubject, "field 'etSubject'", EditText.class);
        intent.etDescription = Utils.findRequiredViewAsType(view, R.id.etDescription, "field 'etDescription'", EditText.class);

        // clickView is reused for each clickable view, while the per-view fields keep each
        // reference.
        clickView = Utils.findRequiredView(view, R.id.tvSelectDate, "field 'tvSelectDate' and method 'onDateClick'");
        intent.tvSelectDate = Utils.castView(clickView, R.id.tvSelectDate, "field 'tvSelectDate'", TextView.class);
        this.tvSelectDateView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onDateClick();
            }
        });

        clickView = Utils.findRequiredView(view, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmitClick'");
        intent.btnSubmit = Utils.castView(clickView, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        this.btnSubmitView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onSubmitClick();
            }
        });

        // The iv_attach field is bound to the iv_attachAlumni id, not to an id that matches its
        // name.
        intent.iv_attach = Utils.findRequiredViewAsType(view, R.id.iv_attachAlumni, "field 'iv_attach'", ImageView.class);
    }


}
