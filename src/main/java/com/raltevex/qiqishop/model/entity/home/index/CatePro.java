/*
 * Stores an int id, two Strings and two boolean flags with plain accessors and no validation.
 */
package com.raltevex.qiqishop.model.entity.home.index;

import com.common.library.base.BaseBean;

/**
 * 商品分类
 */
public class CatePro extends BaseBean {

    private int id;
    private String name;
    private String pic;
    /**
     * select and show default to false and have is-style getters. Changing them alters only this
     * object, so any list holding the same reference sees the new value.
     */
    private boolean select;
    private boolean show;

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
