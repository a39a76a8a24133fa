/*
 * Bundles an order, its product list, a StorePro, an int can_review flag and an OffLinePro into
 * one BaseBean. Each field sits behind a plain getter and setter pair. None of the accessors
 * checks or copies its value, so each getter returns the same object or list reference its setter
 * last stored, or null if the setter was never called.
 */
package com.raltevex.qiqishop.model.entity.home.personal;

import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.model.entity.home.bank.OffLinePro;
import com.raltevex.qiqishop.model.entity.home.community.StorePro;

import java.util.List;

public class AttendShareOrderDetails extends BaseBean {
    private AttendOrder order;
    private List<ProductDetails> products;
    private StorePro cshop;
    /**
     * Reads 0 until set; nothing here limits it to particular values.
     */
    private int can_review;
    private OffLinePro offline;

    public AttendOrder getOrder() {
        return order;
    }

    public void setOrder(AttendOrder order) {
        this.order = order;
    }

    public List<ProductDetails> getProducts() {
        return products;
    }

    public void setProducts(List<ProductDetails> products) {
        this.products = products;
    }

    public int getCan_review() {
        return can_review;
    }

    public void setCan_review(int can_review) {
        this.can_review = can_review;
    }

    public StorePro getCshop() {
        return cshop;
    }

    public void setCshop(StorePro cshop) {
        this.cshop = cshop;
    }

    public OffLinePro getOffline() {
        return offline;
    }

    public void setOffline(OffLinePro offline) {
        this.offline = offline;
    }
}
