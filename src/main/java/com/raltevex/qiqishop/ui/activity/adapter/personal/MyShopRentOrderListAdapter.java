package com.raltevex.qiqishop.ui.activity.adapter.personal;

import com.raltevex.qiqishop.model.entity.home.personal.ShopRentOrder;

/**
 * My shop's rent orders: picture, goods, status, time, total.
 */
public class MyShopRentOrderListAdapter extends MyAttendShareListAdapter<ShopRentOrder> {
}
