/* Stand-in for ImageSelector (com.yancy.imageselector), a small replacement written for this app, not the library's code. */
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts ImageSelectorActivity for the config's request code.
 */
public class ImageSelector {

    public static void open(Activity activity, ImageConfig config) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_MULTI, config.mutiSelect);
        activity.startActivityForResult(intent, config.requestCode);
    }
}
