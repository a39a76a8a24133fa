/* Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), a small replacement written for this app, not the library's code. */
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

/**
 * Image content of a shared message (nothing is shared, so the bitmap is not kept).
 */
public class WXImageObject implements WXMediaMessage.IMediaObject {

    public WXImageObject(Bitmap bitmap) {
    }
}
