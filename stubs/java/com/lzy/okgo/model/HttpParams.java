package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Stand-in for OkGo 3's HttpParams: a small replacement written for this app, not the library's code.
 * A value replaces the key's earlier values unless isReplace is false; File values make the request
 * multipart.
 */
public class HttpParams {
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value, boolean... isReplace) {
        List<String> list = urlParamsMap.get(key);
        if (list == null || isReplace.length == 0 || isReplace[0]) {
            list = new ArrayList<>();
            urlParamsMap.put(key, list);
        }
        list.add(value);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, double value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, File file) {
        fileParamsMap.put(key, file);
    }
}
