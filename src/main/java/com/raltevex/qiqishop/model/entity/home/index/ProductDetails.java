/*
 * Wraps one ProductPro together with a recoms list of further ProductPro entries, a cart count,
 * the is_yf and yf_top pair and four share_ Strings. Every member is a plain field with a getter
 * and setter. Lists are stored and returned by reference, so a change made through the list
 * returned by getRecoms shows up in this object.
 */
package com.raltevex.qiqishop.model.entity.home.index;

import com.common.library.base.BaseBean;

import java.util.List;

/**
 * 商品详情
 */
public class ProductDetails extends BaseBean {

    private ProductPro product;
    /**
     * cart_num defaults to 0, and the setter takes any int, negatives included, without checks.
     */
    private int cart_num;
    /**
     * is_yf is an int, not a boolean, so callers compare it to numbers. yf_top is a separate
     * String, and nothing here links the two.
     */
    private int is_yf;
    private String yf_top;
    private List<ProductPro> recoms;
    private String share_content;
    private String share_title;
    private String share_url;
    private String share_pic;

    public ProductPro getProduct() {
        return product;
    }

    public void setProduct(ProductPro product) {
        this.product = product;
    }

    public int getCart_num() {
        return cart_num;
    }

    public void setCart_num(int cart_num) {
        this.cart_num = cart_num;
    }

    public int getIs_yf() {
        return is_yf;
    }

    public void setIs_yf(int is_yf) {
        this.is_yf = is_yf;
    }

    public String getYf_top() {
        return yf_top;
    }

    public void setYf_top(String yf_top) {
        this.yf_top = yf_top;
    }

    public List<ProductPro> getRecoms() {
        return recoms;
    }

    public void setRecoms(List<ProductPro> recoms) {
        this.recoms = recoms;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_pic() {
        return share_pic;
    }

    public void setShare_pic(String share_pic) {
        this.share_pic = share_pic;
    }
}
