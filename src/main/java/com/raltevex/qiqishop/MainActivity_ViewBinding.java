/*
 * Binds the main screen's tab group, its four radio buttons and two layouts onto MainActivity's
 * fields, then clears them on request. The constructor stores the activity and looks up each view
 * under a root, and unbind nulls every field and works only once per instance.
 */
package com.raltevex.qiqishop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type.
    target.rg_main = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rg_main'", RadioGroup.class);
    target.rb_message = Utils.findRequiredViewAsType(source, R.id.rb_message, "field 'rb_message'", RadioButton.class);
    target.rb_metting = Utils.findRequiredViewAsType(source, R.id.rb_metting, "field 'rb_metting'", RadioButton.class);
    target.rb_contacts = Utils.findRequiredViewAsType(source, R.id.rb_contacts, "field 'rb_contacts'", RadioButton.class);
    target.rb_more = Utils.findRequiredViewAsType(source, R.id.rb_more, "field 'rb_more'", RadioButton.class);
    target.lly_top_content = Utils.findRequiredViewAsType(source, R.id.lly_top_content, "field 'lly_top_content'", LinearLayout.class);
    target.llyt_topbar = Utils.findRequiredViewAsType(source, R.id.llyt_topbar, "field 'llyt_topbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_main = null;
    target.rb_message = null;
    target.rb_metting = null;
    target.rb_contacts = null;
    target.rb_more = null;
    target.lly_top_content = null;
    target.llyt_topbar = null;
  }
}
