/*
 * Shows two fragments in a ViewPager with a two-tab bar above it and keeps tab and page in step
 * both ways. initData sets the tabs and pages and makes a tab tap move the pager. setListener
 * makes a swipe move the selected tab. Tab i shows fragment i, because titles and fragmentList are
 * filled in the same order.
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
import com.raltevex.qiqishop.ui.fragment.personal.MyAttendRentFragment;
import com.raltevex.qiqishop.ui.fragment.personal.MyAttendShareFragment;

import java.util.ArrayList;

public class MyAttendShareActivity extends BaseFragmentActivity {

  private Context mContext;
  @BindView(R.id.tv_pagetitle)
  TextView tv_pagetitle;

  @BindView(R.id.title_tab)
  CommonTabLayout title_tab;
  @BindView(R.id.viewpager)
  ViewPager viewpager;
  private ArrayList<CustomTabEntity> tabList;
  private ViewPagerOneAdapter viewPagerOneAdapter;
  private ArrayList<Fragment> fragmentList;

  @Override
  protected int initView(Bundle savedInstanceState) {
    return R.layout.activity_my_attend_share;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    mContext = this;
    tv_pagetitle.setText("我参与的共享");
    tv_pagetitle.setVisibility(View.VISIBLE);
    tabList = new ArrayList<>();
    fragmentList = new ArrayList<>();

    // Must stay the same length and order as fragmentList below; a title without a matching
    // fragment gives a tab with no page.
    String[] titles = {"共享商品", "租赁商品"};


    for (int i = 0; i < titles.length; i++) {
      tabList.add(new TabBean(titles[i]));

    }
    title_tab.setTabData(tabList);
    title_tab.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        // position is the tab index, and it is used as the page index directly.
        viewpager.setCurrentItem(position);
      }

      @Override
      public void onTabReselect(int position) {

      }
    });


      MyAttendShareFragment talkAboutFragment = new MyAttendShareFragment();
      MyAttendRentFragment mySelfFragment = new MyAttendRentFragment();
      // Add order sets page order: index 0 is the first tab and index 1 is the second.
      fragmentList.add(talkAboutFragment);
      fragmentList.add(mySelfFragment);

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
        // Keeps the tab bar in step when the page changes by swiping rather than by a tab tap.
        title_tab.setCurrentTab(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

  }

  @Override
  protected void onClick(int v) {

  }
}
