/*
 * Activity that takes all its share-callback handling from its superclass and adds nothing.
 */
package com.raltevex.qiqishop;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
