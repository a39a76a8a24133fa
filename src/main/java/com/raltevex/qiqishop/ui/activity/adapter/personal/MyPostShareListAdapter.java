/*
 * Maps each posted share item to row strings: picture, name, no extra text, added time, and the
 * valuation.
 */
package com.raltevex.qiqishop.ui.activity.adapter.personal;

import com.raltevex.qiqishop.model.entity.home.personal.PostSharePro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * My posted share goods: picture, name, time, valuation.
 */
public class MyPostShareListAdapter extends RowListAdapter<PostSharePro> {
    @Override
    protected String[] getTexts(PostSharePro item) {
        // Same layout as the rent list but without the per-day suffix, so a price of 30 shows
        // "¥30".
        return new String[]{item.getPic(), item.getName(), null, item.getAdded_time(), "¥" + item.getPrice()};
    }
}
