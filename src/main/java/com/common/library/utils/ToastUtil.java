/*
 * Shows the given text as a short-duration toast on the given context.
 */
package com.common.library.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class ToastUtil {
    public static void TextToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
