/*
 * Holds a recharge price and bank details as Strings, plus an int isBindBank, each behind a getter
 * and setter with no checks.
 */
package com.raltevex.qiqishop.model.entity.home.personal;

import com.common.library.base.BaseBean;

public class RemainBalancePro extends BaseBean {

    /**
     * Kept as a String, so no arithmetic or format check happens here; callers parse it if they
     * need a number.
     */
    private String recharge_price;
    /**
     * Reads 0 until set.
     */
    private int isBindBank;
    private String bank_number;
    private String bank_bname;

    public String getRecharge_price() {
        return recharge_price;
    }

    public void setRecharge_price(String recharge_price) {
        this.recharge_price = recharge_price;
    }

    public int getIsBindBank() {
        return isBindBank;
    }

    public void setIsBindBank(int isBindBank) {
        this.isBindBank = isBindBank;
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
}
