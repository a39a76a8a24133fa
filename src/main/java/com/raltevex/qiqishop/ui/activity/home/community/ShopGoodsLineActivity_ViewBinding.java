/*
 * Binds the radio group and its two buttons into a ShopGoodsLineActivity's fields, and clears them
 * again on unbind, which may be called only once per binding.
 */
package com.raltevex.qiqishop.ui.activity.home.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;

public class ShopGoodsLineActivity_ViewBinding implements Unbinder {
  private ShopGoodsLineActivity target;

  @UiThread
  public ShopGoodsLineActivity_ViewBinding(ShopGoodsLineActivity target) {
    // The decor view of the activity's window serves as the search root when no other view is
    // supplied.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopGoodsLineActivity_ViewBinding(ShopGoodsLineActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw, naming the field in the message.
    target.rg_main = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rg_main'", RadioGroup.class);
    target.rb_share = Utils.findRequiredViewAsType(source, R.id.rb_share, "field 'rb_share'", RadioButton.class);
    target.rb_rent = Utils.findRequiredViewAsType(source, R.id.rb_rent, "field 'rb_rent'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_main = null;
    target.rb_share = null;
    target.rb_rent = null;
  }
}
