/*
 * Lists the user's shares in a swipe-menu list inside a refresh container that can be pulled at
 * either end. mList is created in initData and has to exist before setListener builds
 * MyShareAdapter over it. The refresh listener resets or advances pageIndex and then calls
 * request, which clears mList when asked for page 1. Swiping a row reveals a delete item and
 * disables the refresh container until the swipe ends. Tapping a row opens a web screen with that
 * share's url and title.
 */
package com.raltevex.qiqishop.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.common.library.utils.ScreenUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.model.entity.user.shared.SharedInfo;
import com.raltevex.qiqishop.ui.activity.adapter.MyShareAdapter;
import com.raltevex.qiqishop.ui.activity.web.SysetmWebActivity;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

public class MyShareActivity extends BaseFragmentActivity {


    @BindView(R.id.swipe_container)
    SwipyRefreshLayout swipe_container;
    @BindView(R.id.lv_homelist)
    SwipeMenuListView lv_homelist;


    /**
     * One-based page number, reset to 1 by a top pull and incremented by any other pull.
     */
    private int pageIndex = 1;
    private int pageAccount = 10;


    /**
     * Created once in initData and passed to MyShareAdapter in setListener; request clears it in
     * place for page 1.
     */
    private ArrayList<SharedInfo> mList;
    private MyShareAdapter mAdapter;


    private Context mContext;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_share;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext=this;
        mList=new ArrayList<>();
        tv_pagetitle.setText("我的分享");
    }

    @Override
    protected void setListener() {
        mAdapter=new MyShareAdapter(mContext,mList);
        lv_homelist.setAdapter(mAdapter);
        swipe_container.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A pull from the top starts over: if pages 1 to 3 were loaded, pageIndex goes
                // from 3 to 1. Any other direction asks for the next page, so 3 becomes 4.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    pageIndex = 1;
                    request(pageIndex);
                } else {
                    pageIndex++;
                    request(pageIndex);
                }
            }
        });

        // The swipe menu is configured before the first request, which asks for page 1.
        swipeMenuSetting();
        request(pageIndex);
    }

    /**
     * Sets up the per-row delete menu, locks pull-to-refresh while a row is swiped, and handles
     * row taps.
     */
    private void swipeMenuSetting() {
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        mContext);
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFF,
                        0x71, 0x71)));
                // set item width
                deleteItem.setWidth(ScreenUtil.getDpByPx(350, mContext));
                deleteItem.setTitle(getString(R.string.delete));
                // set item title font size
                deleteItem.setTitleSize(18);

                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        lv_homelist.setMenuCreator(creator);
        // set SwipeListener
        lv_homelist.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
                // swipe start
                swipe_container.setEnabled(false);
            }

            @Override
            public void onSwipeEnd(int position) {
                // swipe end
                swipe_container.setEnabled(true);
            }
        });

        // set MenuItemClickListener
        lv_homelist.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu,
                                           int index) {
                // index is the item's position within the swipe menu, and the delete item is the
                // only one added, so it is index 0.
                switch (index) {
                    case 0:
                        // delete
                        SharedInfo info = mList.get(position);
                        info.getId();
                        break;
                }
                // Returning false lets the list close the open menu after the click.
                return false;
            }
        });

        lv_homelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Skips taps when mList is empty.
                if (mList.size() > 0) {
                    SharedInfo shared = mList.get(position);
                    Intent intent = new Intent(mContext, SysetmWebActivity.class);
                    // The web screen receives the share's address and title under the extra keys
                    // url and title.
                    intent.putExtra("url", shared.getUrl());
                    intent.putExtra("title", shared.getTitle());
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * 请求我的分享
     */
    private void request(int pageIndex) {

        // Page 1 starts from an empty list, while other pages leave existing rows in mList.
        if (pageIndex == 1) {
            mList.clear();
        }

    }

    @Override
    protected void onClick(int v) {

    }
}
