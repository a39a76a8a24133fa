/*
 * Serializable flag holder whose isShow stays false until setIsShow changes it.
 */
package com.raltevex.qiqishop.model.entity.home;

import java.io.Serializable;

public class GuidePage implements Serializable {
    private boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
}
