/*
 * Binds and unbinds the activity's title view. The constructors look up tv_pagetitle under the
 * given root, which defaults to the window's decor view, and fail if that view is missing.
 */
package com.raltevex.qiqishop.ui.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;

public class SysetmWebActivity_ViewBinding implements Unbinder {
  private SysetmWebActivity target;

  @UiThread
  public SysetmWebActivity_ViewBinding(SysetmWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysetmWebActivity_ViewBinding(SysetmWebActivity target, View source) {
    this.target = target;

    target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SysetmWebActivity target = this.target;
    // target is set to null on the first unbind, so any later call throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pagetitle = null;
  }
}
