/*
 * Holds one entry with an int id and five Strings: check_time, john, pay_body, pay_type and
 * status. Every value is kept as given, with no parsing or checks, and stays null (0 for id) until
 * its setter runs.
 */
package com.raltevex.qiqishop.model.entity.home.bank;

import com.common.library.base.BaseBean;

/**
 * 会员充值记录
 */
public class RechargeListPro extends BaseBean {
    private String check_time;
    private String john;
    private String pay_body;
    private String pay_type;
    /**
     * status and pay_type are free text, so callers must compare them as strings.
     */
    private String status;


    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getJohn() {
        return john;
    }

    public void setJohn(String john) {
        this.john = john;
    }

    public String getPay_body() {
        return pay_body;
    }

    public void setPay_body(String pay_body) {
        this.pay_body = pay_body;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
