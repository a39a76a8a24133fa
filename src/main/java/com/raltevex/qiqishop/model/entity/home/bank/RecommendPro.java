/*
 * Response bean pairing two counts and a total with a list of RecommendListPro, each field with a
 * plain getter and setter.
 */
package com.raltevex.qiqishop.model.entity.home.bank;

import com.common.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 钱包-推荐Pojo
 */
public class RecommendPro extends BaseBean implements Serializable {
    /**
     * 订单数量
     */
    private int pidcount;
    /**
     * 总消费金额
     */
    private String totalcost;

    /**
     * Stored separately from list; nothing here ties it to list.size(), so the two may differ.
     */
    private int count;

    private List<RecommendListPro> list;

    /**
     * totalcost is a String, so arithmetic on it needs parsing first.
     */
    public String getTotalcost() {
        return totalcost;
    }

    public void setTotalcost(String totalcost) {
        this.totalcost = totalcost;
    }

    public List<RecommendListPro> getList() {
        return list;
    }

    public void setList(List<RecommendListPro> list) {
        this.list = list;
    }

    public int getPidcount() {
        return pidcount;
    }

    public void setPidcount(int pidcount) {
        this.pidcount = pidcount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
