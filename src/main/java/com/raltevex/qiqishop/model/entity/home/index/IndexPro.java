/*
 * Groups four lists (banners, categories, recommendations and products) with one int count, each
 * behind a getter and setter pair. The setters keep the caller's list reference rather than a
 * copy, so later edits to that list show through the matching getter. A list that was never set
 * reads back as null.
 */
package com.raltevex.qiqishop.model.entity.home.index;

import com.common.library.base.BaseBean;

import java.util.List;

public class IndexPro extends BaseBean {

    private List<BannerPro> banners;
    private List<CatePro> cates;
    private List<Recom> recoms;
    private List<ProductPro> products;

    /**
     * Reads 0 until its setter is called; it is not derived from any of the lists.
     */
    private int cart_num;

    public List<BannerPro> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerPro> banners) {
        this.banners = banners;
    }

    public List<CatePro> getCates() {
        return cates;
    }

    public void setCates(List<CatePro> cates) {
        this.cates = cates;
    }

    public List<Recom> getRecoms() {
        return recoms;
    }

    public void setRecoms(List<Recom> recoms) {
        this.recoms = recoms;
    }

    public List<ProductPro> getProducts() {
        return products;
    }

    public void setProducts(List<ProductPro> products) {
        this.products = products;
    }

    public int getCart_num() {
        return cart_num;
    }

    public void setCart_num(int cart_num) {
        this.cart_num = cart_num;
    }
}
