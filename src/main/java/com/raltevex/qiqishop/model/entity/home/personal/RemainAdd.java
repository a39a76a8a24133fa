/*
 * Wraps a list of RemainAddPro entries in logs. Each entry inherits the added_time, money and
 * title fields of RemainDetails.
 */
package com.raltevex.qiqishop.model.entity.home.personal;

import com.common.library.base.BaseBean;

import java.util.List;

/**
 * 充值记录
 */
public class RemainAdd extends BaseBean {

    private List<RemainAddPro> logs;

    public List<RemainAddPro> getLogs() {
        return logs;
    }

    public void setLogs(List<RemainAddPro> logs) {
        this.logs = logs;
    }
}
