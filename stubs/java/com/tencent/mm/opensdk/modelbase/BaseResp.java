/* Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), a small replacement written for this app, not the library's code. */
package com.tencent.mm.opensdk.modelbase;

/**
 * WeChat's answer: errCode 0 done, -2 cancelled by the user.
 */
public class BaseResp {
    public int errCode;
}
