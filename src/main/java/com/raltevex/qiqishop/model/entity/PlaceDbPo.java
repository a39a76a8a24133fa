/*
 * Holds one row with id, name, code and pcode, the same four columns as the address table that
 * MainAppApplication creates. The constructor sets all four once.
 */
package com.raltevex.qiqishop.model.entity;

import com.common.library.base.BaseBean;

/**
 * 省市区数据库记录
 */
public class PlaceDbPo extends BaseBean {

    private int id;
    private String name;
    private int code;
    private int pcode;

    public PlaceDbPo(int id, String name, int code, int pcode) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.pcode = pcode;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public int getPcode() {
        return pcode;
    }
}
