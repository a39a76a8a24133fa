/*
 * Stores three Strings with plain getters and setters. Each is null until set, and sh_phone keeps
 * any formatting because it is never parsed. OrderDetailsPro holds one instance in its sh field.
 */
package com.raltevex.qiqishop.model.entity.home.personal;

import com.common.library.base.BaseBean;

/**
 * 售后收货信息
 */
public class ShPro extends BaseBean {

    private String sh_name;
    private String sh_phone;
    private String sh_address;

    public String getSh_name() {
        return sh_name;
    }

    public void setSh_name(String sh_name) {
        this.sh_name = sh_name;
    }

    public String getSh_phone() {
        return sh_phone;
    }

    public void setSh_phone(String sh_phone) {
        this.sh_phone = sh_phone;
    }

    public String getSh_address() {
        return sh_address;
    }

    public void setSh_address(String sh_address) {
        this.sh_address = sh_address;
    }
}
