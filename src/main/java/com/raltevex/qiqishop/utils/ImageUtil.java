package com.raltevex.qiqishop.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

/**
 * Glide image loading for pictures, avatars and logos.
 */
public class ImageUtil {
    /**
     * @param placeholder a drawable shown while loading and on error, 0 for none
     */
    public static void loadPicture(Context context, ImageView imageView, String url, int placeholder) {
        DrawableTypeRequest<String> request = Glide.with(context).load(url);
        if (placeholder != 0) {
            request.placeholder(placeholder).error(placeholder);
        }
        request.centerCrop().into(imageView);
    }

    /**
     * Like loadPicture but keeps the whole picture (no cropping).
     */
    public static void loadPictureTwo(Context context, ImageView imageView, String url, int placeholder) {
        DrawableTypeRequest<String> request = Glide.with(context).load(url);
        if (placeholder != 0) {
            request.placeholder(placeholder).error(placeholder);
        }
        request.fitCenter().into(imageView);
    }

    public static void loadHeader(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public static void loadLogoPicture(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).fitCenter().into(imageView);
    }
}
