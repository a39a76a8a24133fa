/*
 * Applies a foreground color to the range [start, end) of a string, either setting it on a
 * TextView or returning the styled builder.
 */
package com.common.library.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class FontColorUtil {
    /**
     * colorRes goes straight to ForegroundColorSpan as the color value; SPAN_EXCLUSIVE_INCLUSIVE
     * lets text inserted at end join the colored range.
     */
    public static void setTextColor(String s, TextView textView, int colorRes, int start, int end){
        SpannableStringBuilder style=new SpannableStringBuilder(s);
        //设置文字的前景色
        style.setSpan(new ForegroundColorSpan(colorRes), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(style);
    }
    public static SpannableStringBuilder setTextStringBuilder(String s, int colorRes, int start, int end){
        SpannableStringBuilder style=new SpannableStringBuilder(s);
        //设置文字的前景色
        style.setSpan(new ForegroundColorSpan(colorRes), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }
}
