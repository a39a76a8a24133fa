/*
 * Bean of five String values, each with a plain getter and setter, nested in JiFenRechargePro as
 * its offline field.
 */
package com.raltevex.qiqishop.model.entity.home.bank;

import com.common.library.base.BaseBean;

/**
 * 积分充值
 */
public class OffLinePro extends BaseBean {
    private String cardno;   //公司账号
    private String cardsnd;  //开户行
    private String cardname; //用户名
    private String alipayno; //支付宝-公司账号
    private String alipayname; //支付宝-用户名

    /**
     * Setters store any String, including null or empty, without checking its format; every field
     * is null until set.
     */
    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getCardsnd() {
        return cardsnd;
    }

    public void setCardsnd(String cardsnd) {
        this.cardsnd = cardsnd;
    }

    public String getCardname() {
        return cardname;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
    }

    /**
     * The card values and the alipay values are set independently, so one group may be filled
     * while the other stays null.
     */
    public String getAlipayno() {
        return alipayno;
    }

    public void setAlipayno(String alipayno) {
        this.alipayno = alipayno;
    }

    public String getAlipayname() {
        return alipayname;
    }

    public void setAlipayname(String alipayname) {
        this.alipayname = alipayname;
    }
}
