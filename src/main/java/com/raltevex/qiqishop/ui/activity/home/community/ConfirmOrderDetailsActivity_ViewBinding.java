/*
 * Finds each view of ConfirmOrderDetailsActivity in a source view hierarchy and stores it in the
 * matching activity field, then clears those fields again on unbind. The one-argument constructor
 * uses the activity window's decor view as the source and delegates to the two-argument one, which
 * performs every lookup. The activity's layout must be set before binding, because every lookup is
 * required, and unbind may be called only once.
 */
package com.raltevex.qiqishop.ui.activity.home.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;

public class ConfirmOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null there marks the binding as spent.
   */
  private ConfirmOrderDetailsActivity target;

  @UiThread
  public ConfirmOrderDetailsActivity_ViewBinding(ConfirmOrderDetailsActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content view can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderDetailsActivity_ViewBinding(ConfirmOrderDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class, and the quoted field name goes into that error message. A layout change that
    // drops or retypes any of these views therefore fails at bind time.
    target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_good_price = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tv_good_price'", TextView.class);
    target.tv_yf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tv_yf'", TextView.class);
    target.tv_yf_price = Utils.findRequiredViewAsType(source, R.id.tv_yf_price, "field 'tv_yf_price'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.total_money = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'total_money'", TextView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.ll_yf = Utils.findRequiredViewAsType(source, R.id.ll_yf, "field 'll_yf'", LinearLayout.class);
    target.ll_share_coin = Utils.findRequiredViewAsType(source, R.id.ll_share_coin, "field 'll_share_coin'", LinearLayout.class);
    // The only FrameLayout bound; the view with this id must be a FrameLayout or the cast check
    // throws.
    target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", FrameLayout.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.ll_ticket = Utils.findRequiredViewAsType(source, R.id.ll_ticket, "field 'll_ticket'", LinearLayout.class);
    target.ll_sharecoin = Utils.findRequiredViewAsType(source, R.id.ll_sharecoin, "field 'll_sharecoin'", LinearLayout.class);
    target.ll_buy_coin = Utils.findRequiredViewAsType(source, R.id.ll_buy_coin, "field 'll_buy_coin'", LinearLayout.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.img_ticket = Utils.findRequiredViewAsType(source, R.id.img_ticket, "field 'img_ticket'", ImageView.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
    target.tv_ticket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tv_ticket'", TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.tv_share_sxf = Utils.findRequiredViewAsType(source, R.id.tv_share_sxf, "field 'tv_share_sxf'", TextView.class);
    target.ll_coin_ticket = Utils.findRequiredViewAsType(source, R.id.ll_coin_ticket, "field 'll_coin_ticket'", LinearLayout.class);
    // Each assignment needs a matching field name in the activity; adding a view means adding a
    // line here and a null assignment in unbind.
    target.ll_shouhuo_address = Utils.findRequiredViewAsType(source, R.id.ll_shouhuo_address, "field 'll_shouhuo_address'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is reset.
    ConfirmOrderDetailsActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here, one line per field, so the activity
    // keeps no references to the views after unbind.
    target.tv_pagetitle = null;
    target.recyclerview = null;
    target.ll_address = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_good_price = null;
    target.tv_yf = null;
    target.tv_yf_price = null;
    target.tv_coupon = null;
    target.tv_share = null;
    target.tv_money = null;
    target.total_money = null;
    target.tv_commit = null;
    target.ll_yf = null;
    target.ll_share_coin = null;
    target.loading_layout = null;
    target.tv_pay = null;
    target.ll_ticket = null;
    target.ll_sharecoin = null;
    target.ll_buy_coin = null;
    target.tv_buy = null;
    target.img_ticket = null;
    target.img_share = null;
    target.tv_ticket = null;
    target.tv_coin = null;
    target.tv_share_sxf = null;
    target.ll_coin_ticket = null;
    // After this, the activity must not use any of these fields until a new binding assigns them.
    target.ll_shouhuo_address = null;
  }
}
