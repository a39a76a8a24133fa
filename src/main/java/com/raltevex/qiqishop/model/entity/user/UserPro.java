/*
 * Holds a logged-in user's data as eleven strings and two int flags, each with a plain getter and
 * setter. Nothing is checked or derived. Every value stays as set, with the strings null and the
 * ints 0 until set.
 */
package com.raltevex.qiqishop.model.entity.user;

import com.common.library.base.BaseBean;

/**
 * 登录用户
 */
public class UserPro extends BaseBean {

    /**
     * Stored as a plain string like every other field; no format or expiry check happens here.
     */
    private String token;
    private String name;
    private String avatar;
    private String phone;
    /**
     * Stored as text, so any comparison against it is a string comparison, not a numeric one.
     */
    private String level;
    private String level_lasttime;
    /**
     * An amount kept as text; convert it before doing any arithmetic.
     */
    private String recharge_price;
    private String sex;
    private String address;
    private String bank_bname;
    private String bank_number;
    /**
     * An int flag rather than a boolean; it reads 0 until set.
     */
    private int is_cshop;
    /**
     * A separate int flag with the same 0 default, set independently of is_cshop.
     */
    private int is_cshop_test;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel_lasttime() {
        return level_lasttime;
    }

    public void setLevel_lasttime(String level_lasttime) {
        this.level_lasttime = level_lasttime;
    }

    public String getRecharge_price() {
        return recharge_price;
    }

    public void setRecharge_price(String recharge_price) {
        this.recharge_price = recharge_price;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBank_bname() {
        return bank_bname;
    }

    public void setBank_bname(String bank_bname) {
        this.bank_bname = bank_bname;
    }

    public String getBank_number() {
        return bank_number;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }

    public int getIs_cshop() {
        return is_cshop;
    }

    public void setIs_cshop(int is_cshop) {
        this.is_cshop = is_cshop;
    }

    public int getIs_cshop_test() {
        return is_cshop_test;
    }

    public void setIs_cshop_test(int is_cshop_test) {
        this.is_cshop_test = is_cshop_test;
    }
}
