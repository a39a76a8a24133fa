package com.lzy.widget;

import android.view.View;

/**
 * Stand-in for HeaderViewPager's HeaderScrollHelper: a small replacement written for this app, not the library's code.
 */
public class HeaderScrollHelper {
    public interface ScrollableContainer {
        View getScrollableView();
    }
}
