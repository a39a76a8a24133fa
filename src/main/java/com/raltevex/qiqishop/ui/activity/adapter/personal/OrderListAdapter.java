package com.raltevex.qiqishop.ui.activity.adapter.personal;

import com.raltevex.qiqishop.model.entity.home.personal.OrderListPro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Goods orders: picture, goods, status, time, total.
 */
public class OrderListAdapter extends RowListAdapter<OrderListPro> {
    @Override
    protected String[] getTexts(OrderListPro item) {
        return new String[]{item.getPic(), item.getName(), item.getStatus(), item.getAdded_time(), "¥" + item.getResult_price()};
    }
}
