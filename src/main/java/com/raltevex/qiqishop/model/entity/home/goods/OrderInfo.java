/*
 * Carries a single String id. It is null until setId is called, and the setter accepts any value
 * without checks.
 */
package com.raltevex.qiqishop.model.entity.home.goods;

import com.common.library.base.BaseBean;

/**
 * 下单结果
 */
public class OrderInfo extends BaseBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
