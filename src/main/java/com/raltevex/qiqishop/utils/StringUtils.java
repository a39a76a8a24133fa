/*
 * Reports whether the Weibo, WeChat or QQ client is installed, by asking the package manager for
 * each app's package name.
 */
package com.raltevex.qiqishop.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks whether the share clients are installed.
 */
public class StringUtils {
    public static boolean isWEIBOClientAvailable(Context context) {
        return isInstalled(context, "com.sina.weibo");
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent; flags 0 asks for no
     * extra details, since only presence matters.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
