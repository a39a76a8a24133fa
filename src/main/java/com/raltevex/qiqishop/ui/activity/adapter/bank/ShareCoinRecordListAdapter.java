package com.raltevex.qiqishop.ui.activity.adapter.bank;

import com.raltevex.qiqishop.model.entity.home.bank.DepositRecordPro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Share coin withdrawal rows: state, time, share coins.
 */
public class ShareCoinRecordListAdapter extends RowListAdapter<DepositRecordPro> {
    @Override
    protected String[] getTexts(DepositRecordPro item) {
        return new String[]{null, item.getTitle(), null, item.getAdded_time(), item.getSharecoin() + "分享币"};
    }
}
