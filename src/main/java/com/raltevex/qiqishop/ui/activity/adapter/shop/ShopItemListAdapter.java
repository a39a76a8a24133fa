package com.raltevex.qiqishop.ui.activity.adapter.shop;

import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.model.entity.home.index.CatePro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Category cells of the home and community tabs' strips: picture above the name.
 */
public class ShopItemListAdapter extends RowListAdapter<CatePro> {
    @Override
    protected String[] getTexts(CatePro item) {
        return new String[]{item.getPic(), item.getName(), null, null, null};
    }

    @Override
    protected int getLayout() {
        return R.layout.item_cate;
    }
}
