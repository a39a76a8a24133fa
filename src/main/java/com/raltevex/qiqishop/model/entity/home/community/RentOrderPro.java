/*
 * Holds the result of placing a rent order: the shop, the rented item, the number of days, the
 * total price and two coin amounts.
 */
package com.raltevex.qiqishop.model.entity.home.community;

import com.common.library.base.BaseBean;

/**
 * 租赁订单
 * <p>
 */

public class RentOrderPro extends BaseBean {

    /**
     * step : 1
     * share_coin : 1000
     * rent : {"shareid":446,"shop_id":23,"addtime":"","title":"要求顶顶顶顶顶","value":"账户SNS独策划","price":20,"agent":12,"cost":20,"startDay":7,"oneday":20,"remark":"是打发打发给","rentNumber":100,"price_words":20,"order_num":"20190809144555341","status":1}
     * day : 7
     * total_price : 140
     * reshare_coin : 500
     */

    private StorePro cshop;
    private RentPro rent;
    private int day;
    /**
     * Text, not a number, so parse it before any arithmetic. In the sample, total_price 140 equals
     * day 7 times the rent's oneday price of 20.
     */
    private String total_price;
    /**
     * share_coin and reshare_coin are also text, although the sample shows numbers such as 1000
     * and 500.
     */
    private String share_coin;
    private String reshare_coin;

    public String getShare_coin() {
        return share_coin;
    }

    public void setShare_coin(String share_coin) {
        this.share_coin = share_coin;
    }

    public String getReshare_coin() {
        return reshare_coin;
    }

    public void setReshare_coin(String reshare_coin) {
        this.reshare_coin = reshare_coin;
    }

    public RentPro getRent() {
        return rent;
    }

    public void setRent(RentPro rent) {
        this.rent = rent;
    }

    public StorePro getCshop() {
        return cshop;
    }

    public void setCshop(StorePro cshop) {
        this.cshop = cshop;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }
}
