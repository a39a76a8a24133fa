package com.raltevex.qiqishop.ui.activity.adapter;

import com.raltevex.qiqishop.model.entity.home.index.CatePro;
import com.raltevex.qiqishop.ui.activity.adapter.shop.ShopItemListAdapter;

/**
 * Category cells of the category popup; the chosen one (isShow) is highlighted.
 */
public class MenuGoodsTypeListAdapter extends ShopItemListAdapter {
    @Override
    protected boolean isSelected(CatePro item) {
        return item.isShow();
    }
}
