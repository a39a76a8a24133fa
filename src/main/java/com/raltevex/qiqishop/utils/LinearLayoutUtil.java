/*
 * Static helpers for the system navigation bar: checking whether the device declares one,
 * colouring it black, and resizing a screen's root child to the visible window frame as that frame
 * changes.
 */
package com.raltevex.qiqishop.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;

/**
 * Navigation bar helpers: detection, its colour, and keeping the content above it.
 */
public class LinearLayoutUtil {

    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources res = context.getResources();
        // Looks up the framework's boolean config_showNavigationBar by name; a missing resource
        // yields id 0, so the method returns false.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    /**
     * Sizes the content's first child to the visible frame whenever the layout changes.
     */
    public static void assistActivity(View content) {
        // The content view must be a ViewGroup with at least one child, or this cast or the
        // listener registration fails.
        final View child = ((ViewGroup) content).getChildAt(0);
        child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                child.getWindowVisibleDisplayFrame(r);
                // Uses the bottom of the visible frame as the height. If a keyboard covers the
                // lower 800px of a 1920px window, the bottom is 1120 and the child becomes 1120px
                // tall.
                int height = r.bottom;
                ViewGroup.LayoutParams params = child.getLayoutParams();
                // Re-laying out only on a change matters, since requestLayout triggers another
                // global layout and an unconditional call would repeat endlessly.
                if (params.height != height) {
                    params.height = height;
                    child.requestLayout();
                }
            }
        });
    }

    public static void setNavigationBarColor(Window window) {
        // setNavigationBarColor exists from API 21; older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            window.setNavigationBarColor(Color.BLACK);
        }
    }
}
