/*
 * When the hide animation ends, the button leaves the layout (GONE) and this listener detaches
 * itself from that shared animation. fab must be set before then.
 */
package com.belbevo.asiaschool.utils.fab;

import android.view.View;
import android.view.animation.Animation;

class FloatingActionButtonHideClosure implements Animation.AnimationListener {
    FloatingActionButton fab;

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.fab.setVisibility(View.GONE);
        this.fab.getHideAnimation().setAnimationListener(null);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
