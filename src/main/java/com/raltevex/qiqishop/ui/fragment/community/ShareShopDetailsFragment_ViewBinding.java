/*
 * Wires the views of the shop details layout into the matching fields of a
 * ShareShopDetailsFragment and releases them again. The constructor runs on the UI thread with the
 * inflated root, and unbind may be called once only; after it, every bound field is null.
 */
package com.raltevex.qiqishop.ui.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;

public class ShareShopDetailsFragment_ViewBinding implements Unbinder {
  private ShareShopDetailsFragment target;

  @UiThread
  public ShareShopDetailsFragment_ViewBinding(ShareShopDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.tv_shop_time = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tv_shop_time'", TextView.class);
    target.tv_shop_phone = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'tv_shop_phone'", TextView.class);
    target.tv_shop_weixin = Utils.findRequiredViewAsType(source, R.id.tv_shop_weixin, "field 'tv_shop_weixin'", TextView.class);
    target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareShopDetailsFragment target = this.target;
    // A second unbind finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shop_time = null;
    target.tv_shop_phone = null;
    target.tv_shop_weixin = null;
    target.tv_shop_address = null;
    target.webview = null;
  }
}
