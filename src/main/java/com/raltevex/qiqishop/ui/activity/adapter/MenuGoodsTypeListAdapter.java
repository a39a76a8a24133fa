package com.raltevex.qiqishop.ui.activity.adapter;

import com.raltevex.qiqishop.model.entity.home.index.CatePro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Category cells of the category popup; the chosen one (isShow) is highlighted.
 */
public class MenuGoodsTypeListAdapter extends RowListAdapter<CatePro> {
    @Override
    protected String[] getTexts(CatePro item) {
        return new String[]{null, item.getName(), null, null, null};
    }

    @Override
    protected boolean isSelected(CatePro item) {
        return item.isShow();
    }
}
