/*
 * Entry dialog for a stock quantity, with its own layout on the nickname dialog.
 */
package com.raltevex.qiqishop.utils;

import android.content.Context;

import com.raltevex.qiqishop.R;

/**
 * Note：库存数量
 */
public class ShopGoodsNumDialog extends UpdateNickNameDialog {
    public ShopGoodsNumDialog(Context context) {
        super(context, R.layout.view_shop_goods_num);
    }
}
