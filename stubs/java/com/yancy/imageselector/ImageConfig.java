/* Stand-in for ImageSelector (com.yancy.imageselector), a small replacement written for this app, not the library's code. */
package com.yancy.imageselector;

import java.util.ArrayList;

/**
 * What ImageSelector.open() uses: the request code and single/multi choice (the loader and the
 * pre-selected path list are kept by the callers only).
 */
public class ImageConfig {
    final int requestCode;
    final boolean mutiSelect;

    private ImageConfig(Builder builder) {
        requestCode = builder.requestCode;
        mutiSelect = builder.mutiSelect;
    }

    public static class Builder {
        private int requestCode;
        private boolean mutiSelect = true;

        public Builder(ImageLoader imageLoader) {
        }

        public Builder pathList(ArrayList<String> pathList) {
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder singleSelect() {
            mutiSelect = false;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
