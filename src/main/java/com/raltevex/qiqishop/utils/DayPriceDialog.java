/*
 * Entry dialog for a daily rent price, with its own layout on the nickname dialog.
 */
package com.raltevex.qiqishop.utils;

import android.content.Context;

import com.raltevex.qiqishop.R;

/**
 * Note：日租价格
 */
public class DayPriceDialog extends UpdateNickNameDialog {
    public DayPriceDialog(Context context) {
        super(context, R.layout.view_day_price);
    }
}
