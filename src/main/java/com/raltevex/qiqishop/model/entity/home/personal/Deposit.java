/*
 * Pairs a list of DepositPro records, which inherit added_time, money and title from
 * RemainDetails, with a total String. total is stored as given and is never recomputed from the
 * list.
 */
package com.raltevex.qiqishop.model.entity.home.personal;

import com.common.library.base.BaseBean;

import java.util.List;

/**
 * 押金
 */
public class Deposit extends BaseBean {

    private List<DepositPro> list;
    private String total;

    public List<DepositPro> getList() {
        return list;
    }

    public void setList(List<DepositPro> list) {
        this.list = list;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
