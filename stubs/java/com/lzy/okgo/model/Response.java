package com.lzy.okgo.model;

/**
 * Stand-in for OkGo 3's Response: a small replacement written for this app. code is -1 when no
 * answer came back.
 */
public class Response<T> {
    private final int code;
    private final T body;

    public Response(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }
}
