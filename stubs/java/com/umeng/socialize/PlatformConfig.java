/* Stand-in for the Umeng share SDK 6.x (com.umeng.socialize), a small replacement written for this app, not the library's code. */
package com.umeng.socialize;

/**
 * Platform keys; nothing is shared, so nothing is kept.
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
