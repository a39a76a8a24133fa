package com.raltevex.qiqishop.ui.activity.adapter.bank;

import com.raltevex.qiqishop.model.entity.home.bank.ReturnLinePro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Return queue rows: entry, time, points.
 */
public class MyReturnListAdapter extends RowListAdapter<ReturnLinePro> {
    @Override
    protected String[] getTexts(ReturnLinePro item) {
        return new String[]{null, item.getTitle(), null, item.getAdded_time(), item.getScore() + "积分"};
    }
}
