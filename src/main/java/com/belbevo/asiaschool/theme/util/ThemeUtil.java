/*
 * Maps a theme index to a style resource id; both methods ignore the index and return the one
 * default app style.
 */
package com.belbevo.asiaschool.theme.util;

import com.belbevo.asiaschool.R;

public class ThemeUtil {

    public static int getThemeStyle(int themeIndex) {
        return R.style.ThemeApp_Default;
    }

    public static int getThemeResId(int themeIndex) {
        return getThemeStyle(themeIndex);
    }
}
