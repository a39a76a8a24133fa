/*
 * Holds cart_id, content and pay as Strings and discripe as an int, each with a plain accessor
 * pair. cart_id is text here while CartPro's id is an int, so linking the two needs a conversion.
 */
package com.raltevex.qiqishop.model.entity.home.goods;

import com.common.library.base.BaseBean;

/**
 * 商品评价内容
 */
public class AppriseContent extends BaseBean {

    private String cart_id;
    private String content;
    private String pay;
    private int discripe;

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public int getDiscripe() {
        return discripe;
    }

    public void setDiscripe(int discripe) {
        this.discripe = discripe;
    }
}
