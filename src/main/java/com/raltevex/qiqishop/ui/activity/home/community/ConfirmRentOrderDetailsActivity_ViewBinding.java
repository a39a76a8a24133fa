/*
 * Connects each view field of ConfirmRentOrderDetailsActivity to the layout view with the matching
 * id, and clears them again on release. The constructor looks every field up in a source view, by
 * default the window's decor view, and each required lookup throws if the view is absent or of
 * another type, so the layout must define all these ids. unbind nulls the same fields and the
 * target reference, and can succeed only once per binding.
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

public class ConfirmRentOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the binding as released.
   */
  private ConfirmRentOrderDetailsActivity target;

  @UiThread
  public ConfirmRentOrderDetailsActivity_ViewBinding(ConfirmRentOrderDetailsActivity target) {
    // Uses the whole window content as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmRentOrderDetailsActivity_ViewBinding(ConfirmRentOrderDetailsActivity target,
      View source) {
    this.target = target;

    // The string names the field in the error raised when the view is missing or is not the
    // expected type.
    target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.tv_shop_title = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tv_shop_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.one_goods_num = Utils.findRequiredViewAsType(source, R.id.one_goods_num, "field 'one_goods_num'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_phone = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'tv_shop_phone'", TextView.class);
    target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
    target.tv_day_price = Utils.findRequiredViewAsType(source, R.id.tv_day_price, "field 'tv_day_price'", TextView.class);
    target.tv_day_num = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tv_day_num'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_share_coin = Utils.findRequiredViewAsType(source, R.id.tv_share_coin, "field 'tv_share_coin'", TextView.class);
    target.total_money = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'total_money'", TextView.class);
    target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", FrameLayout.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
    target.ll_share_coin = Utils.findRequiredViewAsType(source, R.id.ll_share_coin, "field 'll_share_coin'", LinearLayout.class);
    target.ll_sharecoin = Utils.findRequiredViewAsType(source, R.id.ll_sharecoin, "field 'll_sharecoin'", LinearLayout.class);
    target.ll_buy_coin = Utils.findRequiredViewAsType(source, R.id.ll_buy_coin, "field 'll_buy_coin'", LinearLayout.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.tv_buy_coin = Utils.findRequiredViewAsType(source, R.id.tv_buy_coin, "field 'tv_buy_coin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmRentOrderDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding counts as released even while the nulling
    // below runs.
    this.target = null;

    // After this, any use of these fields through the activity sees null, so view access must not
    // outlive the unbind call.
    target.tv_pagetitle = null;
    target.ll_address = null;
    target.tv_commit = null;
    target.tv_shop_title = null;
    target.tv_price = null;
    target.one_goods_num = null;
    target.tv_shop_name = null;
    target.tv_shop_phone = null;
    target.tv_shop_address = null;
    target.tv_day_price = null;
    target.tv_day_num = null;
    target.iv_image = null;
    target.tv_total_price = null;
    target.tv_share = null;
    target.tv_share_coin = null;
    target.total_money = null;
    target.loading_layout = null;
    target.tv_pay = null;
    target.img_share = null;
    target.ll_share_coin = null;
    target.ll_sharecoin = null;
    target.ll_buy_coin = null;
    target.tv_buy = null;
    target.tv_buy_coin = null;
  }
}
