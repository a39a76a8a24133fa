/*
 * Maps each donation into the RowListAdapter slots. Picture and info stay null so their views
 * hide, and the count gets 分享币 appended, so 5 shows as "5分享币".
 */
package com.raltevex.qiqishop.ui.activity.adapter.bank;

import com.raltevex.qiqishop.model.entity.home.bank.DonationListPro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Donation log rows: item, time, count.
 */
public class MyDonationListAdapter extends RowListAdapter<DonationListPro> {
    @Override
    protected String[] getTexts(DonationListPro item) {
        return new String[]{null, item.getTitle(), null, item.getAdded_time(), item.getCount() + "分享币"};
    }
}
