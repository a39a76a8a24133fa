package com.raltevex.qiqishop.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtil {
    /**
     * With find(), this matches any URL that contains a '?'.
     */
    final static Pattern pattern = Pattern.compile("\\S*[?]\\S*");

    /**
     * @param url
     * @return true 是  false 不是
     */
    public static boolean parseSuffix(String url,String type) {
        boolean isParseSuffix = false;
        Matcher findMatcher = pattern.matcher(url);
        String[] spUrl = url.toString().split("/");
        int splen = spUrl.length;
        String endUrl = spUrl[splen - 1];
        String newtype="";
        String[] nameParts;
        if (findMatcher.find())// 是否带有查询参数
        {
            String[] spEndUrl = endUrl.split("\\?");
            String splitUrl = spEndUrl[0];
            nameParts = splitUrl.split("\\.");
        }else{
            nameParts = endUrl.split("\\.");
        }
        if (nameParts.length > 1) {
            // Only the part after the last dot counts. "b.jpg?x=1" gives "jpg", and "a.tar.gz"
            // gives "gz". The match with type is case-sensitive.
            newtype = nameParts[nameParts.length - 1]; // 取得文件的后缀名。
        }
        if (!TextUtils.isEmpty(newtype)) {
            if (newtype.equals(type)) {
                isParseSuffix = true;
            } else {
                isParseSuffix = false;
            }
        } else {
            isParseSuffix = false;
        }
        return isParseSuffix;
    }
}
