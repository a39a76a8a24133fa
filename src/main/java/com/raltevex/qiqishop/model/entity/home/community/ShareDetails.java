/*
 * Describes one item with thirteen fields. The ints are id, storage, ushare_num and score_get. The
 * Strings are pic, price, name, avatar, uname, city, district, old and content_url. Each field has
 * a plain getter and setter that stores the value without checks, and the ints read 0 and the
 * Strings null until set.
 */
package com.raltevex.qiqishop.model.entity.home.community;

import com.common.library.base.BaseBean;

/**
 * 共享商品
 */
public class ShareDetails extends BaseBean {

    private int id;
    private String pic;
    /**
     * price is text, so any sum or comparison needs a null check and parsing first.
     */
    private String price;
    private int storage;
    private String name;
    private String avatar;
    private String uname;
    /**
     * This field is named ushare_num, while RentPro's is share_num, so code copying values between
     * the two must map the names by hand.
     */
    private int ushare_num;
    /**
     * city and district are separate Strings with no combined field, unlike RentPro's single
     * address.
     */
    private String city;
    private String district;
    private int score_get;
    /**
     * old is a String stored exactly as given.
     */
    private String old;
    private String content_url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStorage() {
        return storage;
    }

    public void setStorage(int storage) {
        this.storage = storage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public int getUshare_num() {
        return ushare_num;
    }

    public void setUshare_num(int ushare_num) {
        this.ushare_num = ushare_num;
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

    public int getScore_get() {
        return score_get;
    }

    public void setScore_get(int score_get) {
        this.score_get = score_get;
    }

    public String getOld() {
        return old;
    }

    public void setOld(String old) {
        this.old = old;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }
}
