package com.raltevex.qiqishop.ui.activity.adapter.bank;

import com.raltevex.qiqishop.model.entity.home.bank.ShareoutDetails;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Bonus rows: source, time, share coins.
 */
public class MyShareoutListAdapter extends RowListAdapter<ShareoutDetails> {
    @Override
    protected String[] getTexts(ShareoutDetails item) {
        return new String[]{null, item.getTitle(), null, item.getAdded_time(), item.getSharecoin() + "分享币"};
    }
}
