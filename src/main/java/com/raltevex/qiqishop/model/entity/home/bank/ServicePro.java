/*
 * Pairs a list of ServiceDetails, each a ConsumePro, with a String count. getLogs returns the
 * stored list itself, which is null until setLogs runs.
 */
package com.raltevex.qiqishop.model.entity.home.bank;

import com.common.library.base.BaseBean;

import java.util.List;

/**
 * 服务费
 */
public class ServicePro extends BaseBean {

    private List<ServiceDetails> logs;
    private String count;

    public List<ServiceDetails> getLogs() {
        return logs;
    }

    public void setLogs(List<ServiceDetails> logs) {
        this.logs = logs;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
