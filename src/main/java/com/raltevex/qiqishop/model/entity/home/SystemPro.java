/*
 * Wraps a single String value with a getter and a setter. It is null until set.
 */
package com.raltevex.qiqishop.model.entity.home;

import com.common.library.base.BaseBean;

/**
 * 系统配置
 */
public class SystemPro extends BaseBean {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
