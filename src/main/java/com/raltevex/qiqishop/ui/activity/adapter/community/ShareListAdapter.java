package com.raltevex.qiqishop.ui.activity.adapter.community;

import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.model.entity.home.community.ShareGoods;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Share or rent goods cells of the two-column grids: picture, name, owner, price.
 */
public class ShareListAdapter<T extends ShareGoods> extends RowListAdapter<T> {
    @Override
    protected String[] getTexts(T item) {
        return new String[]{item.getPic(), item.getName(), item.getUname(), null, "¥" + item.getPrice()};
    }

    @Override
    protected int getLayout() {
        return R.layout.item_grid;
    }
}
