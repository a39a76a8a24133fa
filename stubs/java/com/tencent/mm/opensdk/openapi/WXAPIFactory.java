/* Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), a small replacement written for this app, not the library's code.
   No WeChat: sendReq of a PayReq starts the app's <package>.wxapi.WXPayEntryActivity with an unpaid answer
   (PayResp errCode -2, user cancelled); only tests set the public static sPayErrCode (e.g. 0) to answer paid.
   Other requests (share) do nothing. */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Makes the IWXAPI stand-in.
 */
public class WXAPIFactory {
    public static int sPayErrCode = -2;
    private static final String EXTRA_PAY_ERR_CODE = "_wxapi_payresp_errcode";

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (req instanceof PayReq) {
                    Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
                    intent.putExtra(EXTRA_PAY_ERR_CODE, sPayErrCode);
                    context.startActivity(intent);
                }
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_PAY_ERR_CODE)) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(EXTRA_PAY_ERR_CODE, -2);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
