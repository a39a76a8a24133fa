/*
 * Entry dialog for the user's city, with its own layout on the nickname dialog.
 */
package com.raltevex.qiqishop.utils;

import android.content.Context;

import com.raltevex.qiqishop.R;

/**
 * Note：所在城市
 */
public class UpdateCityDialog extends UpdateNickNameDialog {
    public UpdateCityDialog(Context context) {
        super(context, R.layout.view_city);
    }
}
