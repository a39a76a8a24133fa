/*
 * Holds one String msg, null until set, with a plain getter and setter.
 */
package com.raltevex.qiqishop.model.entity.home.bank;

import com.common.library.base.BaseBean;

/**
 * 手动转换结果
 */
public class HandPro extends BaseBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
