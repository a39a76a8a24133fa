/*
 * Receives the WeChat pay result, posts it on the default EventBus as a StateType, then closes.
 */
package com.raltevex.qiqishop.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.raltevex.qiqishop.model.entity.event.StateType;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat pay callback: posts StateType 9999999 when paid (errCode 0), 116 otherwise, then finishes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads the result from the launching intent and calls back onReq or onResp
        // on this activity.
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 posts 9999999; any other code, including a cancelled payment, posts 116.
        EventBus.getDefault().post(new StateType<>(resp.errCode == 0 ? 9999999 : 116));
        // Closes right after posting, so the activity leaves nothing on the back stack.
        finish();
    }
}
