/*
 * Connects MyRecommendActivity's six view fields to views found by id and releases them again. A
 * constructor looks each id up in a source view and writes the result into the activity's field,
 * and unbind nulls the same fields and can run only once.
 */
package com.raltevex.qiqishop.ui.activity.home.mybank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.raltevex.qiqishop.R;

public class MyRecommendActivity_ViewBinding implements Unbinder {
  private MyRecommendActivity target;

  @UiThread
  public MyRecommendActivity_ViewBinding(MyRecommendActivity target) {
    // Without a source view, the lookups run under the activity window's decor view, so the
    // content must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRecommendActivity_ViewBinding(MyRecommendActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or its view is not of
    // the expected class.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
    target.title_tab = Utils.findRequiredViewAsType(source, R.id.title_tab, "field 'title_tab'", CommonTabLayout.class);
    target.tv_count_number = Utils.findRequiredViewAsType(source, R.id.tv_count_number, "field 'tv_count_number'", TextView.class);
    target.tv_yx_number = Utils.findRequiredViewAsType(source, R.id.tv_yx_number, "field 'tv_yx_number'", TextView.class);
    target.tv_totalcost = Utils.findRequiredViewAsType(source, R.id.tv_totalcost, "field 'tv_totalcost'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing the fields makes any later unbind throw "Bindings already
    // cleared."
    this.target = null;

    target.viewpager = null;
    target.tv_pagetitle = null;
    target.title_tab = null;
    target.tv_count_number = null;
    target.tv_yx_number = null;
    target.tv_totalcost = null;
  }
}
