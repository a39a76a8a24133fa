/*
 * Holds two Strings, path and pass, each read and set through a plain accessor pair. Both are null
 * until set.
 */
package com.raltevex.qiqishop.model.entity;

import com.common.library.base.BaseBean;

/**
 * 上传图片结果
 */
public class ImgPro extends BaseBean {

    private String path;
    private String pass;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }
}
