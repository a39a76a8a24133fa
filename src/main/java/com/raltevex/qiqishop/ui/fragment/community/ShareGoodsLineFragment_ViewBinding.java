/*
 * Binds the listed view fields of ShareGoodsLineFragment from a root view by id, and clears them
 * again on unbind. Utils.findRequiredViewAsType throws if a view is missing or has a different
 * type, so the layout must contain all seven ids. unbind may run only once, because a second call
 * finds target already cleared and throws IllegalStateException.
 */
package com.raltevex.qiqishop.ui.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareGoodsLineFragment_ViewBinding implements Unbinder {
  private ShareGoodsLineFragment target;

  @UiThread
  public ShareGoodsLineFragment_ViewBinding(ShareGoodsLineFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_order_district = Utils.findRequiredViewAsType(source, R.id.tv_order_district, "field 'tv_order_district'", TextView.class);
    target.tv_order_zh = Utils.findRequiredViewAsType(source, R.id.tv_order_zh, "field 'tv_order_zh'", TextView.class);
    target.tv_order_old = Utils.findRequiredViewAsType(source, R.id.tv_order_old, "field 'tv_order_old'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareGoodsLineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind hits the check above.
    this.target = null;

    // Clears the fragment's view references.
    target.recyclerview = null;
    target.refreshLayout = null;
    target.tv_order_district = null;
    target.tv_order_zh = null;
    target.tv_order_old = null;
    target.tv_order_price = null;
    target.tv_order_type = null;
  }
}
