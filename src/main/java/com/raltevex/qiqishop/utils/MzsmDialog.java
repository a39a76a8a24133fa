/*
 * Shows a disclaimer page from the given URL in a bottom dialog. The agree button reports to an
 * AgreeOnclick set by the caller.
 */
package com.raltevex.qiqishop.utils;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import com.raltevex.qiqishop.R;

/**
 * Note：免责声明. Shows the page at url; agree reports to AgreeOnclick (the caller dismisses).
 */
public class MzsmDialog extends DelDialog {
    private AgreeOnclick agreeOnclick;
    private String url;

    public MzsmDialog(Context context, String url) {
        super(context, R.layout.view_mzsm);
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must contain a web view with id webview; the page loads each time the dialog
        // is created.
        super.onCreate(savedInstanceState);
        ((WebView) findViewById(R.id.webview)).loadUrl(url);
    }

    @Override
    protected void onSure() {
        // Overrides the default so agreeing neither uses ItemClick nor dismisses; the caller must
        // close the dialog.
        agreeOnclick.agree();
    }

    public void setAgreeOnclick(AgreeOnclick agreeOnclick) {
        this.agreeOnclick = agreeOnclick;
    }

    public interface AgreeOnclick {
        void agree();
    }
}
