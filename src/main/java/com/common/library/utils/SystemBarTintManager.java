/*
 * Adds a plain View at the top of the activity's decor view, sized to the status bar height, and
 * lets the caller set its background. setStatusBarTintEnabled must run before
 * setStatusBarTintResource, because only it creates mStatusBarTintView, which is null until then.
 */
package com.common.library.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the (translucent) status bar by laying a tint view over it in the decor view.
 */
public class SystemBarTintManager {
    private final ViewGroup mDecor;
    private View mStatusBarTintView;

    public SystemBarTintManager(Activity activity) {
        mDecor = (ViewGroup) activity.getWindow().getDecorView();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintView = new View(mDecor.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getStatusBarHeight(mDecor.getContext()));
        // Pins the view to the top edge. Its height is 0 when ScreenUtil finds no status bar
        // dimension.
        params.gravity = Gravity.TOP;
        mDecor.addView(mStatusBarTintView, params);
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
    }

    public void setStatusBarTintResource(int res) {
        mStatusBarTintView.setBackgroundResource(res);
    }
}
