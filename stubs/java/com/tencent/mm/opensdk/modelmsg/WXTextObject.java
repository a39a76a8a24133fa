/* Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), a small replacement written for this app, not the library's code. */
package com.tencent.mm.opensdk.modelmsg;

/**
 * Text content of a shared message.
 */
public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;
}
