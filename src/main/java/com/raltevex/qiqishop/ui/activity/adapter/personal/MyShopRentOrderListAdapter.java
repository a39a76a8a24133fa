package com.raltevex.qiqishop.ui.activity.adapter.personal;

import com.raltevex.qiqishop.model.entity.home.personal.ShopRentOrder;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * My shop's rent orders: picture, goods, status, time, total.
 */
public class MyShopRentOrderListAdapter extends RowListAdapter<ShopRentOrder> {
    @Override
    protected String[] getTexts(ShopRentOrder item) {
        return new String[]{item.getPic(), item.getName(), item.getStatus(), item.getAdded_time(), "¥" + item.getResult_price()};
    }
}
