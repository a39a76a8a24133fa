/*
 * Holds the order preview for goods bought from the cart: the address as an object and an id, the
 * cart lines, freight as a nested YfPro, a coupon as an object and an id, and several price and
 * coin amounts as text. Values are stored and returned unchanged, with no checks between related
 * fields.
 */
package com.raltevex.qiqishop.model.entity.home.goods;

import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.model.entity.home.community.CartPro;
import com.raltevex.qiqishop.model.entity.home.personal.AddressPro;
import com.raltevex.qiqishop.model.entity.home.personal.TicketPro;

import java.util.List;

/**
 * 商品信息
 * <p>
 */

public class GoodsOrderPro extends BaseBean {

    /**
     * total_price : 3140
     * share_price : 4500
     * share_coin : 3000
     * reshare_coin : 1500
     */

    private AddressPro address;
    private int address_id;
    /**
     * total_price, share_price, share_coin and reshare_coin are Strings, so parse them before any
     * sum or comparison.
     */
    private String total_price;
    private String share_price;
    private String share_coin;
    private String reshare_coin;
    /**
     * Cart lines as CartPro; the getter returns the stored list itself.
     */
    private List<CartPro> cart;
    /**
     * Freight arrives nested here, unlike ShareOrderPro, which keeps is_yf, yf and yf_top as its
     * own fields.
     */
    private YfPro yf;
    private TicketPro ticket;
    /**
     * 0 when no coupon id was set.
     */
    private int ticket_id;
    private double withdraw_sc_sxf;//商城网币提现手续费，0表示免手续费

    public double getWithdraw_sc_sxf() {
        return withdraw_sc_sxf;
    }

    public void setWithdraw_sc_sxf(double withdraw_sc_sxf) {
        this.withdraw_sc_sxf = withdraw_sc_sxf;
    }

    public String getShare_price() {
        return share_price;
    }

    public void setShare_price(String share_price) {
        this.share_price = share_price;
    }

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

    public List<CartPro> getCart() {
        return cart;
    }

    public void setCart(List<CartPro> cart) {
        this.cart = cart;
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

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public YfPro getYf() {
        return yf;
    }

    public void setYf(YfPro yf) {
        this.yf = yf;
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
