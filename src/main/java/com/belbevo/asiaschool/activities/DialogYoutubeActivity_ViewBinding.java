/*
 * Binds DialogYoutubeActivity's views after the base binding runs. The WebView is required, so a
 * layout without it fails at bind time. The toolbar is optional and may be left null, which
 * matches its Nullable field.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class DialogYoutubeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DialogYoutubeActivity target;

    @UiThread
    public DialogYoutubeActivity_ViewBinding(DialogYoutubeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }
}
