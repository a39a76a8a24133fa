/*
 * Binds each view field of an AttendShareOrderDetailsActivity to the view with the matching id
 * under a root view, and clears those fields again in unbind. The one-argument constructor passes
 * the window's decor view to the two-argument one, which does all the lookups. Every lookup is
 * required, so binding either fills all fields or fails with an exception. The binding is single
 * use: after unbind has run once, a second call throws.
 */
package com.raltevex.qiqishop.ui.activity.home.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;

public class AttendShareOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and later cleared; unbind sets it to null to mark the binding
   * as released, which makes a repeat unbind fail.
   */
  private AttendShareOrderDetailsActivity target;

  /**
   * Uses the decor view as the root so the lookups search the whole window; the activity's content
   * view must already be set, or the first required lookup fails.
   */
  @UiThread
  public AttendShareOrderDetailsActivity_ViewBinding(AttendShareOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendShareOrderDetailsActivity_ViewBinding(AttendShareOrderDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view found cannot be cast to the
    // given class, and the quoted field description names the field in the message. A layout that
    // drops or changes the type of any of these ids therefore fails here, not at first use.
    target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_orderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tv_orderno'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // These rows are bound as LinearLayout, so the layout must declare them as LinearLayout or a
    // subclass, or the cast check fails.
    target.ll_bank_zz = Utils.findRequiredViewAsType(source, R.id.ll_bank_zz, "field 'll_bank_zz'", LinearLayout.class);
    target.ll_pay_zz = Utils.findRequiredViewAsType(source, R.id.ll_pay_zz, "field 'll_pay_zz'", LinearLayout.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
    target.bank_no = Utils.findRequiredViewAsType(source, R.id.bank_no, "field 'bank_no'", TextView.class);
    target.bank_type = Utils.findRequiredViewAsType(source, R.id.bank_type, "field 'bank_type'", TextView.class);
    target.pay_no = Utils.findRequiredViewAsType(source, R.id.pay_no, "field 'pay_no'", TextView.class);
    target.pay_name = Utils.findRequiredViewAsType(source, R.id.pay_name, "field 'pay_name'", TextView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    target.ll_share_coin = Utils.findRequiredViewAsType(source, R.id.ll_share_coin, "field 'll_share_coin'", LinearLayout.class);
    target.ll_buy_coin = Utils.findRequiredViewAsType(source, R.id.ll_buy_coin, "field 'll_buy_coin'", LinearLayout.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_share_coin = Utils.findRequiredViewAsType(source, R.id.tv_share_coin, "field 'tv_share_coin'", TextView.class);
    target.tv_buy_coin = Utils.findRequiredViewAsType(source, R.id.tv_buy_coin, "field 'tv_buy_coin'", TextView.class);
    // Bound as FrameLayout, so the layout's loading_layout must be a FrameLayout or a subclass.
    target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", FrameLayout.class);
    target.ll_user_addresss = Utils.findRequiredViewAsType(source, R.id.ll_user_addresss, "field 'll_user_addresss'", LinearLayout.class);
    target.ll_shop_address = Utils.findRequiredViewAsType(source, R.id.ll_shop_address, "field 'll_shop_address'", LinearLayout.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_phone = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'tv_shop_phone'", TextView.class);
    target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
    target.tv_commitone = Utils.findRequiredViewAsType(source, R.id.tv_commitone, "field 'tv_commitone'", TextView.class);
    target.ll_sure = Utils.findRequiredViewAsType(source, R.id.ll_sure, "field 'll_sure'", LinearLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.ll_ship_name = Utils.findRequiredViewAsType(source, R.id.ll_ship_name, "field 'll_ship_name'", LinearLayout.class);
    target.ll_ship_no = Utils.findRequiredViewAsType(source, R.id.ll_ship_no, "field 'll_ship_no'", LinearLayout.class);
    target.tv_ship_name = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tv_ship_name'", TextView.class);
    target.tv_ship_no = Utils.findRequiredViewAsType(source, R.id.tv_ship_no, "field 'tv_ship_no'", TextView.class);
    target.tv_apprise = Utils.findRequiredViewAsType(source, R.id.tv_apprise, "field 'tv_apprise'", TextView.class);
    target.tv_pay_way = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tv_pay_way'", TextView.class);
    target.ll_shou_huo = Utils.findRequiredViewAsType(source, R.id.ll_shou_huo, "field 'll_shou_huo'", LinearLayout.class);
    target.tv_tuihuo_address = Utils.findRequiredViewAsType(source, R.id.tv_tuihuo_address, "field 'tv_tuihuo_address'", TextView.class);
    target.tv_shouhuo_name = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_name, "field 'tv_shouhuo_name'", TextView.class);
    target.tv_shouhuo_phone = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_phone, "field 'tv_shouhuo_phone'", TextView.class);
    target.tv_shouhuo_address = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_address, "field 'tv_shouhuo_address'", TextView.class);
    // The only ImageButton in this binding; the view under ib_back must be an ImageButton or a
    // subclass.
    target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    target.tv_zz = Utils.findRequiredViewAsType(source, R.id.tv_zz, "field 'tv_zz'", TextView.class);
    target.ll_cshop_addresss = Utils.findRequiredViewAsType(source, R.id.ll_cshop_addresss, "field 'll_cshop_addresss'", LinearLayout.class);
    target.tv_cshop_name = Utils.findRequiredViewAsType(source, R.id.tv_cshop_name, "field 'tv_cshop_name'", TextView.class);
    target.tv_cshop_phone = Utils.findRequiredViewAsType(source, R.id.tv_cshop_phone, "field 'tv_cshop_phone'", TextView.class);
    target.tv_cshop_address = Utils.findRequiredViewAsType(source, R.id.tv_cshop_address, "field 'tv_cshop_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the field can be nulled straight away while the views are still
    // cleared through the local reference.
    AttendShareOrderDetailsActivity target = this.target;
    // A second unbind finds target already null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be collected even while the activity object
    // is still reachable. After this point all of these fields read as null, so activity code that
    // runs after unbind must not use them.
    target.tv_pagetitle = null;
    target.recyclerview = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_goods_price = null;
    target.tv_orderno = null;
    target.tv_order_time = null;
    target.tv_money = null;
    target.ll_bank_zz = null;
    target.ll_pay_zz = null;
    target.bank_name = null;
    target.bank_no = null;
    target.bank_type = null;
    target.pay_no = null;
    target.pay_name = null;
    target.tv_commit = null;
    target.ll_coupon = null;
    target.ll_share_coin = null;
    target.ll_buy_coin = null;
    target.tv_coupon = null;
    target.tv_share_coin = null;
    target.tv_buy_coin = null;
    target.loading_layout = null;
    target.ll_user_addresss = null;
    target.ll_shop_address = null;
    target.tv_shop_name = null;
    target.tv_shop_phone = null;
    target.tv_shop_address = null;
    target.tv_commitone = null;
    target.ll_sure = null;
    target.tv_status = null;
    target.ll_ship_name = null;
    target.ll_ship_no = null;
    target.tv_ship_name = null;
    target.tv_ship_no = null;
    target.tv_apprise = null;
    target.tv_pay_way = null;
    target.ll_shou_huo = null;
    target.tv_tuihuo_address = null;
    target.tv_shouhuo_name = null;
    target.tv_shouhuo_phone = null;
    target.tv_shouhuo_address = null;
    target.ib_back = null;
    target.tv_zz = null;
    target.ll_cshop_addresss = null;
    target.tv_cshop_name = null;
    target.tv_cshop_phone = null;
    target.tv_cshop_address = null;
  }
}
