/*
 * Stores one address as an int id and three Strings, each behind a plain getter and setter.
 * telephone is a String, so leading zeros and formatting are kept, and nothing checks its shape.
 * Unset Strings read as null and id reads as 0.
 */
package com.raltevex.qiqishop.model.entity.home.personal;

import com.common.library.base.BaseBean;

/**
 * 收货地址
 */
public class AddressPro extends BaseBean {

    private int id;
    private String name;
    private String telephone;
    private String address;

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

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
