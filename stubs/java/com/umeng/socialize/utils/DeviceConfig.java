/* Stand-in for the Umeng share SDK 6.x (com.umeng.socialize), a small replacement written for this app, not the library's code. */
package com.umeng.socialize.utils;

import android.content.Context;

/**
 * The application context, set by the app at start.
 */
public class DeviceConfig {
    public static Context context;
}
