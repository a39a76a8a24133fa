/* Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), a small replacement written for this app, not the library's code.
   Nothing is paid: payV2 answers "user cancelled" (resultStatus "6001"). Only tests set the public statics
   sResultStatus / sResult (e.g. "9000" and a result string) to make it answer paid. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers payV2 with sResultStatus and sResult.
 */
public class PayTask {
    public static String sResultStatus = "6001";
    public static String sResult = "";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", sResultStatus);
        result.put("result", sResult);
        return result;
    }
}
