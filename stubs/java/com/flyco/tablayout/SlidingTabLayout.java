package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Stand-in for FlycoTabLayout's SlidingTabLayout: a small replacement written for this app, not the library's code.
 * Tabs carry the pager's page titles; the caller turns the pager on a tab select and sets the
 * current tab when the page changes.
 */
public class SlidingTabLayout extends CommonTabLayout {

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager vp) {
        PagerAdapter adapter = vp.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        setCurrentTab(vp.getCurrentItem());
    }
}
