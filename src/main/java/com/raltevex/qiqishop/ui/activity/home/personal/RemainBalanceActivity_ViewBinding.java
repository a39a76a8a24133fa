/*
 * Wires RemainBalanceActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument one looks up each id
 * under the given root, assigns the typed view to the matching field, and fails if a required view
 * is missing. unbind() nulls every bound field and drops the target, and it works once only.
 */
package com.raltevex.qiqishop.ui.activity.home.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;

public class RemainBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards, which marks the bindings as cleared.
   */
  private RemainBalanceActivity target;

  @UiThread
  public RemainBalanceActivity_ViewBinding(RemainBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemainBalanceActivity_ViewBinding(RemainBalanceActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is absent or the view has
    // another type.
    target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
    target.tv_balance_money = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tv_balance_money'", TextView.class);
    target.tv_remain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tv_remain'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.ll_bd_bank = Utils.findRequiredViewAsType(source, R.id.ll_bd_bank, "field 'll_bd_bank'", LinearLayout.class);
    target.ll_balance_bank = Utils.findRequiredViewAsType(source, R.id.ll_balance_bank, "field 'll_balance_bank'", LinearLayout.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tv_bank_no'", TextView.class);
    target.tv_bd_bank = Utils.findRequiredViewAsType(source, R.id.tv_bd_bank, "field 'tv_bd_bank'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemainBalanceActivity target = this.target;
    // A second unbind() call ends here with IllegalStateException, because the first call set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pagetitle = null;
    target.tv_balance_money = null;
    target.tv_remain = null;
    target.tv_balance = null;
    target.ll_bd_bank = null;
    target.ll_balance_bank = null;
    target.tv_bank_name = null;
    target.tv_bank_no = null;
    target.tv_bd_bank = null;
    target.et_money = null;
    target.loading_layout = null;
  }
}
