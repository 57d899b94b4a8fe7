/*
 * Keeps final references to the examination layout's WebView and toolbar, which the Impl subclass
 * passes through the protected constructor so screen code can reach them without id lookups.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ActivityExaminationBinding extends ViewDataBinding {

    @NonNull
    public final android.webkit.WebView examinationWebView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    protected ActivityExaminationBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.webkit.WebView examinationWebView
        , android.support.v7.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.examinationWebView = examinationWebView;
        this.toolbar = toolbar;
    }

}
