package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for ConvenientBanner's OnItemClickListener: a small replacement written for this app, not the library's code.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
