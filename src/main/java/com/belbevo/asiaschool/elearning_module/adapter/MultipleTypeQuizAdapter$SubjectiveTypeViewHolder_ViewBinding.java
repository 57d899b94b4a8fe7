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

        target.mjvQuestion = Utils.b(source, R.ViewId.mjv_question, "field 'mjvQuestion'", MathJaxView.class);
        target.wvQuestion = Utils.b(source, R.ViewId.wv_question, "field 'wvQuestion'", WebView.class);
        target.quesNoTv = Utils.b(source, R.ViewId.quesNoTv, "field 'quesNoTv'", TextView.class);
        target.marksTv = Utils.b(source, R.ViewId.marksTv, "field 'marksTv'", TextView.class);
        target.downloadAttachmentView = Utils.b(source, R.ViewId.downloadAttachmentView, "field 'downloadAttachmentView'", RelativeLayout.class);
        target.downAttachView = Utils.b(source, R.ViewId.downAttachView, "field 'downAttachView'", ImageView.class);
        target.fileName = Utils.b(source, R.ViewId.fileName, "field 'fileName'", TextView.class);
        target.ll_question = Utils.b(source, R.ViewId.ll_question, "field 'll_question'", LinearLayout.class);
        target.viewQues = Utils.b(source, R.ViewId.viewQues, "field 'viewQues'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultipleTypeQuizAdapter.SubjectiveTypeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
