/*
 * Binds the four views of RegistSecondActivity to its fields by resource id and clears them again
 * in unbind. The one-argument constructor searches the activity's whole window.
 */
package com.raltevex.qiqishop.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;

public class RegistSecondActivity_ViewBinding implements Unbinder {
  private RegistSecondActivity target;

  @UiThread
  public RegistSecondActivity_ViewBinding(RegistSecondActivity target) {
    // The decor view is the window's root, so the lookups cover every view in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistSecondActivity_ViewBinding(RegistSecondActivity target, View source) {
    this.target = target;

    // Fails at once if the id is missing from the layout or the view is not an EditText, rather
    // than leaving the field null.
    target.regist_user_name = Utils.findRequiredViewAsType(source, R.id.regist_user_name, "field 'regist_user_name'", EditText.class);
    target.regist_user_contact = Utils.findRequiredViewAsType(source, R.id.regist_user_contact, "field 'regist_user_contact'", EditText.class);
    target.regist_user_introduce = Utils.findRequiredViewAsType(source, R.id.regist_user_introduce, "field 'regist_user_introduce'", EditText.class);
    target.regist_user_regist = Utils.findRequiredViewAsType(source, R.id.regist_user_regist, "field 'regist_user_regist'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistSecondActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regist_user_name = null;
    target.regist_user_contact = null;
    target.regist_user_introduce = null;
    target.regist_user_regist = null;
  }
}
