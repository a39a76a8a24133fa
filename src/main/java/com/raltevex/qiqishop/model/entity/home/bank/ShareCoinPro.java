/*
 * Response bean of mostly String values plus two ints and two record lists, logs of ConsumePro and
 * txlogs of DepositRecordPro, each with a plain getter and setter. Several fields have
 * near-identical names yet are separate storage, so each use must pick the exact field it needs.
 */
package com.raltevex.qiqishop.model.entity.home.bank;

import com.common.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 钱包-积分
 */
public class ShareCoinPro extends BaseBean implements Serializable {
    private String share_coin;
    /**
     * reshare_coin and resharecoin below are two distinct fields; setting one leaves the other
     * unchanged.
     */
    private String reshare_coin;
    private List<ConsumePro> logs;
    private List<DepositRecordPro> txlogs;   //提现记录
    /**
     * These withdraw_sc_ values are Strings here but doubles in JiFenRechargePro, so copying
     * between them needs a conversion.
     */
    private String withdraw_sc_sxf;
    private String withdraw_sc_resc;
    private String withdraw_sc_min;
    private String withdraw_sc_score;
    /**
     * score_price is a String, separate from the int score below; neither is derived from the
     * other.
     */
    private String score_price;
    private int score;
    private String resharecoin;
    /**
     * sxf is its own field, distinct from withdraw_sc_sxf; nothing here keeps them in step.
     */
    private String sxf;
    /**
     * An int flag whose values this code does not interpret; it defaults to 0 when unset.
     */
    private int show;
    /**
     * Separate from withdraw_sc_resc and the other withdraw_ fields, and not computed from them.
     */
    private String withdrawPrice;//提现比例


    public String getWithdrawPrice() {
        return withdrawPrice;
    }

    public void setWithdrawPrice(String withdrawPrice) {
        this.withdrawPrice = withdrawPrice;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getResharecoin() {
        return resharecoin;
    }

    public void setResharecoin(String resharecoin) {
        this.resharecoin = resharecoin;
    }

    public String getSxf() {
        return sxf;
    }

    public void setSxf(String sxf) {
        this.sxf = sxf;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public String getWithdraw_sc_score() {
        return withdraw_sc_score;
    }

    public void setWithdraw_sc_score(String withdraw_sc_score) {
        this.withdraw_sc_score = withdraw_sc_score;
    }

    public String getScore_price() {
        return score_price;
    }

    public void setScore_price(String score_price) {
        this.score_price = score_price;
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

    public List<ConsumePro> getLogs() {
        return logs;
    }

    public void setLogs(List<ConsumePro> logs) {
        this.logs = logs;
    }

    public List<DepositRecordPro> getTxlogs() {
        return txlogs;
    }

    public void setTxlogs(List<DepositRecordPro> txlogs) {
        this.txlogs = txlogs;
    }

    public String getWithdraw_sc_sxf() {
        return withdraw_sc_sxf;
    }

    public void setWithdraw_sc_sxf(String withdraw_sc_sxf) {
        this.withdraw_sc_sxf = withdraw_sc_sxf;
    }

    public String getWithdraw_sc_resc() {
        return withdraw_sc_resc;
    }

    public void setWithdraw_sc_resc(String withdraw_sc_resc) {
        this.withdraw_sc_resc = withdraw_sc_resc;
    }

    public String getWithdraw_sc_min() {
        return withdraw_sc_min;
    }

    public void setWithdraw_sc_min(String withdraw_sc_min) {
        this.withdraw_sc_min = withdraw_sc_min;
    }
}
