/*
 * Maps each posted rent item to row strings: picture, name, no extra text, added time, and the
 * price per day.
 */
package com.raltevex.qiqishop.ui.activity.adapter.personal;

import com.raltevex.qiqishop.model.entity.home.personal.PostRentPro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * My posted rent goods: picture, name, time, daily price.
 */
public class MyPostRentListAdapter extends RowListAdapter<PostRentPro> {
    @Override
    protected String[] getTexts(PostRentPro item) {
        // A price of 30 gives "¥30/天", so the amount always reads as a daily rate.
        return new String[]{item.getPic(), item.getName(), null, item.getAdded_time(), "¥" + item.getPrice() + "/天"};
    }
}
