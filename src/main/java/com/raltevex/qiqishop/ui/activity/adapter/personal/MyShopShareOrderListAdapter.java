package com.raltevex.qiqishop.ui.activity.adapter.personal;

/**
 * Same order rows as MyAttendShareListAdapter.
 */
public class MyShopShareOrderListAdapter extends MyAttendShareListAdapter {
}
