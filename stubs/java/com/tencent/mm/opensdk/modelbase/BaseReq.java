/* Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), a small replacement written for this app, not the library's code. */
package com.tencent.mm.opensdk.modelbase;

/**
 * A request sent to WeChat.
 */
public class BaseReq {
    public String transaction;
}
