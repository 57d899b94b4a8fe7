/*
 * An ImageButton with a label, which also becomes its content description for accessibility, and a
 * fade-out animation loaded once for callers that hide it. The one-argument constructor passes
 * null attributes so both paths load the animation.
 */
package com.belbevo.asiaschool.utils.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    private String labelText;
    private Animation hideAnimation;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        hideAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
    }

    public void setLabelText(String text) {
        labelText = text;
        setContentDescription(text);
    }

    public Animation getHideAnimation() {
        return hideAnimation;
    }
}
