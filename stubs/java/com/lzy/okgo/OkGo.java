package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.Request;

import okhttp3.OkHttpClient;

/**
 * Stand-in for OkGo 3 (com.lzy.okgo): a small replacement written for this app over OkHttp, not the library's code.
 * When the system property "api.server" is set, every request goes to that scheme, host and port.
 */
public class OkGo {
    private static OkGo sInstance;
    public final OkHttpClient client = new OkHttpClient();

    public static synchronized OkGo getInstance() {
        if (sInstance == null) {
            sInstance = new OkGo();
        }
        return sInstance;
    }

    public OkGo init(Application app) {
        return this;
    }

    public static <T> Request<T> get(String url) {
        return new Request<>("GET", url);
    }

    public static <T> Request<T> post(String url) {
        return new Request<>("POST", url);
    }
}
