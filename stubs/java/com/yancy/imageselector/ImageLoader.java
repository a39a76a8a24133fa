/* Stand-in for ImageSelector (com.yancy.imageselector), a small replacement written for this app, not the library's code. */
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a picked image into a view; the stand-in's picker (the system one) does not call it.
 */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
