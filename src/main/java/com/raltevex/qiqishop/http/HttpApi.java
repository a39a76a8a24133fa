/*
 * Sends requests to a JSON API through OkGo and turns each reply into calls on an HttpCallBack.
 * Each public method follows the same steps: it reads the stored user and adds its token as a
 * "token" header, then checks connectivity, and then either queues the request tagged with the
 * context or reports the missing network at once. A reply must be a JSON object with an integer
 * "code". A 200 reply with "data" is parsed by fastjson into one BaseBean or a list, as chosen by
 * isData. Any other code shows the server's "msg" and reaches onErrorCode, and code 3 first runs
 * getLogin. The reply-handling callbacks are the same in every method; only the way the request is
 * built differs.
 */
package com.raltevex.qiqishop.http;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.common.library.base.BaseBean;
import com.common.library.utils.FileCache;
import com.common.library.utils.NetworkHelper;
import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.base.BaseRequestBean;
import com.raltevex.qiqishop.model.entity.event.StateType;
import com.raltevex.qiqishop.model.entity.user.UserPro;
import com.raltevex.qiqishop.ui.activity.user.LoginActivity;
import com.raltevex.qiqishop.utils.UserDataUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * http请求封装 api
 */
public class HttpApi {
    /**
     * @param context      上下文
     * @param url          请求的url
     * @param params       请求的参数
     * @param type         存放数据的类型
     * @param isData       是将结果解析成实体还是列表
     * @param httpCallBack 回调返回数据
     */
    public static void httpPost(final Context context, String url, HashMap<String, String> params, final Type type, final boolean isData, final HttpCallBack httpCallBack) {
        // A missing user and a user with a null token are handled alike: the request is sent with
        // no "token" header.
        UserPro userPro = UserDataUtil.getUser(context);
        HttpHeaders headers = new HttpHeaders();
        if (userPro != null) {
            if (userPro.getToken() != null) {
                headers.put("token", userPro.getToken());
            }
        }

        // Connectivity is checked before anything is built. When offline, nothing is sent and the
        // callback gets onFinished and then onNetWorkError, in that order, followed by a toast.
        if (NetworkHelper.isNetworkConnected(context)) {
            // Each map entry becomes a string field of the JSON body, so {page=1} is sent as
            // {"page":"1"}.
            JSONObject jsonObject = new JSONObject(params);
            // Tagging the request with the context groups it under that context, which OkGo's
            // cancel-by-tag can use.
            OkGo.<String>post(url).tag(context)
                    .upJson(jsonObject)//使用 RequestBody 上传
                    .headers(headers)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // A null body becomes "", which the JSONObject constructor rejects.
                            // The catch below swallows that, so the caller only sees onFinished.
                            String result = response.body() == null ? "" : response.body();
                            try {
                                JSONObject obj = new JSONObject(result);
                                // getInt throws when "code" is missing or not numeric. That
                                // exception only prints a stack trace, so neither onSuccess nor
                                // onErrorCode is called.
                                int code = obj.getInt("code");
                                if (code == 200) {
                                    // A 200 reply without "data" also reaches neither onSuccess
                                    // nor onErrorCode; the caller learns only that the request
                                    // finished.
                                    if (obj.has("data")) {
                                        // getString gives the data value as text, so a nested
                                        // object or array comes back as JSON text that fastjson
                                        // then parses against type.
                                        String str = obj.getString("data");
                                        if (isData) {
                                            // With isData true, type must describe a single bean.
                                            // A type whose result is not a BaseBean fails the
                                            // assignment here and ends in the catch. The raw data
                                            // text is passed along with the parsed bean.
                                            BaseBean items = JSON.parseObject(str, type);
                                            httpCallBack.onSuccess(obj.getString("data"), items);
                                        } else {
                                            // With isData false, type must describe a list, such
                                            // as a List of a BaseBean subclass, and the list is
                                            // handed over with the same raw text.
                                            List<BaseBean> data = JSON.parseObject(str, type);
                                            httpCallBack.onSuccess(obj.getString("data"), data);
                                        }
                                    }
                                } else {
                                    // 3: 未登录，跳转登录页
                                    if (code == 3) {
                                        // getLogin runs before the message is read and before
                                        // onErrorCode, so the login screen opens and the cached
                                        // login data is removed even if the steps below fail.
                                        getLogin(context);
                                    }
                                    //Toast提示是由后台给出的
                                    String msg = obj.getString("msg");
                                    if (!TextUtils.isEmpty(msg)) {
                                        ToastUtil.TextToast(context, msg);
                                    }
                                    // Example: {"code":500,"msg":"x"} shows the toast "x" and then
                                    // calls onErrorCode(500, "x").
                                    httpCallBack.onErrorCode(code, msg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFinish() {
                            // OkGo calls onFinish after onSuccess or onError, so onFinished
                            // reaches the caller once for each request actually sent, whatever its
                            // outcome.
                            super.onFinish();
                            httpCallBack.onFinished();
                        }

                        // onErrorCode gets the error body's integer "code", or -1 when the body
                        // is not JSON with one, such as after a timeout with no body.
                        @Override
                        public void onError(Response<String> response) {
                            String result = response.body() == null ? "" : response.body();
                            try {
                                JSONObject obj = new JSONObject(result);
                                int code = obj.getInt("code");
                                // onErrorCode always comes before onFailure, in both the parsed
                                // and the -1 branch.
                                httpCallBack.onErrorCode(code, "数据获取失败");
                                httpCallBack.onFailure();
                            } catch (Exception e) {
                                httpCallBack.onErrorCode(-1, "数据获取失败");
                                httpCallBack.onFailure();
                            }
                        }
                    });
        } else {
            // Here onFinished is called directly, because no OkGo request exists to trigger
            // onFinish.
            httpCallBack.onFinished();
            httpCallBack.onNetWorkError();
            ToastUtil.TextToast(context, "请检查网络连接");
        }
    }

    /**
     * @param context      上下文
     * @param url          请求的url
     * @param params       请求的参数
     * @param type         存放数据的类型
     * @param isData       是将结果解析成实体还是列表
     * @param httpCallBack 回调返回数据
     */
    public static void httpPost(final Context context, String url, BaseRequestBean params, final Type type, final boolean isData, final HttpCallBack httpCallBack) {
        // Same token handling as the map version: a null user or a null token means no header.
        UserPro userPro = UserDataUtil.getUser(context);
        HttpHeaders headers = new HttpHeaders();
        if (userPro != null) {
            if (userPro.getToken() != null) {
                headers.put("token", userPro.getToken());
            }
        }
        // fastjson serialises the bean to a JSON string. That string is then re-read with org.json
        // into the JSONObject form that upJson takes. Field names in the body therefore follow
        // fastjson's naming of the bean's properties.
        String s = JSON.toJSONString(params);
        // The bean is serialised even when offline, but it is used only on the connected branch.
        if (NetworkHelper.isNetworkConnected(context)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(s);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sending, tagging and headers match the map version; only the body's source differs.
            OkGo.<String>post(url).tag(context)
                    .upJson(jsonObject)//使用 RequestBody 上传
                    .headers(headers)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // As above, a null or non-JSON body is swallowed by the catch and
                            // leaves only onFinished.
                            String result = response.body() == null ? "" : response.body();
                            try {
                                JSONObject obj = new JSONObject(result);
                                int code = obj.getInt("code");
                                // Success requires exactly 200. Other codes, including 3, go to
                                // the error branch below.
                                if (code == 200) {
                                    if (obj.has("data")) {
                                        String str = obj.getString("data");
                                        // isData picks single-bean or list parsing, exactly as in
                                        // the map version.
                                        if (isData) {
                                            BaseBean items = JSON.parseObject(str, type);
                                            httpCallBack.onSuccess(obj.getString("data"), items);
                                        } else {
                                            List<BaseBean> data = JSON.parseObject(str, type);
                                            httpCallBack.onSuccess(obj.getString("data"), data);
                                        }
                                    }
                                } else {
                                    // 3: 未登录，跳转登录页
                                    if (code == 3) {
                                        // Login redirect and cache removal happen before the
                                        // message toast and onErrorCode.
                                        getLogin(context);
                                    }
                                    //Toast提示是由后台给出的
                                    String msg = obj.getString("msg");
                                    if (!TextUtils.isEmpty(msg)) {
                                        ToastUtil.TextToast(context, msg);
                                    }
                                    // The message reported is the server's "msg", which may be
                                    // empty; only a non-empty one is toasted.
                                    httpCallBack.onErrorCode(code, msg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFinish() {
                            // onFinished follows the success or error handling for every sent
                            // request.
                            super.onFinish();
                            httpCallBack.onFinished();
                        }

                        // As above, an error body without a "code" is reported with -1.
                        @Override
                        public void onError(Response<String> response) {
                            String result = response.body() == null ? "" : response.body();
                            try {
                                JSONObject obj = new JSONObject(result);
                                int code = obj.getInt("code");
                                // onErrorCode is called first, then onFailure.
                                httpCallBack.onErrorCode(code, "数据获取失败");
                                httpCallBack.onFailure();
                            } catch (Exception e) {
                                httpCallBack.onErrorCode(-1, "数据获取失败");
                                httpCallBack.onFailure();
                            }
                        }
                    });
        } else {
            // Offline order: onFinished, onNetWorkError, then the toast.
            httpCallBack.onFinished();
            httpCallBack.onNetWorkError();
            ToastUtil.TextToast(context, "请检查网络连接");
        }
    }

    /**
     * @param context      上下文
     * @param url          请求的url
     * @param params       请求的参数
     * @param type         存放数据的类型
     * @param isData       是将结果解析成实体还是列表
     * @param httpCallBack 回调返回数据
     */
    public static void httpFormPost(final Context context, String url, HttpParams params, final Type type, final boolean isData, final HttpCallBack httpCallBack) {
        // The token header is built the same way as in the JSON variants.
        UserPro userPro = UserDataUtil.getUser(context);
        HttpHeaders headers = new HttpHeaders();
        if (userPro != null) {
            if (userPro.getToken() != null) {
                headers.put("token", userPro.getToken());
            }
        }

        if (NetworkHelper.isNetworkConnected(context)) {
            // The params are sent as form fields instead of a JSON body; the tag and headers are
            // the same as in the JSON variants.
            OkGo.<String>post(url).tag(context).params(params).headers(headers).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result = response.body() == null ? "" : response.body();
                    try {
                        JSONObject obj = new JSONObject(result);
                        int code = obj.getInt("code");
                        // Reply handling matches the JSON variants: 200 means success, and
                        // anything else shows "msg" and calls onErrorCode.
                        if (code == 200) {
                            if (obj.has("data")) {
                                String str = obj.getString("data");
                                if (isData) {
                                    // The single-bean result is passed with its raw data text; a
                                    // mismatched type ends in the catch.
                                    BaseBean items = JSON.parseObject(str, type);
                                    httpCallBack.onSuccess(obj.getString("data"), items);
                                } else {
                                    List<BaseBean> data = JSON.parseObject(str, type);
                                    httpCallBack.onSuccess(obj.getString("data"), data);
                                }
                            }
                        } else {
                            // 3: 未登录，跳转登录页
                            if (code == 3) {
                                // Code 3 starts login before the error is reported to the caller.
                                getLogin(context);
                            }
                            //Toast提示是由后台给出的
                            String msg = obj.getString("msg");
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtil.TextToast(context, msg);
                            }
                            // Reached only when "msg" is present; otherwise the exception skips
                            // this call.
                            httpCallBack.onErrorCode(code, msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Runs after success or error, so callers can clear loading state here.
                    httpCallBack.onFinished();
                }

                @Override
                public void onError(Response<String> response) {
                    // An error body without an integer "code" is reported with -1.
                    String result = response.body() == null ? "" : response.body();
                    try {
                        JSONObject obj = new JSONObject(result);
                        int code = obj.getInt("code");
                        // Example: an error body {"code":401} gives onErrorCode(401, "数据获取失败") and
                        // then onFailure.
                        httpCallBack.onErrorCode(code, "数据获取失败");
                        httpCallBack.onFailure();
                    } catch (Exception e) {
                        httpCallBack.onErrorCode(-1, "数据获取失败");
                        httpCallBack.onFailure();
                    }
                }
            });
        } else {
            // Offline: onFinished, then onNetWorkError, then the toast, with no request sent.
            httpCallBack.onFinished();
            httpCallBack.onNetWorkError();
            ToastUtil.TextToast(context, "请检查网络连接");
        }
    }

    /**
     * @param context      上下文
     * @param url          请求的url
     * @param params       请求的参数
     * @param type         存放数据的类型
     * @param isData       是将结果解析成实体还是列表
     * @param httpCallBack 回调返回数据
     */
    public static void httpGet(final Context context, String url, HttpParams params, final Type type, final boolean isData, final HttpCallBack httpCallBack) {
        // Same token header as the POST variants.
        UserPro userPro = UserDataUtil.getUser(context);
        HttpHeaders headers = new HttpHeaders();
        if (userPro != null) {
            if (userPro.getToken() != null) {
                headers.put("token", userPro.getToken());
            }
        }

        if (NetworkHelper.isNetworkConnected(context)) {
            // For a GET, OkGo appends the params to the URL as query parameters.
            OkGo.<String>get(url).tag(context).params(params).headers(headers).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result = response.body() == null ? "" : response.body();
                    try {
                        JSONObject obj = new JSONObject(result);
                        int code = obj.getInt("code");
                        // The same code-200 rule applies. A missing "data" yields no success
                        // callback.
                        if (code == 200) {
                            if (obj.has("data")) {
                                String str = obj.getString("data");
                                if (isData) {
                                    BaseBean items = JSON.parseObject(str, type);
                                    httpCallBack.onSuccess(obj.getString("data"), items);
                                } else {
                                    // With isData false, type must be a list type.
                                    List<BaseBean> data = JSON.parseObject(str, type);
                                    httpCallBack.onSuccess(obj.getString("data"), data);
                                }
                            }
                        } else {
                            // 3: 未登录，跳转登录页
                            if (code == 3) {
                                // Login redirect first, then the "msg" toast and onErrorCode.
                                getLogin(context);
                            }
                            //Toast提示是由后台给出的
                            String msg = obj.getString("msg");
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtil.TextToast(context, msg);
                            }
                            httpCallBack.onErrorCode(code, msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // onFinished is called once per sent GET, after onSuccess or onError.
                    httpCallBack.onFinished();
                }

                @Override
                public void onError(Response<String> response) {
                    // An error body without an integer "code" is reported with -1.
                    String result = response.body() == null ? "" : response.body();
                    try {
                        JSONObject obj = new JSONObject(result);
                        int code = obj.getInt("code");
                        // onErrorCode is followed by onFailure, here as in every other variant.
                        httpCallBack.onErrorCode(code, "数据获取失败");
                        httpCallBack.onFailure();
                    } catch (Exception e) {
                        httpCallBack.onErrorCode(-1, "数据获取失败");
                        httpCallBack.onFailure();
                    }
                }
            });
        } else {
            // Offline handling is the same as the other variants.
            httpCallBack.onFinished();
            httpCallBack.onNetWorkError();
            ToastUtil.TextToast(context, "请检查网络连接");
        }
    }

    /**
     * Opens LoginActivity from the given context, posts a StateType carrying 2 on the default
     * EventBus, and removes the "LOGIN_USER_DATA" entry from FileCache. It is called only when a
     * reply has code 3.
     */
    private static void getLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        // Every subscriber to StateType on the default bus receives this event.
        EventBus.getDefault().post(new StateType<>(2));
        // The cache entry is removed after the activity start and the event post, so subscribers
        // run while the entry still exists, as posting is synchronous by default.
        FileCache.get(context).remove("LOGIN_USER_DATA");
    }
}
