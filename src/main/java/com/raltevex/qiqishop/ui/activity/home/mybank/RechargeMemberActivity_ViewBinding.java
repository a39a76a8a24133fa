/*
 * Butter Knife binding for RechargeMemberActivity: the constructor looks up five views by id and
 * writes them into the activity's package-visible fields, and unbind sets those fields back to
 * null.
 */
package com.raltevex.qiqishop.ui.activity.home.mybank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.view.WrapContentHeightViewPager;

public class RechargeMemberActivity_ViewBinding implements Unbinder {
  private RechargeMemberActivity target;

  @UiThread
  public RechargeMemberActivity_ViewBinding(RechargeMemberActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeMemberActivity_ViewBinding(RechargeMemberActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is absent or the view has another type; the
    // quoted string names the field in that error.
    target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
    target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", FrameLayout.class);
    target.title_tab = Utils.findRequiredViewAsType(source, R.id.title_tab, "field 'title_tab'", CommonTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", WrapContentHeightViewPager.class);
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind reaches the check above and throws.
    this.target = null;

    target.tv_pagetitle = null;
    target.loading_layout = null;
    target.title_tab = null;
    target.viewpager = null;
    target.img_pic = null;
  }
}
