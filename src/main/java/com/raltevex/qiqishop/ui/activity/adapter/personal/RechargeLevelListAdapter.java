/*
 * Maps each VIP level into RowListAdapter's row without a picture, and tints the chosen level.
 */
package com.raltevex.qiqishop.ui.activity.adapter.personal;

import com.raltevex.qiqishop.model.entity.home.bank.LevelPro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * VIP levels to pay for; the chosen one (is_select) is highlighted.
 */
public class RechargeLevelListAdapter extends RowListAdapter<LevelPro> {
    @Override
    protected String[] getTexts(LevelPro item) {
        // The null slots hide the picture and time views; a score of 100 shows "赠送100积分" in the
        // info view.
        return new String[]{null, item.getLevelname(), "赠送" + item.getScore() + "积分", null, "¥" + item.getMoney()};
    }

    @Override
    protected boolean isSelected(LevelPro item) {
        return item.is_select();
    }
}
