/*
 * Supplies a tab title through the CustomTabEntity interface. Both icon getters return 0 rather
 * than a resource id, so each instance carries only text.
 */
package com.raltevex.qiqishop.model.entity;

import com.common.library.base.BaseBean;
import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 标签页标题
 */
public class TabBean extends BaseBean implements CustomTabEntity {

    private String title;

    public TabBean(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
