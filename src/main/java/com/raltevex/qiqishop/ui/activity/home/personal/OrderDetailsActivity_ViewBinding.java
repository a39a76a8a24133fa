/*
 * Copies the views of the order details screen into the fields of an OrderDetailsActivity, then
 * later clears them again. A constructor looks up each view by its resource id inside a source
 * view and casts it to that field's type. unbind then nulls the same fields, so the activity stops
 * holding the view tree. The binding is single-use: construction fills the fields once, and unbind
 * consumes the target reference kept here, so unbind works only after construction and only once.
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

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind, and null afterwards; unbind uses that null to detect
   * a repeated call.
   */
  private OrderDetailsActivity target;

  /**
   * Searches from the window's decor view, so every id may sit anywhere in the activity's window.
   * Call this only after the content view is set, or every lookup fails.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    // Stored before any lookup. If a later lookup throws, the fields already assigned stay set on
    // the activity, and no binding object reaches the caller.
    this.target = target;

    // Each lookup is required: ButterKnife's Utils throws an IllegalStateException naming the
    // quoted field when the id is absent, and a cast error when the view has another type. For
    // example, a layout without tv_zz stops the activity at that line.
    target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_orderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tv_orderno'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.ll_bank_zz = Utils.findRequiredViewAsType(source, R.id.ll_bank_zz, "field 'll_bank_zz'", LinearLayout.class);
    target.ll_pay_zz = Utils.findRequiredViewAsType(source, R.id.ll_pay_zz, "field 'll_pay_zz'", LinearLayout.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
    target.bank_no = Utils.findRequiredViewAsType(source, R.id.bank_no, "field 'bank_no'", TextView.class);
    target.bank_type = Utils.findRequiredViewAsType(source, R.id.bank_type, "field 'bank_type'", TextView.class);
    target.pay_no = Utils.findRequiredViewAsType(source, R.id.pay_no, "field 'pay_no'", TextView.class);
    target.pay_name = Utils.findRequiredViewAsType(source, R.id.pay_name, "field 'pay_name'", TextView.class);
    target.ll_commit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'll_commit'", LinearLayout.class);
    target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    target.ll_share_coin = Utils.findRequiredViewAsType(source, R.id.ll_share_coin, "field 'll_share_coin'", LinearLayout.class);
    target.ll_buy_coin = Utils.findRequiredViewAsType(source, R.id.ll_buy_coin, "field 'll_buy_coin'", LinearLayout.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_share_coin = Utils.findRequiredViewAsType(source, R.id.tv_share_coin, "field 'tv_share_coin'", TextView.class);
    target.tv_buy_coin = Utils.findRequiredViewAsType(source, R.id.tv_buy_coin, "field 'tv_buy_coin'", TextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.tv_tuihuo = Utils.findRequiredViewAsType(source, R.id.tv_tuihuo, "field 'tv_tuihuo'", TextView.class);
    // Bound as a FrameLayout, so the layout must declare this id on a FrameLayout or a subclass of
    // it.
    target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", FrameLayout.class);
    target.ll_ship_name = Utils.findRequiredViewAsType(source, R.id.ll_ship_name, "field 'll_ship_name'", LinearLayout.class);
    target.ll_ship_no = Utils.findRequiredViewAsType(source, R.id.ll_ship_no, "field 'll_ship_no'", LinearLayout.class);
    target.tv_ship_name = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tv_ship_name'", TextView.class);
    target.tv_ship_no = Utils.findRequiredViewAsType(source, R.id.tv_ship_no, "field 'tv_ship_no'", TextView.class);
    target.tv_apprise = Utils.findRequiredViewAsType(source, R.id.tv_apprise, "field 'tv_apprise'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_pay_way = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tv_pay_way'", TextView.class);
    target.ll_shou_huo = Utils.findRequiredViewAsType(source, R.id.ll_shou_huo, "field 'll_shou_huo'", LinearLayout.class);
    target.tv_tuihuo_address = Utils.findRequiredViewAsType(source, R.id.tv_tuihuo_address, "field 'tv_tuihuo_address'", TextView.class);
    target.tv_shouhuo_name = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_name, "field 'tv_shouhuo_name'", TextView.class);
    target.tv_shouhuo_phone = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_phone, "field 'tv_shouhuo_phone'", TextView.class);
    target.tv_shouhuo_address = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_address, "field 'tv_shouhuo_address'", TextView.class);
    target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    target.tv_zz = Utils.findRequiredViewAsType(source, R.id.tv_zz, "field 'tv_zz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first; a second call then finds null and
    // throws instead of clearing twice.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor sets is nulled here. A field added there must be added here too,
    // or the activity keeps a reference to a detached view.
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
    target.ll_commit = null;
    target.ll_coupon = null;
    target.ll_share_coin = null;
    target.ll_buy_coin = null;
    target.tv_coupon = null;
    target.tv_share_coin = null;
    target.tv_buy_coin = null;
    target.tv_sure = null;
    target.tv_tuihuo = null;
    target.loading_layout = null;
    target.ll_ship_name = null;
    target.ll_ship_no = null;
    target.tv_ship_name = null;
    target.tv_ship_no = null;
    target.tv_apprise = null;
    target.tv_status = null;
    target.tv_pay_way = null;
    target.ll_shou_huo = null;
    target.tv_tuihuo_address = null;
    target.tv_shouhuo_name = null;
    target.tv_shouhuo_phone = null;
    target.tv_shouhuo_address = null;
    target.ib_back = null;
    // After this all the activity's bound view fields are null, so code that runs later, such as a
    // delayed callback, must not touch them.
    target.tv_zz = null;
  }
}
