/*
 * Collects the inputs for a share posting: an img list and seven String fields, each with a plain
 * getter and setter and no checks. It extends BaseRequestBean. Unlike PostRentRequestBean, it
 * carries old_id and storage instead of address and end_time.
 */
package com.raltevex.qiqishop.model.entity.home.personal;

import com.raltevex.qiqishop.base.BaseRequestBean;

import java.util.List;

/**
 * 发布共享
 */
public class PostShareRequestBean extends BaseRequestBean {

    /**
     * The setter keeps the caller's list reference, so later changes to that list show up in this
     * request.
     */
    private List<String> img;
    private String name;
    private String content;
    private String cate_id;
    private String score_per;
    private String price;
    /**
     * old_id and storage are Strings, so an unset one is null and a numeric value keeps its text
     * form. Nothing here checks either field.
     */
    private String old_id;
    private String storage;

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

    public String getOld_id() {
        return old_id;
    }

    public void setOld_id(String old_id) {
        this.old_id = old_id;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }
}
