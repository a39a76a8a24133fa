package com.raltevex.qiqishop.ui.activity.adapter.bank;

import android.content.Context;

import com.raltevex.qiqishop.model.entity.home.index.CatePro;
import com.raltevex.qiqishop.ui.activity.adapter.shop.ShopItemListAdapter;

/**
 * Category rows of ShopCateDialog; the chosen one (isSelect) is highlighted.
 */
public class ShopCateDialogAdapter extends ShopItemListAdapter {
    public ShopCateDialogAdapter(Context context) {
    }

    @Override
    protected boolean isSelected(CatePro item) {
        return item.isSelect();
    }
}
