/*
 * Wires five views from an inflated layout into a ShareGoodsLineActivity's fields and later
 * releases them. The constructor must run after the activity's layout is set, and unbind may be
 * called only once.
 */
package com.raltevex.qiqishop.ui.activity.home.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;

public class ShareGoodsLineActivity_ViewBinding implements Unbinder {
  private ShareGoodsLineActivity target;

  @UiThread
  public ShareGoodsLineActivity_ViewBinding(ShareGoodsLineActivity target) {
    // With only the activity given, the window's decor view becomes the root searched for every
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareGoodsLineActivity_ViewBinding(ShareGoodsLineActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the named class, and the quoted
    // field name goes into that error message.
    target.rg_main = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rg_main'", RadioGroup.class);
    target.rb_share = Utils.findRequiredViewAsType(source, R.id.rb_share, "field 'rb_share'", RadioButton.class);
    target.rb_rent = Utils.findRequiredViewAsType(source, R.id.rb_rent, "field 'rb_rent'", RadioButton.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareGoodsLineActivity target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind call fails here
    // instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_main = null;
    target.rb_share = null;
    target.rb_rent = null;
    target.iv_search = null;
    target.et_search = null;
  }
}
