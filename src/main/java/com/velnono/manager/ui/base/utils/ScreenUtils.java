/*
 * Converts dp to pixels, rounding to nearest: 10 dp at density 2.75 gives 28.
 */
package com.velnono.manager.ui.base.utils;

import android.content.res.Resources;

public class ScreenUtils {

    /**
     * dp转px，用系统的屏幕密度，无需Context
     */
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
