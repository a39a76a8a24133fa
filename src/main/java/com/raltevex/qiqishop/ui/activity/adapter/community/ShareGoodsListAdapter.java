package com.raltevex.qiqishop.ui.activity.adapter.community;

import com.raltevex.qiqishop.model.entity.home.share.RecomOnePro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Recommended share goods: picture, name, owner, price.
 */
public class ShareGoodsListAdapter extends RowListAdapter<RecomOnePro> {
    @Override
    protected String[] getTexts(RecomOnePro item) {
        return new String[]{item.getPic(), item.getName(), item.getUname(), null, "¥" + item.getPrice()};
    }
}
