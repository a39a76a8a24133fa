package com.raltevex.qiqishop.ui.activity.adapter.personal;

import com.raltevex.qiqishop.model.entity.home.personal.RemainAddPro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Top-up log rows: pay method and state, time, amount.
 */
public class RemainAddListAdapter extends RowListAdapter<RemainAddPro> {
    @Override
    protected String[] getTexts(RemainAddPro item) {
        return new String[]{null, item.getTitle(), null, item.getAdded_time(), "¥" + item.getMoney()};
    }
}
