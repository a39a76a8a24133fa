/*
 * Looks up each view of GoodsDetailsActivity by resource id and stores it in the matching field,
 * then clears those fields again on unbind. Construction must happen after the activity's layout
 * is set, since every lookup requires its view to exist.
 */
package com.raltevex.qiqishop.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.HomeConvenientBanner;
import com.flyco.tablayout.CommonTabLayout;
import com.raltevex.qiqishop.R;
import com.lzy.widget.HeaderViewPager;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterward marks the bindings as cleared.
   */
  private GoodsDetailsActivity target;

  @UiThread public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. The quoted field name
    // goes into the error raised when the view is absent or of another type.
    target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", HomeConvenientBanner.class);
    target.tv_add_cart = Utils.findRequiredViewAsType(source, R.id.tv_add_cart, "field 'tv_add_cart'", TextView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.tv_goods_pernum = Utils.findRequiredViewAsType(source, R.id.tv_goods_pernum, "field 'tv_goods_pernum'", TextView.class);
    target.tv_free_delivery = Utils.findRequiredViewAsType(source, R.id.tv_free_delivery, "field 'tv_free_delivery'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.ll_free = Utils.findRequiredViewAsType(source, R.id.ll_free, "field 'll_free'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
    target.tv_car_number = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tv_car_number'", TextView.class);
    target.title_tab = Utils.findRequiredViewAsType(source, R.id.title_tab, "field 'title_tab'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rl_car = Utils.findRequiredViewAsType(source, R.id.rl_car, "field 'rl_car'", RelativeLayout.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
    target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", FrameLayout.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", HeaderViewPager.class);
  }

  @Override @CallSuper public void unbind() {
    GoodsDetailsActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to its views while the activity
    // object itself may live on.
    target.tv_pagetitle = null;
    target.tv_buy = null;
    target.convenientBanner = null;
    target.tv_add_cart = null;
    target.tv_goods_name = null;
    target.tv_goods_price = null;
    target.tv_old_price = null;
    target.score = null;
    target.tv_goods_pernum = null;
    target.tv_free_delivery = null;
    target.tv_coupon = null;
    target.ll_free = null;
    target.recyclerview = null;
    target.ll_recommend = null;
    target.tv_car_number = null;
    target.title_tab = null;
    target.viewPager = null;
    target.rl_car = null;
    target.img_share = null;
    target.loading_layout = null;
    target.scrollableLayout = null;
  }
}
