/*
 * Maps any ConsumePro subtype into the row slots, hiding the picture and info and showing the
 * share coins with 分享币 appended. The promotion, service, bonus and withdrawal adapters reuse it
 * unchanged.
 */
package com.raltevex.qiqishop.ui.activity.adapter.bank;

import com.raltevex.qiqishop.model.entity.home.bank.ConsumePro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Share coin use rows: purpose, time, share coins.
 */
public class ShareCoinConsumeListAdapter<T extends ConsumePro> extends RowListAdapter<T> {
    @Override
    protected String[] getTexts(T item) {
        return new String[]{null, item.getTitle(), null, item.getAdded_time(), item.getSharecoin() + "分享币"};
    }
}
