/*
 * Binds the ten annotated views of BidingCardActivity by id under a root view and clears them on
 * unbind. Once unbind runs those fields are null, which the activity's countdown timer checks
 * before touching the code button.
 */
package com.raltevex.qiqishop.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;

public class BidingCardActivity_ViewBinding implements Unbinder {
  private BidingCardActivity target;

  @UiThread
  public BidingCardActivity_ViewBinding(BidingCardActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidingCardActivity_ViewBinding(BidingCardActivity target, View source) {
    this.target = target;

    // Every view is required; a missing id or a mismatched type stops construction with an
    // exception that names the field.
    target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
    target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    target.et_card_name = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'et_card_name'", EditText.class);
    target.et_card_no = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'et_card_no'", EditText.class);
    target.tv_card_type = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tv_card_type'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_code_btn = Utils.findRequiredViewAsType(source, R.id.tv_code_btn, "field 'tv_code_btn'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_net = Utils.findRequiredViewAsType(source, R.id.et_net, "field 'et_net'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidingCardActivity target = this.target;
    // Guards against clearing twice; the target reference is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pagetitle = null;
    target.ib_back = null;
    target.et_card_name = null;
    target.et_card_no = null;
    target.tv_card_type = null;
    target.et_phone = null;
    target.tv_code_btn = null;
    target.tv_save = null;
    target.et_code = null;
    target.et_net = null;
  }
}
