package com.raltevex.qiqishop.ui.activity.adapter;

import android.content.Context;

/**
 * Image grid of PostShareActivity (local bitmaps); same rows as UploadImgGridAdapter.
 */
public class UploadImgAdapter extends UploadImgGridAdapter {
    public UploadImgAdapter(Context context) {
        super(context);
    }
}
