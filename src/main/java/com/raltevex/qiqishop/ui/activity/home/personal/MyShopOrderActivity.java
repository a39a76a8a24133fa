/*
 * Shows the shop's share orders and rent orders as two swipeable pages under a two-tab strip. It
 * requests no data of its own. The tab strip and the ViewPager are kept in step both ways:
 * selecting a tab sets the page, and swiping a page selects the tab.
 */
package com.raltevex.qiqishop.ui.activity.home.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.model.entity.TabBean;
import com.raltevex.qiqishop.ui.activity.adapter.ViewPagerOneAdapter;
import com.raltevex.qiqishop.ui.fragment.personal.ShopRentOrderFragment;
import com.raltevex.qiqishop.ui.fragment.personal.ShopShareOrderFragment;

import java.util.ArrayList;

/**
 * 商铺共享订单
 */
public class MyShopOrderActivity extends BaseFragmentActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    private Context mContext;
    @BindView(R.id.title_tab)
    CommonTabLayout title_tab;

    private ArrayList<CustomTabEntity> tabList;
    private ArrayList<Fragment> fragmentList;
    private ViewPagerOneAdapter viewPagerOneAdapter;



    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_shop_order;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        tv_pagetitle.setText("商铺共享订单");
        tv_pagetitle.setVisibility(View.VISIBLE);


        tabList = new ArrayList<>();

        fragmentList = new ArrayList<>();

        // The tab order must match the fragment order below, because tab positions are used
        // directly as page indexes.
        String[] titles = {"共享商品", "租赁商品"};
        for (int i = 0; i < titles.length; i++)
            tabList.add(new TabBean(titles[i]));

        title_tab.setTabData(tabList);
        title_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Works without translation because there are exactly as many tabs as pages; a tab
                // without a matching page would have no page to show.
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // one page per tab
        ShopShareOrderFragment shopOrderFragment = new ShopShareOrderFragment();
        fragmentList.add(shopOrderFragment);

        // Added second, so it sits at index 1 under the second tab.
        ShopRentOrderFragment shopRentOrderFragment = new ShopRentOrderFragment();
        fragmentList.add(shopRentOrderFragment);

        // Built only after both fragments are in the list.
        viewPagerOneAdapter = new ViewPagerOneAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(viewPagerOneAdapter);
    }

    @Override
    protected void setListener() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip showing the page reached by swiping.
                title_tab.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * No click listeners are registered in this class, so this body is empty.
     */
    @Override
    protected void onClick(int viewId) {
    }

}
