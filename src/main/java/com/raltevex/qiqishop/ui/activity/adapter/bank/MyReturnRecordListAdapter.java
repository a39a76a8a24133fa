package com.raltevex.qiqishop.ui.activity.adapter.bank;

import com.raltevex.qiqishop.model.entity.home.bank.ReturnRecordPro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Return record rows: entry, time, points.
 */
public class MyReturnRecordListAdapter extends RowListAdapter<ReturnRecordPro> {
    @Override
    protected String[] getTexts(ReturnRecordPro item) {
        return new String[]{null, item.getTitle(), null, item.getAdded_time(), item.getScore() + "积分"};
    }
}
