/*
 * Binds the views of ReturnCurrencyActivity: each listed resource id is looked up in a root view,
 * cast to its widget type and stored in the matching activity field, and unbind later sets all
 * those fields back to null. The one-argument constructor uses the activity window's decor view as
 * that root, so it must run after the content view is set. Each lookup is required, so a missing
 * id or a wrong view type fails at bind time, with the quoted string naming the field in the
 * error.
 */
package com.raltevex.qiqishop.ui.activity.home.mybank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.raltevex.qiqishop.R;

public class ReturnCurrencyActivity_ViewBinding implements Unbinder {
  private ReturnCurrencyActivity target;

  @UiThread
  public ReturnCurrencyActivity_ViewBinding(ReturnCurrencyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnCurrencyActivity_ViewBinding(ReturnCurrencyActivity target, View source) {
    this.target = target;

    // Lookups run in this order, so the first missing view stops binding and leaves the later
    // fields unset.
    target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.title_tab = Utils.findRequiredViewAsType(source, R.id.title_tab, "field 'title_tab'", CommonTabLayout.class);
    target.tv_return = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tv_return'", TextView.class);
    target.img_one = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'img_one'", ImageView.class);
    target.img_two = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'img_two'", ImageView.class);
    target.tv_max = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
    target.tv_return_score = Utils.findRequiredViewAsType(source, R.id.tv_return_score, "field 'tv_return_score'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_userful_score = Utils.findRequiredViewAsType(source, R.id.tv_userful_score, "field 'tv_userful_score'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnCurrencyActivity target = this.target;
    // The target is cleared before the fields, so a second call finds null here and throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pagetitle = null;
    target.viewpager = null;
    target.title_tab = null;
    target.tv_return = null;
    target.img_one = null;
    target.img_two = null;
    target.tv_max = null;
    target.tv_return_score = null;
    target.tv_score = null;
    target.tv_userful_score = null;
  }
}
