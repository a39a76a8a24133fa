/*
 * Holds what comes back after a partner order is submitted: the shared item, the shop, the
 * delivery address as both an object and an id, the coupon as both an object and an id, the total
 * price, the freight fields and the coin amounts. It keeps data only; nothing here checks that
 * address_id matches address or that ticket_id matches ticket.
 */
package com.raltevex.qiqishop.model.entity.home.community;

import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.model.entity.home.personal.AddressPro;
import com.raltevex.qiqishop.model.entity.home.personal.TicketPro;

/**
 * 提交合伙人订单返回数据
 * <p>
 */

public class ShareOrderPro extends BaseBean {

    /**
     * address_id : 75
     * total_price : 1100
     * is_yf : 1
     * yf : 100
     * yf_top : 运费
     * number : 1
     * use_method : 1
     */

    private ShareDetails share;
    private AddressPro address;
    private int address_id;
    private String total_price;
    /**
     * is_yf, yf and yf_top sit flat here, while GoodsOrderPro nests the same three keys in a
     * YfPro. yf is text, such as 100 in the sample.
     */
    private int is_yf;
    private String yf;
    private String yf_top;
    /**
     * Text, though the sample shows the number 1, so parse it before counting.
     */
    private String number;
    private int use_method;
    private String share_coin;
    private String reshare_coin;
    /**
     * Typed ShopPro here, while RentOrderPro and StoreApprisePro type their cshop as StorePro.
     */
    private ShopPro cshop;
    private TicketPro ticket;
    /**
     * Stays 0 when no coupon id was set.
     */
    private int ticket_id;

    public String getReshare_coin() {
        return reshare_coin;
    }

    public void setReshare_coin(String reshare_coin) {
        this.reshare_coin = reshare_coin;
    }

    public String getShare_coin() {
        return share_coin;
    }

    public void setShare_coin(String share_coin) {
        this.share_coin = share_coin;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getUse_method() {
        return use_method;
    }

    public void setUse_method(int use_method) {
        this.use_method = use_method;
    }

    public ShareDetails getShare() {
        return share;
    }

    public void setShare(ShareDetails share) {
        this.share = share;
    }

    public AddressPro getAddress() {
        return address;
    }

    public void setAddress(AddressPro address) {
        this.address = address;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public ShopPro getCshop() {
        return cshop;
    }

    public void setCshop(ShopPro cshop) {
        this.cshop = cshop;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public int getIs_yf() {
        return is_yf;
    }

    public void setIs_yf(int is_yf) {
        this.is_yf = is_yf;
    }

    public String getYf() {
        return yf;
    }

    public void setYf(String yf) {
        this.yf = yf;
    }

    public String getYf_top() {
        return yf_top;
    }

    public void setYf_top(String yf_top) {
        this.yf_top = yf_top;
    }

    public TicketPro getTicket() {
        return ticket;
    }

    public void setTicket(TicketPro ticket) {
        this.ticket = ticket;
    }

    public int getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(int ticket_id) {
        this.ticket_id = ticket_id;
    }
}
