/*
 * Extends ViewPagerOneAdapter with page titles taken from the array by page index. The array needs
 * at least as many entries as the fragment list, or a missing title throws
 * ArrayIndexOutOfBoundsException.
 */
package com.raltevex.qiqishop.ui.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * Fragment pager whose page titles feed SlidingTabLayout.
 */
public class SlidingPagerAdapter extends ViewPagerOneAdapter {
    private String[] mTitles;

    public SlidingPagerAdapter(FragmentManager fm, ArrayList<Fragment> list, String[] titles) {
        super(fm, list);
        mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
