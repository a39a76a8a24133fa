/*
 * Bundles a list of ProductDetails from this package, one OrderData, one OffLinePro, one ShPro
 * held in the field sh, and an int can_review. References are stored and returned as given, so
 * each one is null if its setter was never called.
 */
package com.raltevex.qiqishop.model.entity.home.personal;

import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.model.entity.home.bank.OffLinePro;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsPro extends BaseBean {

    private List<ProductDetails> products;
    private OrderData order;
    private OffLinePro offline;
    private ShPro sh;
    /**
     * can_review is an int, not a boolean, and it defaults to 0.
     */
    private int can_review;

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

    public OffLinePro getOffline() {
        return offline;
    }

    public void setOffline(OffLinePro offline) {
        this.offline = offline;
    }

    public ShPro getSh() {
        return sh;
    }

    public void setSh(ShPro sh) {
        this.sh = sh;
    }

    public int getCan_review() {
        return can_review;
    }

    public void setCan_review(int can_review) {
        this.can_review = can_review;
    }
}
