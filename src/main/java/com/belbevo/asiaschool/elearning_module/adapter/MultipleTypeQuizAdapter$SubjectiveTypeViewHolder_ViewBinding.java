/*
 * Connects the subjective-question holder's view fields to the views in its inflated row, and
 * releases them again. The constructor looks up nine ids under the source view and assigns each to
 * the matching holder field after a type check. Unbind nulls those fields and the stored target.
 * There is no options list here, so the layout needs no answerRecycler id.
 */
package com.belbevo.asiaschool.elearning_module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.MathJaxView;

public class MultipleTypeQuizAdapter$SubjectiveTypeViewHolder_ViewBinding implements Unbinder {
    private MultipleTypeQuizAdapter.SubjectiveTypeViewHolder target;

    @UiThread
    public MultipleTypeQuizAdapter$SubjectiveTypeViewHolder_ViewBinding(MultipleTypeQuizAdapter.SubjectiveTypeViewHolder target, View source) {
        this.target = target;

        // ButterKnife's required-view helper stops binding with an error naming the quoted field
        // when an id is absent or its view is not the requested class. A layout change that drops
        // any of these ids breaks holder creation.
        target.mjvQuestion = Utils.findRequiredViewAsType(source, R.id.mjv_question, "field 'mjvQuestion'", MathJaxView.class);
        target.wvQuestion = Utils.findRequiredViewAsType(source, R.id.wv_question, "field 'wvQuestion'", WebView.class);
        target.quesNoTv = Utils.findRequiredViewAsType(source, R.id.quesNoTv, "field 'quesNoTv'", TextView.class);
        target.marksTv = Utils.findRequiredViewAsType(source, R.id.marksTv, "field 'marksTv'", TextView.class);
        target.downloadAttachmentView = Utils.findRequiredViewAsType(source, R.id.downloadAttachmentView, "field 'downloadAttachmentView'", RelativeLayout.class);
        target.downAttachView = Utils.findRequiredViewAsType(source, R.id.downAttachView, "field 'downAttachView'", ImageView.class);
        target.fileName = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'fileName'", TextView.class);
        target.ll_question = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'll_question'", LinearLayout.class);
        target.viewQues = Utils.findRequiredViewAsType(source, R.id.viewQues, "field 'viewQues'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultipleTypeQuizAdapter.SubjectiveTypeViewHolder target = this.target;
        // Unbind is single-use: after the first call the target is null, and this line throws
        // instead of clearing an already released holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first so the holder can be collected, and so a second call is
        // caught by the check above.
        this.target = null;

        target.mjvQuestion = null;
        target.wvQuestion = null;
        target.quesNoTv = null;
        target.marksTv = null;
        target.downloadAttachmentView = null;
        target.downAttachView = null;
        target.fileName = null;
        target.ll_question = null;
        target.viewQues = null;
    }
}
