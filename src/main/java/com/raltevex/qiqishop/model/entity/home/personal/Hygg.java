/*
 * Holds a single String title with a getter and setter. It is null until set.
 */
package com.raltevex.qiqishop.model.entity.home.personal;

import com.common.library.base.BaseBean;

/**
 * 会员公告
 */
public class Hygg extends BaseBean {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
