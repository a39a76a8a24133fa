/*
 * Binds RechargeDataActivity's sixteen view fields to views found by id and clears them all again
 * on unbind, following the ButterKnife Unbinder pattern. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root. Each lookup fails when
 * the id is missing or the view has another type, and the field description appears in that error.
 */
package com.raltevex.qiqishop.ui.activity.home.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;

public class RechargeDataActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, where setting it to null marks the bindings as cleared.
   */
  private RechargeDataActivity target;

  @UiThread
  public RechargeDataActivity_ViewBinding(RechargeDataActivity target) {
    // The decor view holds the whole window, so the layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeDataActivity_ViewBinding(RechargeDataActivity target, View source) {
    this.target = target;

    // The quoted field text only serves to name the field in a lookup failure.
    target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
    target.tv_bank_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tv_bank_no'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_type = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tv_bank_type'", TextView.class);
    target.tv_pay_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tv_pay_name'", TextView.class);
    target.tv_pay_no = Utils.findRequiredViewAsType(source, R.id.tv_pay_no, "field 'tv_pay_no'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", FrameLayout.class);
    target.img_alipay = Utils.findRequiredViewAsType(source, R.id.img_alipay, "field 'img_alipay'", ImageView.class);
    target.img_underline = Utils.findRequiredViewAsType(source, R.id.img_underline, "field 'img_underline'", ImageView.class);
    target.img_weixin = Utils.findRequiredViewAsType(source, R.id.img_weixin, "field 'img_weixin'", ImageView.class);
    target.img_remain = Utils.findRequiredViewAsType(source, R.id.img_remain, "field 'img_remain'", ImageView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeDataActivity target = this.target;
    // A second unbind throws instead of running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, and activity code that runs later must null-check
    // them, as showProcess does for loading_layout.
    target.tv_pagetitle = null;
    target.tv_bank_no = null;
    target.tv_bank_name = null;
    target.tv_bank_type = null;
    target.tv_pay_name = null;
    target.tv_pay_no = null;
    target.recyclerview = null;
    target.tv_score = null;
    target.tv_money = null;
    target.loading_layout = null;
    target.img_alipay = null;
    target.img_underline = null;
    target.img_weixin = null;
    target.img_remain = null;
    target.tv_commit = null;
    target.tv_year = null;
  }
}
