/*
 * Displays a web page whose address and optional title arrive as the intent extras "url" and
 * "title". The title view is injected through a BindView field, while the web view is looked up
 * directly. initData loads the page only when the url is non-empty, so an empty or absent url
 * leaves a blank web view. The title is set only when that extra is non-empty. On destroy the web
 * view is detached from its parent and destroyed.
 */
package com.raltevex.qiqishop.ui.activity.web;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.view.ProgressNewWebView;

public class SysetmWebActivity extends BaseFragmentActivity{
    private Context mContext;
    private ProgressNewWebView mWebView;
    private String mTitleString;

    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    private LinearLayout lly_loading;
    private String url;
    private int codeUrl;
    private String titleCode;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_system_web;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        codeUrl = getIntent().getIntExtra("codeUrl", 0);
        titleCode = getIntent().getStringExtra("titleCode");
        mTitleString=getIntent().getStringExtra("title");
        url=getIntent().getStringExtra("url");
        // Found by id rather than bound, so mWebView stays null until initData runs; onDestroy
        // checks for that null.
        mWebView=(ProgressNewWebView)findViewById(R.id.wv_webView);
        if(!TextUtils.isEmpty(url)){
            mWebView.loadUrl(url);
        }
        if(!TextUtils.isEmpty(mTitleString)){
            // Without a title extra the title view keeps whatever text the layout gives it; the
            // banner click in BBSFragment sends only the url.
            tv_pagetitle.setText(mTitleString);
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onClick(int id) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the web view's parent, web view included, then clears the web view's own
        // children; skipped if the view was never attached. The web view is then destroyed.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                if (parent instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) parent;
                    viewGroup.removeAllViews();
                }
                mWebView.removeAllViews();
            }
            mWebView.destroy();
        }
    }
}
