/*
 * Response bean with an int day, a String count and hhrLevel, and a list of ShareoutDetails in
 * logs.
 */
package com.raltevex.qiqishop.model.entity.home.bank;

import com.common.library.base.BaseBean;

import java.util.List;

/**
 * 消费分享金
 */
public class ShareOutPro extends BaseBean {

    private int day;
    /**
     * A String here, whereas RecommendPro keeps an int count, so the two cannot be assigned
     * directly.
     */
    private String count;  //消费金额
    private String hhrLevel;
    private List<ShareoutDetails> logs;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getHhrLevel() {
        return hhrLevel;
    }

    public void setHhrLevel(String hhrLevel) {
        this.hhrLevel = hhrLevel;
    }

    public List<ShareoutDetails> getLogs() {
        return logs;
    }

    public void setLogs(List<ShareoutDetails> logs) {
        this.logs = logs;
    }
}
