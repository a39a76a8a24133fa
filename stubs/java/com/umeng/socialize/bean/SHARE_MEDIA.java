/* Stand-in for the Umeng share SDK 6.x (com.umeng.socialize), a small replacement written for this app, not the library's code. */
package com.umeng.socialize.bean;

/**
 * Share targets.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
