/*
 * Groups a banner list, a category list and two recommendation lists behind getter and setter
 * pairs. It implements Serializable, so it can pass through Java serialization when the list
 * contents allow it. recoms1 and recoms2 share the RecomOnePro element type but are distinct
 * fields, and nothing here merges them or checks for overlap.
 */
package com.raltevex.qiqishop.model.entity.home.share;

import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.model.entity.home.index.BannerPro;
import com.raltevex.qiqishop.model.entity.home.index.CatePro;

import java.io.Serializable;
import java.util.List;

public class SharePro extends BaseBean implements Serializable {

    /**
     * Each of the four setters keeps the given list reference rather than a copy.
     */
    private List<BannerPro> banners;

    private List<CatePro> cates;
    private List<RecomOnePro> recoms1;
    private List<RecomOnePro> recoms2;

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

    public List<RecomOnePro> getRecoms1() {
        return recoms1;
    }

    public void setRecoms1(List<RecomOnePro> recoms1) {
        this.recoms1 = recoms1;
    }

    public List<RecomOnePro> getRecoms2() {
        return recoms2;
    }

    public void setRecoms2(List<RecomOnePro> recoms2) {
        this.recoms2 = recoms2;
    }

}
