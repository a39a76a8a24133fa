package com.raltevex.qiqishop.ui.activity.adapter.personal;

import com.raltevex.qiqishop.model.entity.home.community.ShopPro;
import com.raltevex.qiqishop.ui.activity.adapter.community.StoreListAdapter;

/**
 * My alliance shops: name, address, phone.
 */
public class MyShopListAdapter extends StoreListAdapter<ShopPro> {
}
