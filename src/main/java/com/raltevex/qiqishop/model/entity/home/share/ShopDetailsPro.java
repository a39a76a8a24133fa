/*
 * Carries a shop's details as one int id and seven strings, each with a getter and setter pair and
 * no checks. Every value stays exactly as set, and strings stay null until set.
 */
package com.raltevex.qiqishop.model.entity.home.share;

import com.common.library.base.BaseBean;

/**
 * 店铺详情
 */
public class ShopDetailsPro extends BaseBean {

    private int id;
    private String preview;
    /**
     * Opening hours are free text; nothing here parses them into times.
     */
    private String hours;
    private String phone;
    /**
     * Province, city and district are kept as separate fields; nothing here joins them into one
     * address.
     */
    private String province;
    private String city;
    private String district;
    /**
     * A link to the description page, stored as text and not checked for form.
     */
    private String desc_url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDesc_url() {
        return desc_url;
    }

    public void setDesc_url(String desc_url) {
        this.desc_url = desc_url;
    }
}
