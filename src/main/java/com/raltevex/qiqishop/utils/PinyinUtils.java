/*
 * Maps a string's first character to an index header. A Latin letter gives its uppercase form, so
 * "beijing" gives "B". "1" gives the 热门 header, and null, an empty string or any other character
 * gives the 定位 header.
 */
package com.raltevex.qiqishop.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {
    public static String getFirstLetter(String ziMu) {
        String result;
        if (TextUtils.isEmpty(ziMu)) {
            result = "定位";
        } else {
            String leftLetter = ziMu.substring(0, 1);
            // Only the single leading character is tested, so the + in the pattern never matches
            // more than one letter.
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            if (pattern.matcher(leftLetter).matches()) {
                result = leftLetter.toUpperCase();
            } else if ("0".equals(leftLetter)) {
                result = "定位";
            } else if ("1".equals(leftLetter)) {
                result = "热门";
            } else {
                result = "定位";
            }
        }

        return result;
    }
}
