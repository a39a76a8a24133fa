/*
 * Holds one review entry as five plain fields, each with a getter and setter and no checks, so
 * every setter stores its argument as given and any field never set reads as null, or 0 for
 * discripe.
 */
package com.raltevex.qiqishop.model.entity.home.goods;

import com.common.library.base.BaseBean;

/**
 * 评价列表项
 */
public class AppriseItem extends BaseBean {
    private String added_time;
    private String avatar;
    private String content;
    /**
     * discripe is the only int field, so it reads 0 until set, and 0 cannot be told apart from a
     * stored zero.
     */
    private int discripe;
    private String name;

    public String getAdded_time() {
        return added_time;
    }

    public void setAdded_time(String added_time) {
        this.added_time = added_time;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDiscripe() {
        return discripe;
    }

    public void setDiscripe(int discripe) {
        this.discripe = discripe;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
