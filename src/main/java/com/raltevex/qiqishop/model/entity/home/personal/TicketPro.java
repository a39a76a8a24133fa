/*
 * Holds an int id and a String money. It has a money field like CouponPro, but it is a separate
 * class whose only parent is BaseBean.
 */
package com.raltevex.qiqishop.model.entity.home.personal;

import com.common.library.base.BaseBean;

/**
 * 优惠券
 */
public class TicketPro extends BaseBean {

    private int id;
    private String money;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
