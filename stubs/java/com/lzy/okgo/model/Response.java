package com.lzy.okgo.model;

/**
 * Stand-in for OkGo 3's Response: a small replacement written for this app, not the library's code.
 * The body is null when no answer came back.
 */
public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
