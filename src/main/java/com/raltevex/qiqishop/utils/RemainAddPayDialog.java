/*
 * Reuses the shopping-cart pay dialog for topping up the balance, hiding the balance payment
 * option.
 */
package com.raltevex.qiqishop.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.raltevex.qiqishop.R;

/**
 * Note：余额充值的支付方式: the order pay sheet without paying from the balance.
 */
public class RemainAddPayDialog extends ShoppingCarPayDialog {
    public RemainAddPayDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, since tv_mAmount only exists once the parent has set the
        // layout.
        findViewById(R.id.tv_mAmount).setVisibility(View.GONE);
    }
}
