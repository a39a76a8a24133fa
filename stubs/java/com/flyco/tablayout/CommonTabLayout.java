/*
 * Lays out one equal-width text tab per entry and colours the current one. A tap on the current
 * tab calls onTabReselect; a tap on another tab first recolours the tabs, then calls onTabSelect.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Stand-in for FlycoTabLayout's CommonTabLayout: a small replacement written for this app, not the library's code.
 * One equal-width clickable TextView per tab title (the app's tabs have no icons); the current tab
 * is shown in red.
 */
public class CommonTabLayout extends LinearLayout {
    private OnTabSelectListener mListener;
    private int mCurrentTab;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabs) {
        // An empty list just leaves no tabs here, whereas the library's CommonTabLayout throws
        // IllegalStateException for a null or empty list.
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            addTab(i, tabs.get(i).getTabTitle());
        }
        setCurrentTab(mCurrentTab);
    }

    void addTab(final int position, CharSequence title) {
        TextView tv = new TextView(getContext());
        tv.setText(title);
        tv.setTextSize(15);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == mCurrentTab) {
                    mListener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    mListener.onTabSelect(position);
                }
            }
        });
        addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(Color.parseColor(i == currentTab ? "#F23030" : "#333333"));
        }
    }
}
