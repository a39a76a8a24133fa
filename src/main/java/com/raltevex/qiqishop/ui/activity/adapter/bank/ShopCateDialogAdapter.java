package com.raltevex.qiqishop.ui.activity.adapter.bank;

import android.content.Context;

import com.raltevex.qiqishop.model.entity.home.index.CatePro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Category rows of ShopCateDialog; the chosen one (isSelect) is highlighted.
 */
public class ShopCateDialogAdapter extends RowListAdapter<CatePro> {
    public ShopCateDialogAdapter(Context context) {
    }

    @Override
    protected String[] getTexts(CatePro item) {
        return new String[]{null, item.getName(), null, null, null};
    }

    @Override
    protected boolean isSelected(CatePro item) {
        return item.isSelect();
    }
}
