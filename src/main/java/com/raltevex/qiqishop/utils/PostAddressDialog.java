/*
 * Entry dialog for a posting address, using the nickname dialog's confirm-and-report behaviour.
 */
package com.raltevex.qiqishop.utils;

import android.content.Context;

import com.raltevex.qiqishop.R;

/**
 * Note：发布地址
 */
public class PostAddressDialog extends UpdateNickNameDialog {
    public PostAddressDialog(Context context) {
        super(context, R.layout.view_post_address);
    }
}
