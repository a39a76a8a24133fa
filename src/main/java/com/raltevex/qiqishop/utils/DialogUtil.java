package com.raltevex.qiqishop.utils;

import android.content.Context;

/**
 * The app's loading dialog; delegates to the common library's DialogUtil.
 */
public class DialogUtil {
    public static void ShowDialogLiading(Context context, boolean iscanceled) {
        com.common.library.utils.DialogUtil.ShowDialogLiading(context, iscanceled);
    }

    public static void DismissDialogLiading() {
        com.common.library.utils.DialogUtil.DismissDialogLiading();
    }
}
