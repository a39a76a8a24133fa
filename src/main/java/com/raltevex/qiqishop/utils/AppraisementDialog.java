/*
 * Entry dialog for an appraisal value, using the nickname dialog's behaviour with its own layout.
 */
package com.raltevex.qiqishop.utils;

import android.content.Context;

import com.raltevex.qiqishop.R;

/**
 * Note：估价
 */
public class AppraisementDialog extends UpdateNickNameDialog {
    public AppraisementDialog(Context context) {
        super(context, R.layout.view_appraisement);
    }
}
