/*
 * Binds the order details screen's views into fields of ShopShareOrderDetailsActivity and later
 * releases them. The one-argument constructor uses the activity window's decor view as the search
 * root and hands off to the two-argument constructor. That constructor looks up each view by id
 * under the root and stores it in the matching field of the target. unbind() clears the stored
 * target first, then nulls every field the constructor filled, so a second call fails. Binding has
 * to happen after the activity's content is set, or the required lookups cannot find their views.
 */
package com.raltevex.qiqishop.ui.activity.home.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;

public class ShopShareOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind(), and that null is how a
   * repeated unbind is detected.
   */
  private ShopShareOrderDetailsActivity target;

  @UiThread
  public ShopShareOrderDetailsActivity_ViewBinding(ShopShareOrderDetailsActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's content can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopShareOrderDetailsActivity_ViewBinding(ShopShareOrderDetailsActivity target,
      View source) {
    // Stored before the lookups so that unbind() can later clear this same instance.
    this.target = target;

    // Each lookup throws, with the quoted field description in the message, if the id is absent
    // under source or the view is not of the given class. A layout missing any of these views
    // therefore fails at bind time rather than at first use.
    target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_orderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tv_orderno'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // From here the bound types mix LinearLayout containers with text views, so changing a view's
    // type in the layout means changing the class argument on its line too.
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
    // This is the only FrameLayout lookup, and its class argument must match the layout element.
    target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", FrameLayout.class);
    target.ll_user_addresss = Utils.findRequiredViewAsType(source, R.id.ll_user_addresss, "field 'll_user_addresss'", LinearLayout.class);
    target.ll_shop_address = Utils.findRequiredViewAsType(source, R.id.ll_shop_address, "field 'll_shop_address'", LinearLayout.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_phone = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'tv_shop_phone'", TextView.class);
    target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
    target.tv_commitone = Utils.findRequiredViewAsType(source, R.id.tv_commitone, "field 'tv_commitone'", TextView.class);
    target.ll_sure = Utils.findRequiredViewAsType(source, R.id.ll_sure, "field 'll_sure'", LinearLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_pay_way = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tv_pay_way'", TextView.class);
    target.ll_ship_name = Utils.findRequiredViewAsType(source, R.id.ll_ship_name, "field 'll_ship_name'", LinearLayout.class);
    target.ll_ship_no = Utils.findRequiredViewAsType(source, R.id.ll_ship_no, "field 'll_ship_no'", LinearLayout.class);
    target.tv_ship_name = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tv_ship_name'", TextView.class);
    target.tv_ship_no = Utils.findRequiredViewAsType(source, R.id.tv_ship_no, "field 'tv_ship_no'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared before the fields are nulled through it.
    ShopShareOrderDetailsActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields set in the constructor, in the same order. A field added to one
    // list has to be added to the other, or the activity keeps a view reference after unbinding.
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
    target.tv_pay_way = null;
    target.ll_ship_name = null;
    target.ll_ship_no = null;
    target.tv_ship_name = null;
    target.tv_ship_no = null;
  }
}
