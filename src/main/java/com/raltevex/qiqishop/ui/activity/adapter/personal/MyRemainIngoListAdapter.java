/*
 * Maps each balance movement to row strings with no picture or extra text: the title, the added
 * time and the amount.
 */
package com.raltevex.qiqishop.ui.activity.adapter.personal;

import com.raltevex.qiqishop.model.entity.home.personal.RemainDetails;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Balance movements: kind, time, signed amount.
 */
public class MyRemainIngoListAdapter extends RowListAdapter<RemainDetails> {
    @Override
    protected String[] getTexts(RemainDetails item) {
        // The amount is used as given, so a value of -20 shows "-20元" and the sign comes from the
        // data.
        return new String[]{null, item.getTitle(), null, item.getAdded_time(), item.getMoney() + "元"};
    }
}
