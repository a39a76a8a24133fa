/*
 * Request body for submitting an order: the selected cart ids, the delivery address id, the
 * payment method code, an optional coupon id and a coin-use value.
 */
package com.raltevex.qiqishop.model.entity.home.goods;

import com.raltevex.qiqishop.base.BaseRequestBean;

import java.util.List;

/**
 * 提交订单
 * <p>
 */

public class PayOrderRequest extends BaseRequestBean {


    /**
     * select_cart : ["117"]
     * address_id : 21
     * pay_method : alipay
     */

    private List<String> select_cart;
    /**
     * address_id, ticket_id and use_share_coin are ints and read 0 until set, so a caller that
     * skips a setter leaves 0 in place.
     */
    private int address_id;
    private String pay_method;//wxpay、alipay、online 支付宝、微信、余额
    private int ticket_id;
    private int use_share_coin;

    public List<String> getSelect_cart() {
        return select_cart;
    }

    public void setSelect_cart(List<String> select_cart) {
        this.select_cart = select_cart;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public int getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(int ticket_id) {
        this.ticket_id = ticket_id;
    }

    public int getUse_share_coin() {
        return use_share_coin;
    }

    public void setUse_share_coin(int use_share_coin) {
        this.use_share_coin = use_share_coin;
    }
}
