/*
 * Response bean with two String values, donate_level and donate_number, and two lists, cates of
 * DonationItemPro and logs of DonationListPro, each read and written by a plain getter and setter.
 */
package com.raltevex.qiqishop.model.entity.home.bank;

import com.common.library.base.BaseBean;

import java.util.List;

/**
 * 公益日志
 */
public class DonationPro extends BaseBean {
    private String donate_level;
    private String donate_number;
    /**
     * Both lists stay null until set, and the setters keep the list passed in, so check for null
     * before iterating.
     */
    private List<DonationItemPro> cates;
    private List<DonationListPro> logs;

    public List<DonationListPro> getLogs() {
        return logs;
    }

    public void setLogs(List<DonationListPro> logs) {
        this.logs = logs;
    }

    public String getDonate_level() {
        return donate_level;
    }

    public void setDonate_level(String donate_level) {
        this.donate_level = donate_level;
    }

    public String getDonate_number() {
        return donate_number;
    }

    public void setDonate_number(String donate_number) {
        this.donate_number = donate_number;
    }

    public List<DonationItemPro> getCates() {
        return cates;
    }

    public void setCates(List<DonationItemPro> cates) {
        this.cates = cates;
    }
}
