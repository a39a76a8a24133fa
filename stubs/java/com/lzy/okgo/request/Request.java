package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Stand-in for OkGo 3's GET/POST request builders: a small replacement written for this app, not the library's code.
 * GET sends the params as query; POST sends upJson's JSON, or the params as a form, multipart when
 * a File is among them.
 */
public class Request<T> {
    private final String mMethod;
    private final String mUrl;
    private Object mTag;
    private JSONObject mJson;
    private HttpParams mParams = new HttpParams();
    private HttpHeaders mHeaders = new HttpHeaders();

    public Request(String method, String url) {
        mMethod = method;
        mUrl = url;
    }

    public Request<T> tag(Object tag) {
        mTag = tag;
        return this;
    }

    public Request<T> upJson(JSONObject json) {
        mJson = json;
        return this;
    }

    public Request<T> params(HttpParams params) {
        if (params != null) {
            // The given params replace any set before, and null keeps them; OkGo's params()
            // instead merges the given entries into the request's own.
            mParams = params;
        }
        return this;
    }

    public Request<T> headers(HttpHeaders headers) {
        // The given headers replace the ones set before, while OkGo's headers() merges them into
        // the request's own headers.
        mHeaders = headers;
        return this;
    }

    public void execute(final StringCallback callback) {
        HttpUrl url = HttpUrl.parse(mUrl);
        // When the api.server system property is set, its scheme, host and port replace those of
        // every request URL; OkGo has no such override.
        String server = System.getProperty("api.server");
        if (server != null && !server.isEmpty()) {
            HttpUrl s = HttpUrl.parse(server);
            url = url.newBuilder().scheme(s.scheme()).host(s.host()).port(s.port()).build();
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(mTag);
        for (Map.Entry<String, String> e : mHeaders.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        if ("GET".equals(mMethod)) {
            HttpUrl.Builder ub = url.newBuilder();
            for (String[] p : params()) {
                ub.addQueryParameter(p[0], p[1]);
            }
            builder.url(ub.build()).get();
        } else {
            builder.url(url).post(body());
        }
        OkGo.getInstance().client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new Response<String>(null), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    String body = response.body().string();
                    deliver(callback, new Response<>(body), response.isSuccessful());
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    private RequestBody body() {
        if (mJson != null) {
            return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), mJson.toString());
        }
        if (mParams.fileParamsMap.isEmpty()) {
            FormBody.Builder fb = new FormBody.Builder();
            for (String[] p : params()) {
                fb.add(p[0], p[1]);
            }
            return fb.build();
        }
        MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] p : params()) {
            mb.addFormDataPart(p[0], p[1]);
        }
        for (Map.Entry<String, File> e : mParams.fileParamsMap.entrySet()) {
            File f = e.getValue();
            String type = URLConnection.guessContentTypeFromName(f.getName());
            mb.addFormDataPart(e.getKey(), f.getName(),
                    RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), f));
        }
        return mb.build();
    }

    private List<String[]> params() {
        List<String[]> pairs = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : mParams.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) {
                pairs.add(new String[]{e.getKey(), v});
            }
        }
        return pairs;
    }

    private static void deliver(final StringCallback callback, final Response<String> response, final boolean ok) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
