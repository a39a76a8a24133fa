/*
 * Supplies banner pages. createView makes one center-cropped ImageView, and UpdateUI loads the
 * banner's picture into that same view, so createView must run before UpdateUI.
 */
package com.raltevex.qiqishop.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.raltevex.qiqishop.model.entity.home.index.BannerPro;

/**
 * Banner page: one image loaded from the banner's picture url.
 */
public class NetworkImageHolderView implements Holder<BannerPro> {
    /**
     * One image per holder, so each holder instance serves a single page view.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerPro data) {
        ImageUtil.loadPicture(context, imageView, data.getPic(), 0);
    }
}
