/*
 * Groups sixteen fields in two parts: a profile block of six Strings and five ints, and a block of
 * five bank_ Strings. Every field has a plain getter and setter, with no validation and no derived
 * values, so each getter returns whatever was last set.
 */
package com.raltevex.qiqishop.model.entity.home.personal;

import com.common.library.base.BaseBean;

/**
 * 银行卡与钱包信息
 */
public class BankPro extends BaseBean {

    private String name;
    private String avatar;
    /**
     * level is a String and level_id is a separate int. The class never keeps the two in step, so
     * setting one leaves the other as it was.
     */
    private String level;
    private String pname;
    /**
     * share_coin and reshare_coin are Strings, so amounts are kept as text. Summing them needs
     * parsing by the caller, and null means unset.
     */
    private String share_coin;
    private String reshare_coin;
    private int level_id;
    private int pidcount;
    private int score;
    /**
     * is_cshop and qiquan are ints rather than booleans, so any value is accepted, and an unset
     * one reads as 0.
     */
    private int is_cshop;
    private int qiquan;
    /**
     * bank_number is a String, which keeps leading zeros and full length that an int or long could
     * lose or overflow.
     */
    private String bank_number;
    private String bank_bname;
    private String bank_name;
    private String bank_phone;
    private String bank_site;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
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

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public int getPidcount() {
        return pidcount;
    }

    public void setPidcount(int pidcount) {
        this.pidcount = pidcount;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getIs_cshop() {
        return is_cshop;
    }

    public void setIs_cshop(int is_cshop) {
        this.is_cshop = is_cshop;
    }

    public int getQiquan() {
        return qiquan;
    }

    public void setQiquan(int qiquan) {
        this.qiquan = qiquan;
    }

    public String getBank_number() {
        return bank_number;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }

    public String getBank_bname() {
        return bank_bname;
    }

    public void setBank_bname(String bank_bname) {
        this.bank_bname = bank_bname;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_phone() {
        return bank_phone;
    }

    public void setBank_phone(String bank_phone) {
        this.bank_phone = bank_phone;
    }

    public String getBank_site() {
        return bank_site;
    }

    public void setBank_site(String bank_site) {
        this.bank_site = bank_site;
    }
}
