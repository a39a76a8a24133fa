/*
 * Pairs a UserPro with a list of ShopPro entries and an int have_cshop. Each field sits behind a
 * getter and setter that store and return values unchanged.
 */
package com.raltevex.qiqishop.model.entity.home.personal;

import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.model.entity.home.community.ShopPro;
import com.raltevex.qiqishop.model.entity.user.UserPro;

import java.util.List;

public class PersonDetails extends BaseBean {

    private UserPro user;
    /**
     * Set on its own through its setter; nothing here computes it from the cshop list or its size.
     */
    private int have_cshop;
    private List<ShopPro> cshop;

    public UserPro getUser() {
        return user;
    }

    public void setUser(UserPro user) {
        this.user = user;
    }

    public List<ShopPro> getCshop() {
        return cshop;
    }

    public void setCshop(List<ShopPro> cshop) {
        this.cshop = cshop;
    }

    public int getHave_cshop() {
        return have_cshop;
    }

    public void setHave_cshop(int have_cshop) {
        this.have_cshop = have_cshop;
    }

}
