package com.raltevex.qiqishop.ui.activity.adapter.personal;

import com.raltevex.qiqishop.model.entity.home.share.AttendSharePro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Order rows (share or rent orders I joined, my shop's share orders): picture, goods, status, time, total.
 */
public class MyAttendShareListAdapter<T extends AttendSharePro> extends RowListAdapter<T> {
    @Override
    protected String[] getTexts(T item) {
        return new String[]{item.getPic(), item.getName(), item.getStatus(), item.getAdded_time(), "¥" + item.getResult_price()};
    }
}
