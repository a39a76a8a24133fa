package com.raltevex.qiqishop.ui.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * Fragment pager of the community tab; see ViewPagerOneAdapter.
 */
public class ViewPagerAdapter extends ViewPagerOneAdapter {
    public ViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
        super(fm, list);
    }
}
