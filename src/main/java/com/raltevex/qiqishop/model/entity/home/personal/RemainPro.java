/*
 * Pairs an OffLinePro with a recharge price String. Both getters return whatever the setters last
 * stored, or null before that.
 */
package com.raltevex.qiqishop.model.entity.home.personal;

import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.model.entity.home.bank.OffLinePro;

public class RemainPro extends BaseBean {

    private OffLinePro offline;
    /**
     * Stored as text; nothing here parses or validates it.
     */
    private String recharge_price;

    public OffLinePro getOffline() {
        return offline;
    }

    public void setOffline(OffLinePro offline) {
        this.offline = offline;
    }

    public String getRecharge_price() {
        return recharge_price;
    }

    public void setRecharge_price(String recharge_price) {
        this.recharge_price = recharge_price;
    }

}
