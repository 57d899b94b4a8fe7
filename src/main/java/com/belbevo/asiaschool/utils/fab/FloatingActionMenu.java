/*
 * A vertical menu that moves the children declared for it in XML into an inner layout above a
 * toggle button, then starts closed. The button shows or hides those items. When iconAnimated is
 * set, opening rotates the plus icon 45 degrees; close always resets the rotation.
 */
package com.belbevo.asiaschool.utils.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class FloatingActionMenu extends LinearLayout {

    private final ImageButton menuButton;
    private final LinearLayout itemsLayout;
    private boolean opened;
    private boolean iconAnimated = true;

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(VERTICAL);
        menuButton = new ImageButton(context);
        menuButton.setImageResource(android.R.drawable.ic_input_add);
        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (opened) {
                    // Toggles on the opened flag rather than on the items' visibility.
                    close(iconAnimated);
                } else {
                    open(iconAnimated);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Index 0 is always taken because removeViewAt shifts the rest down, which keeps the XML
        // order. A view must be detached before another parent can add it.
        while (getChildCount() > 0) {
            View item = getChildAt(0);
            removeViewAt(0);
            itemsLayout.addView(item);
        }
        // The items go in before the button, so they sit above it in this vertical layout.
        addView(itemsLayout);
        addView(menuButton);
        // Starts closed, so the items stay hidden until the first tap.
        close(false);
    }

    private void open(boolean animate) {
        itemsLayout.setVisibility(VISIBLE);
        if (animate) {
            menuButton.setRotation(45);
        }
        opened = true;
    }

    public void close(boolean animate) {
        itemsLayout.setVisibility(GONE);
        menuButton.setRotation(0);
        opened = false;
    }

    public void setIconAnimated(boolean animated) {
        iconAnimated = animated;
    }
}
