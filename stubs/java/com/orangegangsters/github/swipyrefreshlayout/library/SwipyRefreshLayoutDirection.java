package com.orangegangsters.github.swipyrefreshlayout.library;

/**
 * Stand-in for SwipyRefreshLayout's direction enum: a small replacement written for this app, not the library's code.
 */
public enum SwipyRefreshLayoutDirection {
    TOP, BOTTOM
}
