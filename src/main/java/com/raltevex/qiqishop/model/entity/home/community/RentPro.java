/*
 * Describes one item with twelve fields. The ints are id, share_num, score_get and day. The
 * Strings are pic, price, name, avatar, uname, address, content_url and end_time. Each field has a
 * plain getter and setter that stores the value without checks, and the ints read 0 and the
 * Strings null until set.
 */
package com.raltevex.qiqishop.model.entity.home.community;

import com.common.library.base.BaseBean;

/**
 * 租赁商品
 */
public class RentPro extends BaseBean {

    private int id;
    private String pic;
    /**
     * price is kept as text, so arithmetic on it needs a null check and parsing first.
     */
    private String price;
    private String name;
    private String avatar;
    private String uname;
    private int share_num;
    private String address;
    private int score_get;
    /**
     * content_url is stored as given, with no format check.
     */
    private String content_url;
    /**
     * end_time and day are independent fields. Nothing here derives one from the other, so callers
     * must keep them consistent.
     */
    private String end_time;
    private int day;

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

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getScore_get() {
        return score_get;
    }

    public void setScore_get(int score_get) {
        this.score_get = score_get;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
