/*
 * Extends OrderData with two int fields, order_type and use_method, so it carries every OrderData
 * field as well. Both new ints default to 0 and are not checked.
 */
package com.raltevex.qiqishop.model.entity.home.personal;

/**
 * 共享/租赁订单
 */
public class AttendOrder extends OrderData {

    private int order_type;
    private int use_method;

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getUse_method() {
        return use_method;
    }

    public void setUse_method(int use_method) {
        this.use_method = use_method;
    }
}
