/* Stand-in for the Umeng share SDK 6.x (com.umeng.socialize), a small replacement written for this app, not the library's code. */
package com.umeng.socialize.media;

import android.content.Context;

/**
 * A share thumbnail (URL or resource); nothing is shared, so nothing is kept.
 */
public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
