/*
 * Builds image addresses that ask the server for processed copies by appending a parameter suffix
 * to the original URL. The dp overloads fill in defaults, convert each size through
 * ScreenUtil.getPxByDp and pass the result to the px overload. That overload writes the width
 * first, then an optional corner radius, an optional height, an optional no-enlarge flag and a
 * file extension, in that order.
 */
package com.common.library.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * 图片服务端压缩-App端通过 Url 获取图片不同尺寸、质量、裁剪、格式等压缩图的图片处理格式
 */
public class ImageUrlFormatter {
    // 图片按 width 等比缩放
    public static String size1280 = "@1e_1280w_1c_0i_1o_1x";
    /**
     * Preset width-only suffixes with the same text the px overload writes for that width when no
     * corner, height or flag is given, e.g. size640 for width 640, without the extension.
     */
    public static String size640 = "@1e_640w_1c_0i_1o_1x";
    public static String size320 = "@1e_320w_1c_0i_1o_1x";
    public static String size160 = "@1e_160w_1c_0i_1o_1x";
    public static String size80 = "@1e_80w_1c_0i_1o_1x";

    /**
     * Extensions appended last; png and webp are also the defaults chosen when ext is empty.
     */
    public static String jpg = ".jpg";
    public static String png = ".png";
    public static String webp = ".webp";


    public static String format(Context context, String url, int widthInDp) {
        return format(context, url, widthInDp, 0, 0, null);
    }

    public static String format(Context context, String url, int widthInDp, String ext) {
        return format(context, url, widthInDp, 0, 0, ext);
    }

    public static String format(Context context, String url, int widthInDp, int heightInDp) {
        return format(context, url, widthInDp, heightInDp, 0, null);
    }

    public static String format(Context context, String url, int widthInDp, int heightInDp, int cornerRadiusInDp, String ext) {
        int widthInPx = ScreenUtil.getPxByDp(widthInDp, context);
        int heightInPx = ScreenUtil.getPxByDp(heightInDp, context);
        int cornerRadiusInPx = ScreenUtil.getPxByDp(cornerRadiusInDp, context);
        // The corner and height segments are written only when their converted value is above
        // zero, so the overloads that pass 0 leave those segments out.
        return format(url, widthInPx, heightInPx, cornerRadiusInPx, ext, false);
    }

    /**
     * 服务端获取实际像素大小的压缩图
     *
     * @param url                原图尺寸图片url
     * @param widthInPx          图片显示宽度，单位 px; 0: 不追加任何处理参数, 返回原 url
     * @param heightInPx         图片显示高度，单位 px; 0: 不追加高度参数
     * @param cornerRadiusInPx   按像素大小的圆角半径, 0: 直角
     * @param ext                实际返回的图片类型 示例：.jpg .png .webp
     * @param notCompressIfSmallThanTarget 当原图比输出尺寸小时: true: 不压缩原图 false: 正常压缩
     * @return 拼接处理参数后的图片地址, url 为空时返回空字符串
     */
    public static String format(String url, int widthInPx, int heightInPx, int cornerRadiusInPx, String ext, boolean notCompressIfSmallThanTarget) {
        // A null or empty url returns "" before anything is appended.
        if (TextUtils.isEmpty(url)) return "";
        StringBuilder urlBuilder = new StringBuilder(url);
        if (widthInPx > 0) {
            urlBuilder.append("@1e_").append(widthInPx).append("w_")
                    .append("1c_0i_1o_1x");

            if (cornerRadiusInPx > 0) {
                urlBuilder.append("_").append(cornerRadiusInPx).append("-2ci"); //圆角
            }

            if (heightInPx > 0) {
                urlBuilder.append("_").append(heightInPx).append("h");   //高
            }

            if (notCompressIfSmallThanTarget) {
                urlBuilder.append("_1l");
            }

            // 未指定后缀时, 路径含 /app/ 的图片使用 .png, 其余使用 .webp
            if (TextUtils.isEmpty(ext)) {
                if (url.contains("/app/")) {
                    ext = png;
                } else {
                    ext = webp;
                }
            }

            urlBuilder.append(ext);
        }
        return urlBuilder.toString();
    }

}
