package com.orangegangsters.github.swipyrefreshlayout.library;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

/**
 * Stand-in for SwipyRefreshLayout: a small replacement written for this app, not the library's code.
 * Built on the SmartRefreshLayout stand-in: its refresh is TOP and its load-more BOTTOM. The
 * spinner stops by itself after the listener ran.
 */
public class SwipyRefreshLayout extends SmartRefreshLayout {
    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                listener.onRefresh(SwipyRefreshLayoutDirection.TOP);
                finishRefresh();
            }
        });
        setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                listener.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
                finishLoadmore();
            }
        });
    }
}
