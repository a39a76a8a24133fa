/*
 * Holds the four strings of one share: title, content, url and image. Each has a plain getter and
 * setter with no checks, so unset values stay null.
 */
package com.raltevex.qiqishop.model.entity.share;

import com.common.library.base.BaseBean;

/**
 * 分享内容
 */
public class ShareInfo extends BaseBean {

    private String title;
    private String content;
    /**
     * Kept as text; nothing here checks that it is a well-formed link.
     */
    private String url;
    private String image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
