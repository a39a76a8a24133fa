/*
 * Wraps a list of PostSharePro items in data. PostRentPro extends PostSharePro, so its instances
 * can also be held in this list.
 */
package com.raltevex.qiqishop.model.entity.home.personal;

import com.common.library.base.BaseBean;

import java.util.List;

/**
 * 我发布的共享
 */
public class PostShare extends BaseBean {

    private List<PostSharePro> data;

    public List<PostSharePro> getData() {
        return data;
    }

    public void setData(List<PostSharePro> data) {
        this.data = data;
    }
}
