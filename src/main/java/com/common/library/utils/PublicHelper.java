package com.common.library.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Phone helpers.
 */
public class PublicHelper {
    /**
     * Opens the dialer with the number filled in.
     */
    public static void callTel(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
