package com.raltevex.qiqishop.ui.activity.adapter.shop;

import com.raltevex.qiqishop.model.entity.home.index.CatePro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Category cells of the home and community tabs.
 */
public class ShopItemListAdapter extends RowListAdapter<CatePro> {
    @Override
    protected String[] getTexts(CatePro item) {
        return new String[]{null, item.getName(), null, null, null};
    }
}
