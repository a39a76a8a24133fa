/*
 * Groups one OrderData with a list of ProductDetails from the personal package, not the class of
 * the same name in the index package. The getters hand back both references unchanged.
 */
package com.raltevex.qiqishop.model.entity.home.goods;

import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.model.entity.home.personal.OrderData;
import com.raltevex.qiqishop.model.entity.home.personal.ProductDetails;

import java.util.List;

/**
 * 订单评价
 */
public class ApprisePro extends BaseBean {

    private List<ProductDetails> products;
    private OrderData order;

    public List<ProductDetails> getProducts() {
        return products;
    }

    public void setProducts(List<ProductDetails> products) {
        this.products = products;
    }

    public OrderData getOrder() {
        return order;
    }

    public void setOrder(OrderData order) {
        this.order = order;
    }
}
