/*
 * Connects each @BindView field of MyShareCoinActivity to its view, and later clears those fields.
 * The constructor looks up every id inside source and casts the view to the field's type, throwing
 * if a view is missing or is of another class, so the layout must contain all twelve ids. unbind
 * nulls the same fields, so code that runs after it sees null views.
 */
package com.raltevex.qiqishop.ui.activity.home.mybank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.raltevex.qiqishop.R;

public class MyShareCoinActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which marks the binding as used up.
   */
  private MyShareCoinActivity target;

  @UiThread
  public MyShareCoinActivity_ViewBinding(MyShareCoinActivity target) {
    // Without an explicit root, the lookup searches the whole window, starting from the activity's
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShareCoinActivity_ViewBinding(MyShareCoinActivity target, View source) {
    this.target = target;

    // The quoted description goes into the exception message when the id is absent or its view has
    // the wrong class.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
    target.title_tab = Utils.findRequiredViewAsType(source, R.id.title_tab, "field 'title_tab'", CommonTabLayout.class);
    target.tv_count_number = Utils.findRequiredViewAsType(source, R.id.tv_count_number, "field 'tv_count_number'", TextView.class);
    target.tv_yx_number = Utils.findRequiredViewAsType(source, R.id.tv_yx_number, "field 'tv_yx_number'", TextView.class);
    target.tv_coin_lv = Utils.findRequiredViewAsType(source, R.id.tv_coin_lv, "field 'tv_coin_lv'", TextView.class);
    target.ll_tx = Utils.findRequiredViewAsType(source, R.id.ll_tx, "field 'll_tx'", LinearLayout.class);
    target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", FrameLayout.class);
    target.tv_tx_coin = Utils.findRequiredViewAsType(source, R.id.tv_tx_coin, "field 'tv_tx_coin'", TextView.class);
    target.tv_xhu_number = Utils.findRequiredViewAsType(source, R.id.tv_xhu_number, "field 'tv_xhu_number'", TextView.class);
    target.tv_buy_coin = Utils.findRequiredViewAsType(source, R.id.tv_buy_coin, "field 'tv_buy_coin'", TextView.class);
    target.ll_sx = Utils.findRequiredViewAsType(source, R.id.ll_sx, "field 'll_sx'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShareCoinActivity target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference releases the views, so the activity must not use them after this.
    target.viewpager = null;
    target.tv_pagetitle = null;
    target.title_tab = null;
    target.tv_count_number = null;
    target.tv_yx_number = null;
    target.tv_coin_lv = null;
    target.ll_tx = null;
    target.loading_layout = null;
    target.tv_tx_coin = null;
    target.tv_xhu_number = null;
    target.tv_buy_coin = null;
    target.ll_sx = null;
  }
}
