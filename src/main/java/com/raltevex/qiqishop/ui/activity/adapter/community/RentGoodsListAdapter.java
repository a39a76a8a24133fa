package com.raltevex.qiqishop.ui.activity.adapter.community;

/**
 * Recommended rent goods; same rows as ShareGoodsListAdapter.
 */
public class RentGoodsListAdapter extends ShareGoodsListAdapter {
}
