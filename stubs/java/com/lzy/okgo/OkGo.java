package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.Request;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Stand-in for OkGo 3 (com.lzy.okgo): a small replacement written for this app over OkHttp.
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

    public static HttpUrl resolve(String url) {
        HttpUrl u = HttpUrl.parse(url);
        String server = System.getProperty("api.server");
        if (server != null && !server.isEmpty()) {
            HttpUrl s = HttpUrl.parse(server);
            u = u.newBuilder().scheme(s.scheme()).host(s.host()).port(s.port()).build();
        }
        return u;
    }
}
