package com.raltevex.qiqishop.utils;

import android.content.Context;

/**
 * Note：立即购买 (the add-to-cart sheet; created by the goods details screen, never shown).
 */
public class BuyGoodsDetailsDialog extends AddShoppingCarDialog {
    public BuyGoodsDetailsDialog(Context context) {
        super(context, 0);
    }
}
