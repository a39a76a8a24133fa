/*
 * Keeps four fields, id, name, pic and price, with plain accessors. Their names match fields of
 * ProductPro, but the two classes are not linked. price is a String, so no numeric checks apply.
 */
package com.raltevex.qiqishop.model.entity.home.index;

import com.common.library.base.BaseBean;

/**
 * 推荐商品
 */
public class Recom extends BaseBean {
    private String pic;
    private String price;


    private int id;
    private String name;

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
}
