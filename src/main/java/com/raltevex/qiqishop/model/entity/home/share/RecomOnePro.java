package com.raltevex.qiqishop.model.entity.home.share;

import com.common.library.base.BaseBean;

/**
 * 推荐共享/租赁商品
 */
public class RecomOnePro extends BaseBean {
    private String name;
    private String pic;
    private String price;
    private String uname;


    private int id;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }
}
