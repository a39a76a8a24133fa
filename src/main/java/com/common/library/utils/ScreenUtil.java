package com.common.library.utils;

import android.content.Context;

/**
 * Screen sizes; sScreenWidth and sScreenHeight are filled by the Application.
 */
public class ScreenUtil {
    public static int sScreenWidth;
    public static int sScreenHeight;

    public static int getPxByDp(int dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Despite its name, converts dp to px like getPxByDp (that is how its callers use it).
     */
    public static int getDpByPx(int dp, Context context) {
        return getPxByDp(dp, context);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
