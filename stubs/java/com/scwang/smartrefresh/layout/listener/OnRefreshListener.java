package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.0.x's OnRefreshListener: a small replacement written for this app, not the library's code.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
