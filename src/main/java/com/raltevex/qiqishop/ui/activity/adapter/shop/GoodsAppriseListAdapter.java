/*
 * Maps each review to row strings: the reviewer's avatar and name, the review text, its time and a
 * string of stars.
 */
package com.raltevex.qiqishop.ui.activity.adapter.shop;

import android.content.Context;

import com.raltevex.qiqishop.model.entity.home.goods.AppriseItem;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Reviews of goods or stores: reviewer's avatar and name, text, time, stars.
 */
public class GoodsAppriseListAdapter extends RowListAdapter<AppriseItem> {
    /**
     * The context is not used.
     */
    public GoodsAppriseListAdapter(Context context) {
    }

    @Override
    protected String[] getTexts(AppriseItem item) {
        StringBuilder stars = new StringBuilder();
        // One ★ per point of discripe, so 4 gives "★★★★"; 0 or less gives an empty string.
        for (int i = 0; i < item.getDiscripe(); i++) {
            stars.append('★');
        }
        return new String[]{item.getAvatar(), item.getName(), item.getContent(), item.getAdded_time(), stars.toString()};
    }
}
