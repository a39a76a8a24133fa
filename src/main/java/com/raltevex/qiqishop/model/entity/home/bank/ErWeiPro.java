/*
 * Bundles a UserPro with a qrcode String. The user is held by reference, so later changes to that
 * UserPro are visible through getUser.
 */
package com.raltevex.qiqishop.model.entity.home.bank;

import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.model.entity.user.UserPro;

/**
 * 我的二维码
 */
public class ErWeiPro extends BaseBean {

    private UserPro user;
    private String qrcode;

    public UserPro getUser() {
        return user;
    }

    public void setUser(UserPro user) {
        this.user = user;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
