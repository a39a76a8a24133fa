/*
 * Wraps a list of OrderListPro entries in data. The setter stores the caller's list reference and
 * the getter returns it unchanged.
 */
package com.raltevex.qiqishop.model.entity.home.personal;

import com.common.library.base.BaseBean;

import java.util.List;

/**
 * 订单列表
 */
public class OrderPro extends BaseBean {

    private List<OrderListPro> data;

    public List<OrderListPro> getData() {
        return data;
    }

    public void setData(List<OrderListPro> data) {
        this.data = data;
    }
}
