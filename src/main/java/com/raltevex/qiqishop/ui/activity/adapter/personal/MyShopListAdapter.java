package com.raltevex.qiqishop.ui.activity.adapter.personal;

import com.raltevex.qiqishop.model.entity.home.community.ShopPro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * My alliance shops: name, address, phone.
 */
public class MyShopListAdapter extends RowListAdapter<ShopPro> {
    @Override
    protected String[] getTexts(ShopPro item) {
        return new String[]{null, item.getName(), item.getAddress(), item.getPhone(), null};
    }
}
