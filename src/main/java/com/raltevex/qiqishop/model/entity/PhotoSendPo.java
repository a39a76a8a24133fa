/*
 * Holds one photo's integer id, image path, optional Bitmap and two flags, with a plain getter and
 * setter for each.
 */
package com.raltevex.qiqishop.model.entity;

import android.graphics.Bitmap;

import java.io.Serializable;

public class PhotoSendPo implements Serializable {
    private int photoid;
    private String mImagePatch;
    /**
     * Kept as a live Bitmap object next to the path, so either may be set without the other.
     */
    private Bitmap imageBitmap;

    /**
     * Explicitly false, the same default isdeftimage gets; only setCover and setIsdeftimage change
     * the flags.
     */
    private boolean isCover = false;
    private boolean isdeftimage;

    public boolean isCover() {
        return isCover;
    }

    public void setCover(boolean cover) {
        isCover = cover;
    }

    public int getPhotoid() {
        return photoid;
    }

    public void setPhotoid(int photoid) {
        this.photoid = photoid;
    }

    public String getmImagePatch() {
        return mImagePatch;
    }

    public void setmImagePatch(String mImagePatch) {
        this.mImagePatch = mImagePatch;
    }

    public boolean isdeftimage() {
        return isdeftimage;
    }

    public void setIsdeftimage(boolean isdeftimage) {
        this.isdeftimage = isdeftimage;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }
}
