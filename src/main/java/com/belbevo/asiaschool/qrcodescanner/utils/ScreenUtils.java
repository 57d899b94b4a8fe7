/*
 * Returns the current display width in pixels, read from the display metrics of the context's
 * resources.
 */
package com.belbevo.asiaschool.qrcodescanner.utils;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
