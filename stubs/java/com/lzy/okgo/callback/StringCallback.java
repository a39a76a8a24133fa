package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Stand-in for OkGo 3's StringCallback: a small replacement written for this app, not the library's code.
 * Called on the main thread: onSuccess for a 2xx answer, onError otherwise, then onFinish.
 */
public abstract class StringCallback {
    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
    }

    public void onFinish() {
    }
}
