/*
 * Pairs an int id with a String name. id defaults to 0 and name to null until set.
 */
package com.raltevex.qiqishop.model.entity.home.bank;

import com.common.library.base.BaseBean;

/**
 * 捐赠项目
 */
public class DonationItemPro extends BaseBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
