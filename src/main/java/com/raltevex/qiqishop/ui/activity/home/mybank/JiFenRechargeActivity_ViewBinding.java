/*
 * Connects each view field of the points recharge screen to its view by id, and releases them
 * again. The two-argument constructor looks up every field under the given root. The one-argument
 * form uses the window's decor view, so it needs the layout to be set first. unbind works once;
 * after it, every field is null.
 */
package com.raltevex.qiqishop.ui.activity.home.mybank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;

public class JiFenRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected and rejected.
   */
  private JiFenRechargeActivity target;

  @UiThread
  public JiFenRechargeActivity_ViewBinding(JiFenRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiFenRechargeActivity_ViewBinding(JiFenRechargeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type.
    target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
    target.tv_bank_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tv_bank_no'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_type = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tv_bank_type'", TextView.class);
    target.tv_pay_no = Utils.findRequiredViewAsType(source, R.id.tv_pay_no, "field 'tv_pay_no'", TextView.class);
    target.tv_pay_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tv_pay_name'", TextView.class);
    target.tv_jf_money = Utils.findRequiredViewAsType(source, R.id.tv_jf_money, "field 'tv_jf_money'", TextView.class);
    target.tv_max = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.tv_recharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    target.tv_rmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tv_rmb'", TextView.class);
    target.tv_share_coin = Utils.findRequiredViewAsType(source, R.id.tv_share_coin, "field 'tv_share_coin'", TextView.class);
    target.tv_share_fl = Utils.findRequiredViewAsType(source, R.id.tv_share_fl, "field 'tv_share_fl'", TextView.class);
    target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiFenRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail before it touches any field.
    this.target = null;

    // Nulling the fields drops the activity's references to its view tree.
    target.tv_pagetitle = null;
    target.tv_bank_no = null;
    target.tv_bank_name = null;
    target.tv_bank_type = null;
    target.tv_pay_no = null;
    target.tv_pay_name = null;
    target.tv_jf_money = null;
    target.tv_max = null;
    target.tv_score = null;
    target.tv_pay = null;
    target.et_money = null;
    target.tv_recharge = null;
    target.tv_rmb = null;
    target.tv_share_coin = null;
    target.tv_share_fl = null;
    target.loading_layout = null;
  }
}
