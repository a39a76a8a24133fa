/*
 * Draws a web view with a horizontal progress bar laid over its top edge. The chrome client's
 * progress callback drives the bar and hides it once loading reaches 100. The bar is shown again
 * whenever a new load reports less.
 */
package com.raltevex.qiqishop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * A WebView with a thin horizontal progress bar on top that follows the page load.
 */
public class ProgressNewWebView extends WebView {
    private final ProgressBar progressbar;

    public ProgressNewWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar is 3dp tall: on a density of 2.0 that is 6px, placed at x 0, y 0 across the full
        // width.
        progressbar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (3 * context.getResources().getDisplayMetrics().density), 0, 0));
        addView(progressbar);
        // Keeps link navigation inside this view instead of opening an external browser.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hidden only at exactly 100, so any later load that reports lower progress shows
                // the bar again.
                progressbar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressbar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
