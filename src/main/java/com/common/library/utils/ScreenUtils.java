/*
 * Returns the current display width in pixels from the context's resources.
 */
package com.common.library.utils;

import android.content.Context;

/**
 * Screen width in pixels.
 */
public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
