/* Stand-in for the 360 app store update SDK (com.qihoo.appstore.common.updatesdk.lib), a small replacement written for this app, not the library's code. */
package com.qihoo.appstore.common.updatesdk.lib;

import android.content.Context;

/**
 * No app store: never finds an update and does nothing.
 */
public class UpdateHelper {
    private static final UpdateHelper INSTANCE = new UpdateHelper();

    public static UpdateHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, int color) {
    }

    public void autoUpdate(String packageName, boolean isSilent, long delay) {
    }
}
