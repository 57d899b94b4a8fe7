/*
 * Looks up the nine views of one quiz option row by resource id and stores them in
 * QuizOptionsAdapter.ViewHolder, then nulls them again on unbind. Utils.findRequiredViewAsType
 * throws with the quoted field name if an id is absent or the view has another type, including the
 * custom MathJaxView. unbind clears the stored holder first, so a second call throws
 * IllegalStateException.
 */
package com.belbevo.asiaschool.elearning_module.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.MathJaxView;

public class QuizOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; null after unbind.
     */
    private QuizOptionsAdapter.ViewHolder target;

    @UiThread
    public QuizOptionsAdapter$ViewHolder_ViewBinding(QuizOptionsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.wv_answer = Utils.findRequiredViewAsType(source, R.id.wv_answer, "field 'wv_answer'", WebView.class);
        // The view must be a MathJaxView in the layout, or this cast lookup fails.
        target.mjv_answer = Utils.findRequiredViewAsType(source, R.id.mjv_answer, "field 'mjv_answer'", MathJaxView.class);
        target.tv_webView_answer = Utils.findRequiredViewAsType(source, R.id.tv_webView_answer, "field 'tv_webView_answer'", TextView.class);
        target.tv_mjv_answer = Utils.findRequiredViewAsType(source, R.id.tv_mjv_answer, "field 'tv_mjv_answer'", TextView.class);
        target.tv_alphabet = Utils.findRequiredViewAsType(source, R.id.tv_alphabet, "field 'tv_alphabet'", TextView.class);
        target.ll_webview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'll_webview'", LinearLayout.class);
        target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RelativeLayout.class);
        target.fl_answer = Utils.findRequiredViewAsType(source, R.id.fl_answer, "field 'fl_answer'", FrameLayout.class);
        target.radioBtn = Utils.findRequiredViewAsType(source, R.id.radioBtn, "field 'radioBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        QuizOptionsAdapter.ViewHolder target = this.target;
        // Rejects a second unbind, when target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call trips the guard above.
        this.target = null;

        target.wv_answer = null;
        target.mjv_answer = null;
        target.tv_webView_answer = null;
        target.tv_mjv_answer = null;
        target.tv_alphabet = null;
        target.ll_webview = null;
        target.rl_view = null;
        target.fl_answer = null;
        target.radioBtn = null;
    }
}
