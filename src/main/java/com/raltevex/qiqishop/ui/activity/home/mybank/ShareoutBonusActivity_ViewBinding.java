/*
 * Binds the views of ShareoutBonusActivity: each resource id is found in a root view, cast to its
 * widget type and stored in the activity's field, and unbind sets those fields to null again. The
 * one-argument form takes the window's decor view, so the layout must already be set. A missing id
 * or a mismatched type fails here at bind time, naming the field through the quoted string.
 */
package com.raltevex.qiqishop.ui.activity.home.mybank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareoutBonusActivity_ViewBinding implements Unbinder {
  private ShareoutBonusActivity target;

  @UiThread
  public ShareoutBonusActivity_ViewBinding(ShareoutBonusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareoutBonusActivity_ViewBinding(ShareoutBonusActivity target, View source) {
    this.target = target;

    target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_hhrLevel = Utils.findRequiredViewAsType(source, R.id.tv_hhrLevel, "field 'tv_hhrLevel'", TextView.class);
    target.tv_share_coin = Utils.findRequiredViewAsType(source, R.id.tv_share_coin, "field 'tv_share_coin'", TextView.class);
    target.tv_share_day = Utils.findRequiredViewAsType(source, R.id.tv_share_day, "field 'tv_share_day'", TextView.class);
    target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareoutBonusActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running again; afterward the
    // activity's null checks on refreshLayout and loading_layout guard against these cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pagetitle = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.tv_hhrLevel = null;
    target.tv_share_coin = null;
    target.tv_share_day = null;
    target.loading_layout = null;
  }
}
