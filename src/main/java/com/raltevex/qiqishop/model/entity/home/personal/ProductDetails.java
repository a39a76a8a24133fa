/*
 * Holds one order line as an int cart_id, a name, a pic, a String price and an int product_num. It
 * shares its simple name with the index package's ProductDetails but has a different shape, and
 * OrderDetailsPro and ApprisePro use this one. price is never multiplied by product_num here.
 */
package com.raltevex.qiqishop.model.entity.home.personal;

import com.common.library.base.BaseBean;

/**
 * 订单商品
 */
public class ProductDetails extends BaseBean {
    private int cart_id;
    private String name;
    private String pic;
    private String price;
    private int product_num;

    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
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

    public int getProduct_num() {
        return product_num;
    }

    public void setProduct_num(int product_num) {
        this.product_num = product_num;
    }
}
