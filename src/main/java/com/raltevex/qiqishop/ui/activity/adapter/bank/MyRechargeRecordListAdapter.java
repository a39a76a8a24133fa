/*
 * Turns each recharge record into a row whose info line joins the pay type and a state word. The
 * two buttons appear only for unpaid records and route to the RechargeOnClick listener.
 */
package com.raltevex.qiqishop.ui.activity.adapter.bank;

import com.raltevex.qiqishop.model.entity.home.bank.RechargeListPro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;
import com.raltevex.qiqishop.utils.UserDataUtil;

/**
 * VIP purchase log: item, pay method and state, time, amount; an unpaid order (status "0") can be
 * paid again with its own pay method or cancelled.
 */
public class MyRechargeRecordListAdapter extends RowListAdapter<RechargeListPro> {
    private RechargeOnClick mRechargeOnClick;

    public void setRechargeOnClick(RechargeOnClick rechargeOnClick) {
        mRechargeOnClick = rechargeOnClick;
    }

    @Override
    protected String[] getTexts(RechargeListPro item) {
        // Status "0" reads 待支付 and "1" reads 已完成; any other value, null included, reads 已取消.
        String state = "0".equals(item.getStatus()) ? "待支付" : "1".equals(item.getStatus()) ? "已完成" : "已取消";
        return new String[]{null, item.getPay_body(), item.getPay_type() + "  " + state, item.getCheck_time(), "¥" + item.getJohn()};
    }

    @Override
    protected String[] getButtons(RechargeListPro item) {
        // Returning null hides both buttons for completed or cancelled records.
        return "0".equals(item.getStatus()) ? new String[]{"去支付", "取消"} : null;
    }

    @Override
    protected void onButton(RechargeListPro item, int index) {
        if (index == 0) {
            // The stored pay type text is turned into a pay type through UserDataUtil, so paying
            // again uses the record's own method.
            mRechargeOnClick.pay(item.getId(), UserDataUtil.getPayType(item.getPay_type()));
        } else {
            // Any index other than 0 cancels, which here can only be the second button.
            mRechargeOnClick.cancel(item.getId());
        }
    }

    public interface RechargeOnClick {
        void pay(int id, String payType);

        void cancel(int id);
    }
}
