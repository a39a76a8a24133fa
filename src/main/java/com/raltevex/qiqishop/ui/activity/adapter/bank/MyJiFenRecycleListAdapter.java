/*
 * Maps any JiFenPro subtype into the row slots with no picture or info line. The score gets 积分
 * appended, so 10 shows as "10积分".
 */
package com.raltevex.qiqishop.ui.activity.adapter.bank;

import com.raltevex.qiqishop.model.entity.home.bank.JiFenPro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Points log rows: reason, time, points.
 */
public class MyJiFenRecycleListAdapter<T extends JiFenPro> extends RowListAdapter<T> {
    @Override
    protected String[] getTexts(T item) {
        return new String[]{null, item.getTitle(), null, item.getAdded_time(), item.getScore() + "积分"};
    }
}
