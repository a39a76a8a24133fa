package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Stand-in for FlycoTabLayout's SlidingTabLayout: a small replacement written for this app. Tabs
 * carry the pager's page titles; a tab click turns the pager and the tabs follow the pager.
 */
public class SlidingTabLayout extends CommonTabLayout {
    private ViewPager mViewPager;
    private OnTabSelectListener mUserListener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                if (mUserListener != null) {
                    mUserListener.onTabSelect(position);
                }
            }

            @Override
            public void onTabReselect(int position) {
                if (mUserListener != null) {
                    mUserListener.onTabReselect(position);
                }
            }
        });
    }

    public void setViewPager(ViewPager vp) {
        mViewPager = vp;
        PagerAdapter adapter = vp.getAdapter();
        setTabData(new ArrayList<CustomTabEntity>());
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        setCurrentTab(vp.getCurrentItem());
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }
        });
    }

    @Override
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mUserListener = listener;
    }
}
