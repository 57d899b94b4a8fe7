/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no package registry serves.
 * The easing this app's callers pass to LineChart.animateX.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public enum EasingOption {
        EaseInOutQuart
    }

    public static TimeInterpolator getEasingFunctionFromOption(EasingOption easing) {
        return new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                float position = input * 2f;
                if (position < 1f) {
                    return 0.5f * position * position * position * position;
                }
                position -= 2f;
                return -0.5f * (position * position * position * position - 2f);
            }
        };
    }
}
