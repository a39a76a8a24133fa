/*
 * Request body that carries the selected cart ids as strings in select_cart, the same key
 * PayOrderRequest sends.
 */
package com.raltevex.qiqishop.model.entity.home.goods;

import com.raltevex.qiqishop.base.BaseRequestBean;

import java.util.List;

/**
 * 购物车记录
 * <p>
 */

public class CarListOrderRequest extends BaseRequestBean {
    private List<String> select_cart;

    public List<String> getSelect_cart() {
        return select_cart;
    }

    public void setSelect_cart(List<String> select_cart) {
        this.select_cart = select_cart;
    }
}
