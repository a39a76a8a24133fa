/*
 * Holds added_time, count and title, all as Strings, so count must be parsed before any
 * arithmetic. The fields are null until set, and the setters store values without checks.
 */
package com.raltevex.qiqishop.model.entity.home.bank;

import com.common.library.base.BaseBean;

/**
 * 捐赠记录
 */
public class DonationListPro extends BaseBean {
    private String added_time;
    private String count;
    private String title;

    public String getAdded_time() {
        return added_time;
    }

    public void setAdded_time(String added_time) {
        this.added_time = added_time;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
