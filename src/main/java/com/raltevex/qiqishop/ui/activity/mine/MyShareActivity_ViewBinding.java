/*
 * Binds MyShareActivity's refresh container and swipe list into its fields and clears them on
 * unbind. The one-argument constructor searches from the window's decor view, and a second
 * unbind() throws.
 */
package com.raltevex.qiqishop.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.raltevex.qiqishop.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class MyShareActivity_ViewBinding implements Unbinder {
  private MyShareActivity target;

  @UiThread
  public MyShareActivity_ViewBinding(MyShareActivity target) {
    // The decor view is the window root, so both views are found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShareActivity_ViewBinding(MyShareActivity target, View source) {
    this.target = target;

    // A missing id or wrong class throws here, naming the field in the message.
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", SwipyRefreshLayout.class);
    target.lv_homelist = Utils.findRequiredViewAsType(source, R.id.lv_homelist, "field 'lv_homelist'", SwipeMenuListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShareActivity target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_container = null;
    target.lv_homelist = null;
  }
}
