/*
 * Holds one share record: an int id plus the url and title of the shared page. MyShareAdapter
 * shows only the title in each row.
 */
package com.raltevex.qiqishop.model.entity.user.shared;

import com.common.library.base.BaseBean;

/**
 * 分享记录
 */
public class SharedInfo extends BaseBean {

    private int id;
    private String url;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
