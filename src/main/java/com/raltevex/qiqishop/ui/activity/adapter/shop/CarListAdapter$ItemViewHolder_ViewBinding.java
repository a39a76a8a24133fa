/*
 * Connects each of the eight view fields of a cart row holder to the view with the matching id
 * inside the row's root view, and clears those fields again on unbind.
 */
package com.raltevex.qiqishop.ui.activity.adapter.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;

public class CarListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null marks the bindings as already cleared.
   */
  private CarListAdapter.ItemViewHolder target;

  @UiThread
  public CarListAdapter$ItemViewHolder_ViewBinding(CarListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view with this id and type under source; the quoted text names the
    // field in the error reported when it is missing or of another type.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_shop_title = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tv_shop_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.add_number = Utils.findRequiredViewAsType(source, R.id.add_number, "field 'add_number'", TextView.class);
    target.reduce_btn = Utils.findRequiredViewAsType(source, R.id.reduce_btn, "field 'reduce_btn'", FrameLayout.class);
    target.add_btn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'add_btn'", FrameLayout.class);
    target.choose_circle = Utils.findRequiredViewAsType(source, R.id.choose_circle, "field 'choose_circle'", ImageView.class);
    target.img_del = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'img_del'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarListAdapter.ItemViewHolder target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind hits the check
    // above.
    this.target = null;

    target.iv_image = null;
    target.tv_shop_title = null;
    target.tv_price = null;
    target.add_number = null;
    target.reduce_btn = null;
    target.add_btn = null;
    target.choose_circle = null;
    target.img_del = null;
  }
}
