package com.raltevex.qiqishop.utils;

import android.app.Dialog;
import android.content.Context;

import com.raltevex.qiqishop.R;

/**
 * Note：微信支付 (declared by the order details screen, never created).
 */
public class WeiXinTryDialog extends Dialog {
    public WeiXinTryDialog(Context context) {
        super(context, R.style.color_dialog);
    }
}
