/*
 * Fills every row slot except the amount from the referred user: the avatar loads as the picture,
 * the level shows on the info line, and the amount view hides.
 */
package com.raltevex.qiqishop.ui.activity.adapter.bank;

import com.raltevex.qiqishop.model.entity.home.bank.RecommendListPro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Referred users: avatar, name, level, join time.
 */
public class RecommendRecordListAdapter extends RowListAdapter<RecommendListPro> {
    @Override
    protected String[] getTexts(RecommendListPro item) {
        return new String[]{item.getAvatar(), item.getName(), item.getLevel(), item.getAdded_time(), null};
    }
}
