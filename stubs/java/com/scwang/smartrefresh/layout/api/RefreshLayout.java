package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout: a small replacement written for this app, not the library's code.
 */
public interface RefreshLayout {
    void finishRefresh();

    void finishLoadmore();
}
