/*
 * Response bean mixing int, String and double fields with a nested OffLinePro, each exposed by a
 * plain getter and setter.
 */
package com.raltevex.qiqishop.model.entity.home.bank;

import com.common.library.base.BaseBean;

/**
 * 积分充值
 */
public class JiFenRechargePro extends BaseBean {
    /**
     * The int fields default to 0 when never set, while scorePrice and mzsm_url stay null.
     */
    private int recharge_score;
    private String scorePrice;
    private int max_score;
    /**
     * Nested bean; null until setOffline is called, so read its fields only after a null check.
     */
    private OffLinePro offline;
    private String mzsm_url;
    /**
     * These two are doubles here, while ShareCoinPro holds fields of the same names as Strings, so
     * moving values between the two needs a conversion.
     */
    private double withdraw_sc_resc;
    private double withdraw_sc_sxf;

    public double getWithdraw_sc_sxf() {
        return withdraw_sc_sxf;
    }

    public void setWithdraw_sc_sxf(double withdraw_sc_sxf) {
        this.withdraw_sc_sxf = withdraw_sc_sxf;
    }

    public double getWithdraw_sc_resc() {
        return withdraw_sc_resc;
    }

    public void setWithdraw_sc_resc(double withdraw_sc_resc) {
        this.withdraw_sc_resc = withdraw_sc_resc;
    }

    public String getMzsm_url() {
        return mzsm_url;
    }

    public void setMzsm_url(String mzsm_url) {
        this.mzsm_url = mzsm_url;
    }

    public OffLinePro getOffline() {
        return offline;
    }

    public void setOffline(OffLinePro offline) {
        this.offline = offline;
    }

    public int getRecharge_score() {
        return recharge_score;
    }

    public void setRecharge_score(int recharge_score) {
        this.recharge_score = recharge_score;
    }

    public String getScorePrice() {
        return scorePrice;
    }

    public void setScorePrice(String scorePrice) {
        this.scorePrice = scorePrice;
    }

    public int getMax_score() {
        return max_score;
    }

    public void setMax_score(int max_score) {
        this.max_score = max_score;
    }
}
