/*
 * Binds and releases the view fields of MyFragment. The constructor looks up each view by id under
 * the given root, checks its type, and assigns it directly to a field of the fragment, so those
 * fields must stay visible to this package. unbind reverses this by dropping the target and
 * nulling every field it set. It can run only once per binding.
 */
package com.raltevex.qiqishop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;

/**
 * Holds the fragment between binding and unbinding; a null target marks a binding that has already
 * been cleared.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // The type passed last must match the declared field type in MyFragment, here TextView for the
    // page title.
    target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
    target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    target.ll_my_cart = Utils.findRequiredViewAsType(source, R.id.ll_my_cart, "field 'll_my_cart'", LinearLayout.class);
    target.ll_my_money = Utils.findRequiredViewAsType(source, R.id.ll_my_money, "field 'll_my_money'", LinearLayout.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.ll_remain_info = Utils.findRequiredViewAsType(source, R.id.ll_remain_info, "field 'll_remain_info'", LinearLayout.class);
    target.ll_remain_balance = Utils.findRequiredViewAsType(source, R.id.ll_remain_balance, "field 'll_remain_balance'", LinearLayout.class);
    target.ll_remain_add = Utils.findRequiredViewAsType(source, R.id.ll_remain_add, "field 'll_remain_add'", LinearLayout.class);
    target.ll_my_coupon = Utils.findRequiredViewAsType(source, R.id.ll_my_coupon, "field 'll_my_coupon'", LinearLayout.class);
    target.ll_my_post = Utils.findRequiredViewAsType(source, R.id.ll_my_post, "field 'll_my_post'", LinearLayout.class);
    target.ll_my_share = Utils.findRequiredViewAsType(source, R.id.ll_my_share, "field 'll_my_share'", LinearLayout.class);
    target.ll_goods_order = Utils.findRequiredViewAsType(source, R.id.ll_goods_order, "field 'll_goods_order'", LinearLayout.class);
    target.ll_shop_order = Utils.findRequiredViewAsType(source, R.id.ll_shop_order, "field 'll_shop_order'", LinearLayout.class);
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", ImageView.class);
    target.tv_recharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_remain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tv_remain'", TextView.class);
    target.tv_gg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tv_gg'", TextView.class);
    target.llyt_topbar = Utils.findRequiredViewAsType(source, R.id.llyt_topbar, "field 'llyt_topbar'", LinearLayout.class);
    target.tv_paidui_jifen = Utils.findRequiredViewAsType(source, R.id.tv_paidui_jifen, "field 'tv_paidui_jifen'", TextView.class);
    target.tv_fenggu = Utils.findRequiredViewAsType(source, R.id.tv_fenggu, "field 'tv_fenggu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException, so unbind must be
    // called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so if an earlier call has run, the check
    // above stops here.
    this.target = null;

    target.tv_pagetitle = null;
    target.ib_back = null;
    target.ll_my_cart = null;
    target.ll_my_money = null;
    target.ll_back = null;
    target.ll_address = null;
    target.ll_remain_info = null;
    target.ll_remain_balance = null;
    target.ll_remain_add = null;
    target.ll_my_coupon = null;
    target.ll_my_post = null;
    target.ll_my_share = null;
    target.ll_goods_order = null;
    target.ll_shop_order = null;
    target.img_header = null;
    target.tv_recharge = null;
    target.tv_name = null;
    target.tv_remain = null;
    target.tv_gg = null;
    target.llyt_topbar = null;
    target.tv_paidui_jifen = null;
    target.tv_fenggu = null;
  }
}
