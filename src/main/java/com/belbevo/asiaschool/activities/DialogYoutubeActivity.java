/*
 * Shows an HTML snippet passed through the intent in a WebView with JavaScript and zoom enabled.
 * onCreate binds the views, styles the toolbar, reads the HTML from the extra keyed by the
 * R.string.msg text, and then loads it. The inner WebChromeClient handles full-screen playback. It
 * lays the player's view over the whole window, saving the system UI flags and requested
 * orientation first, and restores both when the view is hidden.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;

public class DialogYoutubeActivity extends BaseActivity {
    /**
     * Stays null when the intent lacks the extra.
     */
    private String htmlContent;
    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_youtube);
        ButterKnife.bind( this);
        styleToolbarEmpty();
        readIntentExtras();
        setupWebView();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.msg)))
            htmlContent = intent.getStringExtra(getString(R.string.msg));
    }

    private void setupWebView() {
        webView.setWebChromeClient(new MyChrome());
        webView.loadData(htmlContent, "text/html", "UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
    }

    private class MyChrome extends WebChromeClient {

        /**
         * Set only while a full-screen view is shown; both the show and hide callbacks check or
         * clear it.
         */
        private View customView;
        private CustomViewCallback customViewCallback;

        // Immersive full screen used while a video plays in the custom view
        final int fullscreenFlags = View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        private int originalOrientation;
        private int originalSystemUiVisibility;

        @Override
        public Bitmap getDefaultVideoPoster() {
            // No poster is returned unless a full-screen view is currently showing.
            if (customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            // The saved flags and orientation are restored before the callback is told the view is
            // gone.
            getWindow().getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
            setRequestedOrientation(this.originalOrientation);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }


        @Override
        public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
            // A second show request while one is active closes the current view and does not show
            // the new one.
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = paramView;
            // Saved before the flags change so onHideCustomView can put them back.
            this.originalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.originalOrientation = getRequestedOrientation();
            this.customViewCallback = paramCustomViewCallback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(-1, -1));
            // The -1 sizes above are MATCH_PARENT, so the player covers the whole decor view
            // before the immersive flags hide the system bars.
            getWindow().getDecorView().setSystemUiVisibility(this.fullscreenFlags);
        }
    }
}
