/*
 * Maps each deposit record to five row strings: no picture, the title, no extra text, the added
 * time and a ¥-prefixed amount. Kept generic so RemainDetails subtypes reuse it.
 */
package com.raltevex.qiqishop.ui.activity.adapter.personal;

import com.raltevex.qiqishop.model.entity.home.personal.RemainDetails;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Deposit rows: item, time, amount.
 */
public class MyDepositListAdapter<T extends RemainDetails> extends RowListAdapter<T> {
    @Override
    protected String[] getTexts(T item) {
        // A money value of 50 shows as "¥50".
        return new String[]{null, item.getTitle(), null, item.getAdded_time(), "¥" + item.getMoney()};
    }
}
