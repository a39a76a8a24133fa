package com.raltevex.qiqishop.ui.activity.adapter.personal;

import com.raltevex.qiqishop.model.entity.home.personal.DepositPro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Deposit rows: item, time, amount.
 */
public class MyDepositListAdapter extends RowListAdapter<DepositPro> {
    @Override
    protected String[] getTexts(DepositPro item) {
        return new String[]{null, item.getTitle(), null, item.getAdded_time(), "¥" + item.getMoney()};
    }
}
