/*
 * Holds one cart line: id, name, pic, a String price, and the ints storage, checked, product_id
 * and product_num. price stays text, so totals need parsing by the caller. The int fields read 0
 * until set.
 */
package com.raltevex.qiqishop.model.entity.home.community;

import com.common.library.base.BaseBean;

/**
 * 购物车商品
 */
public class CartPro extends BaseBean {

    private int id;
    private String price;
    private String pic;
    private String name;
    private int storage;
    /**
     * checked is an int, not a boolean, so callers compare it against numbers.
     */
    private int checked;
    private int product_id;
    /**
     * Nothing ties product_num to storage, and the setter accepts any value, including a negative
     * one.
     */
    private int product_num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStorage() {
        return storage;
    }

    public void setStorage(int storage) {
        this.storage = storage;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getProduct_num() {
        return product_num;
    }

    public void setProduct_num(int product_num) {
        this.product_num = product_num;
    }
}
