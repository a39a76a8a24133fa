/*
 * Describes a shop with ten String fields, each behind a plain getter and setter with no checks.
 * The location is split across province, city, district and address, which are stored separately
 * and never joined here, so a full address line has to be built by the caller. The remaining
 * fields are kept as the text they were given.
 */
package com.raltevex.qiqishop.model.entity.home.personal;

import com.common.library.base.BaseBean;

/**
 * 店铺资料
 */
public class ShopDetails extends BaseBean {

    private String name;
    /**
     * hours is free text rather than a parsed time range, so whatever format the caller stores is
     * returned unchanged.
     */
    private String hours;
    private String weixin;
    private String province;
    private String city;
    private String district;
    private String desc;
    private String preview;
    private String address;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
