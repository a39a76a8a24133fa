package com.raltevex.qiqishop.ui.activity.adapter.bank;

import com.raltevex.qiqishop.model.entity.home.bank.PromotionPro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Promotion income rows: source, time, share coins.
 */
public class MyPromotionListAdapter extends RowListAdapter<PromotionPro> {
    @Override
    protected String[] getTexts(PromotionPro item) {
        return new String[]{null, item.getTitle(), null, item.getAdded_time(), item.getSharecoin() + "分享币"};
    }
}
