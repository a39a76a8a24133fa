/*
 * Describes one product with an int id, a name, a pic, two prices, an album of image Strings, a
 * content_url and two int counters. Every member is a plain field with a getter and setter.
 */
package com.raltevex.qiqishop.model.entity.home.index;

import com.common.library.base.BaseBean;

import java.util.List;

/**
 * 商品
 */
public class ProductPro extends BaseBean {
    private String pic;


    private int id;
    private String name;
    /**
     * price and oprice are Strings and are never parsed here. An unset one is null, and a
     * non-numeric value is kept as given, so any comparison needs parsing by the caller.
     */
    private String price;
    private String oprice;
    /**
     * The setter stores the list reference it receives and the getter returns that same list, so
     * an edit made through either one affects the other.
     */
    private List<String> album;
    private String content_url;
    /**
     * score_get and sale_total are plain ints that default to 0 until set.
     */
    private int score_get;
    private int sale_total;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOprice() {
        return oprice;
    }

    public void setOprice(String oprice) {
        this.oprice = oprice;
    }

    public List<String> getAlbum() {
        return album;
    }

    public void setAlbum(List<String> album) {
        this.album = album;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public int getScore_get() {
        return score_get;
    }

    public void setScore_get(int score_get) {
        this.score_get = score_get;
    }

    public int getSale_total() {
        return sale_total;
    }

    public void setSale_total(int sale_total) {
        this.sale_total = sale_total;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
