/*
 * Holds two String fields, pic and url, with plain accessors. Both are null until set and are
 * never checked or parsed here.
 */
package com.raltevex.qiqishop.model.entity.home.index;

import com.common.library.base.BaseBean;

/**
 * 轮播图
 */
public class BannerPro extends BaseBean {

    private String pic;
    private String url;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
