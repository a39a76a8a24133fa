/*
 * Copies 39 views of a ConfirmShareDetailsActivity layout into the activity's fields and later
 * clears them, following Butter Knife's Unbinder contract. A constructor looks up each view by
 * resource id under a root view and stores it in the matching field of the target. unbind drops
 * the target and nulls the same fields. The fields can be read only between construction and
 * unbind, and unbind may run only once per instance.
 */
package com.raltevex.qiqishop.ui.activity.home.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;

public class ConfirmShareDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and set to null by unbind,
   * and a null value is how unbind knows the bindings were already cleared.
   */
  private ConfirmShareDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout. The content view must already be set, or the required lookups fail.
   */
  @UiThread
  public ConfirmShareDetailsActivity_ViewBinding(ConfirmShareDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Root-taking form. Each lookup below searches source for the id, casts the view to the given
   * class and stores it. Utils.findRequiredViewAsType throws IllegalStateException when the id is
   * absent or the view has another type, and the quoted string names the field in that message.
   */
  @UiThread
  public ConfirmShareDetailsActivity_ViewBinding(ConfirmShareDetailsActivity target, View source) {
    // Stored before any lookup so unbind can later find the target. If a lookup throws, the fields
    // assigned before it stay set.
    this.target = target;

    target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    target.ll_share_coin = Utils.findRequiredViewAsType(source, R.id.ll_share_coin, "field 'll_share_coin'", LinearLayout.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_shop_title = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tv_shop_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.one_goods_num = Utils.findRequiredViewAsType(source, R.id.one_goods_num, "field 'one_goods_num'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_phone = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'tv_shop_phone'", TextView.class);
    target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
    target.ll_send = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'll_send'", LinearLayout.class);
    target.ll_shop_extraction = Utils.findRequiredViewAsType(source, R.id.ll_shop_extraction, "field 'll_shop_extraction'", LinearLayout.class);
    target.img_shop_extraction = Utils.findRequiredViewAsType(source, R.id.img_shop_extraction, "field 'img_shop_extraction'", ImageView.class);
    target.img_send = Utils.findRequiredViewAsType(source, R.id.img_send, "field 'img_send'", ImageView.class);
    target.ll_shop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'll_shop'", LinearLayout.class);
    target.ll_yf = Utils.findRequiredViewAsType(source, R.id.ll_yf, "field 'll_yf'", LinearLayout.class);
    // The only FrameLayout in this binding. If loading_layout becomes another container type in
    // the layout, this lookup throws.
    target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", FrameLayout.class);
    target.ll_share_order = Utils.findRequiredViewAsType(source, R.id.ll_share_order, "field 'll_share_order'", LinearLayout.class);
    target.tv_yf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tv_yf'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_share_coin = Utils.findRequiredViewAsType(source, R.id.tv_share_coin, "field 'tv_share_coin'", TextView.class);
    target.tv_yf_price = Utils.findRequiredViewAsType(source, R.id.tv_yf_price, "field 'tv_yf_price'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.img_ticket = Utils.findRequiredViewAsType(source, R.id.img_ticket, "field 'img_ticket'", ImageView.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_fact_price = Utils.findRequiredViewAsType(source, R.id.tv_fact_price, "field 'tv_fact_price'", TextView.class);
    target.total_money = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'total_money'", TextView.class);
    target.ll_sharecoin = Utils.findRequiredViewAsType(source, R.id.ll_sharecoin, "field 'll_sharecoin'", LinearLayout.class);
    target.ll_buy_coin = Utils.findRequiredViewAsType(source, R.id.ll_buy_coin, "field 'll_buy_coin'", LinearLayout.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.tv_buy_coin = Utils.findRequiredViewAsType(source, R.id.tv_buy_coin, "field 'tv_buy_coin'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.ll_shouhuo_address = Utils.findRequiredViewAsType(source, R.id.ll_shouhuo_address, "field 'll_shouhuo_address'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmShareDetailsActivity target = this.target;
    // Guards against a second call: the first call sets target to null, so calling unbind twice
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first. The local copy above keeps the activity reachable for the field resets below.
    this.target = null;

    // Nulls exactly the fields assigned in the constructor, in the same order. A field added there
    // must be added here too.
    target.tv_pagetitle = null;
    target.ll_address = null;
    target.ll_coupon = null;
    target.ll_share_coin = null;
    target.tv_commit = null;
    target.iv_image = null;
    target.tv_shop_title = null;
    target.tv_price = null;
    target.one_goods_num = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_shop_name = null;
    target.tv_shop_phone = null;
    target.tv_shop_address = null;
    target.ll_send = null;
    target.ll_shop_extraction = null;
    target.img_shop_extraction = null;
    target.img_send = null;
    target.ll_shop = null;
    target.ll_yf = null;
    target.loading_layout = null;
    target.ll_share_order = null;
    target.tv_yf = null;
    target.tv_share = null;
    target.tv_share_coin = null;
    target.tv_yf_price = null;
    target.tv_coupon = null;
    target.img_ticket = null;
    target.img_share = null;
    target.tv_goods_price = null;
    target.tv_fact_price = null;
    target.total_money = null;
    target.ll_sharecoin = null;
    target.ll_buy_coin = null;
    target.tv_buy = null;
    target.tv_buy_coin = null;
    target.tv_pay = null;
    target.ll_shouhuo_address = null;
  }
}
