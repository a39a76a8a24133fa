/*
 * Registers app credentials with Umeng's PlatformConfig for WeChat, Sina Weibo (along with its
 * callback URL) and QQ Zone.
 */
package com.raltevex.qiqishop.utils;

import com.umeng.socialize.PlatformConfig;

public class PlatformConfigUitl {

    public static void init() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com/sina2/callback");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }
}
