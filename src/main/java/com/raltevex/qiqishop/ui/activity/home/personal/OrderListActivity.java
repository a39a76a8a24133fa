/*
 * Shows orders as four swipeable tabs, each an OrderFragment told which orders to list through an
 * orderType argument. initData builds the fragments in title order, hands them with the titles to
 * a pager adapter, then attaches the tab strip. setListener keeps the tab strip and the pager on
 * the same page in both directions.
 */
package com.raltevex.qiqishop.ui.activity.home.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.ui.activity.adapter.SlidingPagerAdapter;
import com.raltevex.qiqishop.ui.fragment.personal.OrderFragment;

import java.util.ArrayList;

public class OrderListActivity extends BaseFragmentActivity {

    /**
     * Each title's position is the orderType its fragment receives, so reordering or inserting
     * titles changes which filter each tab requests.
     */
    private final String[] mTitles = {"全部", "待付款", "待发货","待收货"};
    private ArrayList<Fragment> fragmentList;
    private SlidingPagerAdapter viewPagerAdapter;

    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout sliding_tab;
    private Context mContext;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        tv_pagetitle.setText("商品订单");
        fragmentList = new ArrayList<>();
        //0:全部；1：待付款，2、待发货、3、待收货
        for (int i = 0;i < mTitles.length;i++){
            OrderFragment orderFragment = new OrderFragment();
            Bundle bundle = new Bundle();
            // i runs from 0 to 3 and matches the title index, so the second tab's fragment gets
            // orderType 1.
            bundle.putInt("orderType",i);
            orderFragment.setArguments(bundle);
            fragmentList.add(orderFragment);
        }

        viewPagerAdapter = new SlidingPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewpager.setAdapter(viewPagerAdapter);
        // The tab strip is attached after the adapter is set, so the pager already has its pages
        // and titles to show.
        sliding_tab.setViewPager(viewpager);

        // ViewPager raises any limit below 1 to 1, so the page on each side of the current one is
        // still created and kept.
        viewpager.setOffscreenPageLimit(0);
    }


    @Override
    protected void setListener() {
        sliding_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager, and onPageSelected below moves the tab strip on a
                // swipe, so taps and swipes leave both on the same position.
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                sliding_tab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * No view ids are handled here, so clicks routed to this method do nothing.
     */
    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
