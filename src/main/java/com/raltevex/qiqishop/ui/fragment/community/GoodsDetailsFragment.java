/*
 * Shows a goods description page inside a web view. onCreateView inflates the layout and keeps the
 * web view. initData later loads the URL from the "content_url" argument, so the fragment must be
 * created with that argument. The same web view is exposed through getScrollableView.
 */
package com.raltevex.qiqishop.ui.fragment.community;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.HeaderViewPagerFragment;

/**
 * 商品详情: the goods' description page (argument "content_url") in a web view.
 */
public class GoodsDetailsFragment extends HeaderViewPagerFragment {
    /**
     * Set only in onCreateView, so initData and getScrollableView need the view to exist first.
     */
    private WebView webview;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_details_info, container, false);
        webview = (WebView) view.findViewById(R.id.webview);
        return view;
    }

    @Override
    protected void initData() {
        // Without a WebViewClient, following a link would hand the URL to an external browser;
        // this keeps navigation inside the view.
        webview.setWebViewClient(new WebViewClient());
        // Fails if the fragment was given no arguments bundle.
        webview.loadUrl(getArguments().getString("content_url"));
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public View getScrollableView() {
        return webview;
    }
}
