/*
 * Binds the seven views used by GoodsListLineActivity (a title, two tab labels, and two grids with
 * their refresh layouts) into its fields, and nulls them on unbind, following Butter Knife's
 * Unbinder contract.
 */
package com.raltevex.qiqishop.ui.activity.home.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsListLineActivity_ViewBinding implements Unbinder {
  private GoodsListLineActivity target;

  /**
   * Searches the activity's decor view, so the layout must already be set.
   */
  @UiThread
  public GoodsListLineActivity_ViewBinding(GoodsListLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is missing or the view has another type,
   * naming the field from the quoted string.
   */
  @UiThread
  public GoodsListLineActivity_ViewBinding(GoodsListLineActivity target, View source) {
    this.target = target;

    target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
    target.refreshLayout1 = Utils.findRequiredViewAsType(source, R.id.refreshLayout1, "field 'refreshLayout1'", SmartRefreshLayout.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_rent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tv_rent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListLineActivity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pagetitle = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.recyclerview1 = null;
    target.refreshLayout1 = null;
    target.tv_share = null;
    target.tv_rent = null;
  }
}
