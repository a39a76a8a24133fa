/*
 * Hands a list of HeaderViewPagerFragment pages to ViewPagerOneAdapter, which pages over that list
 * unchanged.
 */
package com.raltevex.qiqishop.ui.activity.adapter;

import android.support.v4.app.FragmentManager;

import com.raltevex.qiqishop.base.HeaderViewPagerFragment;

import java.util.List;

/**
 * Fragment pager over HeaderViewPagerFragments; see ViewPagerOneAdapter.
 */
public class ViewPagerTwoAdapter extends ViewPagerOneAdapter {
    public ViewPagerTwoAdapter(FragmentManager fm, List<HeaderViewPagerFragment> list) {
        super(fm, list);
    }
}
