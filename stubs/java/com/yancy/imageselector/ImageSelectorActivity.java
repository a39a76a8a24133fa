/* Stand-in for ImageSelector (com.yancy.imageselector), a small replacement written for this app, not the library's code. */
package com.yancy.imageselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks images through the system picker (ACTION_GET_CONTENT image/*), copies each into the cache dir
 * and returns their paths under EXTRA_RESULT; finishes cancelled with no data when nothing is picked.
 */
public class ImageSelectorActivity extends Activity {
    private static final String EXTRA_RESULT = "select_result";
    static final String EXTRA_MULTI = "multi";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(EXTRA_MULTI, false));
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    copy(clip.getItemAt(i).getUri(), paths);
                }
            } else if (data.getData() != null) {
                copy(data.getData(), paths);
            }
        }
        if (!paths.isEmpty()) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        }
        finish();
    }

    private void copy(Uri uri, ArrayList<String> paths) {
        try {
            File file = File.createTempFile("select", ".jpg", getCacheDir());
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
            paths.add(file.getPath());
        } catch (IOException e) {
            // the picked item cannot be read: it is left out
        }
    }
}
