/*
 * Binds MySugggestionActivity's back image, complete text and two edit fields into its fields, and
 * clears them on unbind. The one-argument constructor searches from the window's decor view, and
 * unbind() nulls the target first, so a second call throws.
 */
package com.raltevex.qiqishop.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;

public class MySugggestionActivity_ViewBinding implements Unbinder {
  private MySugggestionActivity target;

  @UiThread
  public MySugggestionActivity_ViewBinding(MySugggestionActivity target) {
    // The decor view is the window root, so every view of the form is reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySugggestionActivity_ViewBinding(MySugggestionActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, with the quoted field name in the
    // message.
    target.iv_suggestion_back = Utils.findRequiredViewAsType(source, R.id.iv_suggestion_back, "field 'iv_suggestion_back'", ImageView.class);
    target.tv_suggestion_complet = Utils.findRequiredViewAsType(source, R.id.tv_suggestion_complet, "field 'tv_suggestion_complet'", TextView.class);
    target.et_suggestion_info = Utils.findRequiredViewAsType(source, R.id.et_suggestion_info, "field 'et_suggestion_info'", EditText.class);
    target.et_suggestion_way_relation = Utils.findRequiredViewAsType(source, R.id.et_suggestion_way_relation, "field 'et_suggestion_way_relation'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySugggestionActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same four fields the constructor set; keep both lists in step.
    target.iv_suggestion_back = null;
    target.tv_suggestion_complet = null;
    target.et_suggestion_info = null;
    target.et_suggestion_way_relation = null;
  }
}
