/*
 * Butter Knife binding: after the base binding runs, it finds the required image view and save
 * button in source and sends debounced save clicks to onSaveClick. findRequiredView and castView
 * throw if the button is missing or is not a Button.
 */
package com.belbevo.asiaschool.photoeditor;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity_ViewBinding;

public class EditImageActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EditImageActivity target;

    /**
     * Keeps the button view apart from the activity's btn_save field.
     */
    private View viewBtnSave;

    @UiThread
    public EditImageActivity_ViewBinding(final EditImageActivity target, View source) {
        super(target, source);
        this.target = target;
        View view;
        target.iv_edit_image = Utils.findRequiredViewAsType(source, R.id.iv_edit_image, "field 'iv_edit_image'", ImageView.class);
        // The description names both the field and the click method, so a missing-view error
        // points at both.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onSaveClick'");
        target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
        viewBtnSave = view;
        // The debouncing listener calls onSaveClick once for a quick double tap, so one save
        // writes one file and finishes once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveClick();
            }
        });
    }

}
