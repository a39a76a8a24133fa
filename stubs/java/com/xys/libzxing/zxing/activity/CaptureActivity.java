/* Stand-in for libzxing's CaptureActivity (com.xys.libzxing.zxing.activity), a small replacement written for this app, not the library's code. */
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * No camera: finishes at once with RESULT_CANCELED and no scan.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
