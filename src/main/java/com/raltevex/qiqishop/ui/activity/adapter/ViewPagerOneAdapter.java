package com.raltevex.qiqishop.ui.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over the given fragment list (read live, so a refilled list shows after
 * notifyDataSetChanged). Each fragment instance gets its own item id and pages whose fragment left
 * the list are dropped, so a new adapter or a refilled list never shows stale fragments.
 */
public class ViewPagerOneAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> mList;

    public ViewPagerOneAdapter(FragmentManager fm, List<? extends Fragment> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(mList.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = mList.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
