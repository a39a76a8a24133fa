package com.lzy.widget;

import android.view.View;

/**
 * Stand-in for HeaderViewPager's HeaderScrollHelper: a small replacement written for this app.
 */
public class HeaderScrollHelper {
    public interface ScrollableContainer {
        View getScrollableView();
    }
}
