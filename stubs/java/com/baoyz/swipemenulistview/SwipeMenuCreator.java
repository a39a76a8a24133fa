package com.baoyz.swipemenulistview;

/**
 * Stand-in for SwipeMenuListView's SwipeMenuCreator: a small replacement written for this app, not the library's code.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
