/*
 * Wraps the given markup in a minimal HTML page with a device-width viewport and loads it as UTF-8
 * with no base URL.
 */
package com.belbevo.asiaschool.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that shows text holding HTML and MathML markup.
 */
public class MathJaxView extends WebView {

    public MathJaxView(Context context) {
        super(context);
    }

    public MathJaxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        // The text is inserted as it is, so it must already be valid HTML body content.
        String data = "<html><meta name='viewport' content='width=device-width,initial-scale=1.0'><body>"
                + text + "</body></html>";
        loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }
}
