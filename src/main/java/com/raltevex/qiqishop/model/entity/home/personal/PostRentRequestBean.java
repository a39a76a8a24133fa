/*
 * Collects the inputs for a rent posting: an img list of Strings and seven String fields, each
 * with a plain getter and setter. It extends BaseRequestBean rather than BaseBean. Compared with
 * PostShareRequestBean, it adds address and end_time and lacks old_id and storage.
 */
package com.raltevex.qiqishop.model.entity.home.personal;

import com.raltevex.qiqishop.base.BaseRequestBean;

import java.util.List;

/**
 * 发布租赁
 */
public class PostRentRequestBean extends BaseRequestBean {

    /**
     * The setter keeps the caller's list reference, so later changes to that list show up in this
     * request.
     */
    private List<String> img;
    private String name;
    private String content;
    /**
     * cate_id, score_per and price are Strings even where they hold numbers, so they are passed on
     * as text, and no range or format is checked here.
     */
    private String cate_id;
    private String address;
    private String end_time;
    private String score_per;
    private String price;

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getScore_per() {
        return score_per;
    }

    public void setScore_per(String score_per) {
        this.score_per = score_per;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
