/*
 * Starts collapsed to a fixed number of lines with an ellipsis at the end. toggle switches between
 * that limit and no limit, and isExpanded reports which state is active.
 */
package com.belbevo.asiaschool.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that shows a few lines of its text until it is expanded.
 */
public class ExpandableTextView extends TextView {

    private static final int COLLAPSED_MAX_LINES = 3;

    /**
     * False at construction, which matches the collapsed layout the constructors apply.
     */
    private boolean expanded;

    public ExpandableTextView(Context context) {
        super(context);
        collapse();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        collapse();
    }

    private void collapse() {
        setMaxLines(COLLAPSED_MAX_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        expanded = !expanded;
        // The end ellipsis set by collapse stays in place and only shows while the text is cut
        // off.
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_MAX_LINES);
    }
}
