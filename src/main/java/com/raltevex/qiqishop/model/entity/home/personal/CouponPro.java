/*
 * Holds three Strings with plain accessors. end_time is not turned into a date and money is not
 * turned into a number here, so ordering or totalling coupons needs parsing by the caller.
 */
package com.raltevex.qiqishop.model.entity.home.personal;

import com.common.library.base.BaseBean;

/**
 * 优惠券
 */
public class CouponPro extends BaseBean {
    private String end_time;
    private String money;
    private String title;

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
