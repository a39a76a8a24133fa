/* Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), a small replacement written for this app, not the library's code. */
package com.tencent.mm.opensdk.modelmsg;

/**
 * A shared message.
 */
public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
