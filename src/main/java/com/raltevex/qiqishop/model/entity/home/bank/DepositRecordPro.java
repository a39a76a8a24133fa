package com.raltevex.qiqishop.model.entity.home.bank;

import com.common.library.base.BaseBean;

/**
 * 分享币提现记录
 */
public class DepositRecordPro extends BaseBean {
    private String added_time;
    private String sharecoin;
    private String title;

    public String getAdded_time() {
        return added_time;
    }

    public void setAdded_time(String added_time) {
        this.added_time = added_time;
    }

    public String getSharecoin() {
        return sharecoin;
    }

    public void setSharecoin(String sharecoin) {
        this.sharecoin = sharecoin;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
