package com.raltevex.qiqishop.ui.activity.adapter.personal;

import com.raltevex.qiqishop.model.entity.home.personal.OrderListPro;

/**
 * Goods orders: picture, goods, status, time, total.
 */
public class OrderListAdapter extends MyAttendShareListAdapter<OrderListPro> {
}
