package com.raltevex.qiqishop.ui.activity.adapter.community;

import com.raltevex.qiqishop.model.entity.home.community.CartPro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Goods of an order being confirmed: picture, name, price, count.
 */
public class OrderGoodsListAdapter extends RowListAdapter<CartPro> {
    @Override
    protected String[] getTexts(CartPro item) {
        return new String[]{item.getPic(), item.getName(), null, "x" + item.getProduct_num(), "¥" + item.getPrice()};
    }
}
