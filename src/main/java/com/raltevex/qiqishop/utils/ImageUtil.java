package com.raltevex.qiqishop.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide image loading for pictures, avatars and logos. The placeholder argument is not used.
 */
public class ImageUtil {
    public static void loadPicture(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    /**
     * Like loadPicture but keeps the whole picture (no cropping).
     */
    public static void loadPictureTwo(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url).fitCenter().into(imageView);
    }

    public static void loadHeader(Context context, ImageView imageView, String url) {
        loadPicture(context, imageView, url, 0);
    }

    public static void loadLogoPicture(Context context, String url, ImageView imageView) {
        loadPictureTwo(context, imageView, url, 0);
    }
}
