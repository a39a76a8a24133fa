/*
 * Maps each order product into RowListAdapter's shared row: picture, name, count and price.
 */
package com.raltevex.qiqishop.ui.activity.adapter.personal;

import com.raltevex.qiqishop.model.entity.home.personal.ProductDetails;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Goods of an order: picture, name, count, price.
 */
public class OrderDetailsListAdapter extends RowListAdapter<ProductDetails> {
    @Override
    protected String[] getTexts(ProductDetails item) {
        // The null info slot hides that view; the count, such as "x2", fills the time view.
        return new String[]{item.getPic(), item.getName(), null, "x" + item.getProduct_num(), "¥" + item.getPrice()};
    }
}
