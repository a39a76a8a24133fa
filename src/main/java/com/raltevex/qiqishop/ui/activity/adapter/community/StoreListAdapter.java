/*
 * Maps any StorePro subtype into the row slots: the name as title, the address as info and the
 * phone in the time slot. Picture and amount stay hidden.
 */
package com.raltevex.qiqishop.ui.activity.adapter.community;

import com.raltevex.qiqishop.model.entity.home.community.StorePro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Store rows: name, address, phone.
 */
public class StoreListAdapter<T extends StorePro> extends RowListAdapter<T> {
    @Override
    protected String[] getTexts(T item) {
        return new String[]{null, item.getName(), item.getAddress(), item.getPhone(), null};
    }
}
