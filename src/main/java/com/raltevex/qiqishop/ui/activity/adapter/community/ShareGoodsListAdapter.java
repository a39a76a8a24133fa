package com.raltevex.qiqishop.ui.activity.adapter.community;

import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.model.entity.home.share.RecomOnePro;

/**
 * Recommended share goods, rows of one column: picture, name, owner, price.
 */
public class ShareGoodsListAdapter extends ShareListAdapter<RecomOnePro> {
    @Override
    protected int getLayout() {
        return R.layout.item_row;
    }
}
