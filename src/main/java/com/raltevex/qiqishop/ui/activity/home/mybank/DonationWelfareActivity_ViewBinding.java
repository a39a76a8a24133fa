/*
 * Binds the eight views that DonationWelfareActivity reads to the view ids in its layout, looking
 * each one up under a root view and casting it to the field's type, and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as that root. Butter
 * Knife's findRequiredViewAsType throws an exception naming the field when an id is missing, so
 * the layout must contain all eight.
 */
package com.raltevex.qiqishop.ui.activity.home.mybank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DonationWelfareActivity_ViewBinding implements Unbinder {
  private DonationWelfareActivity target;

  @UiThread
  public DonationWelfareActivity_ViewBinding(DonationWelfareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DonationWelfareActivity_ViewBinding(DonationWelfareActivity target, View source) {
    this.target = target;

    target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_donation_type = Utils.findRequiredViewAsType(source, R.id.tv_donation_type, "field 'tv_donation_type'", TextView.class);
    target.tv_yx_number = Utils.findRequiredViewAsType(source, R.id.tv_yx_number, "field 'tv_yx_number'", TextView.class);
    target.et_donation = Utils.findRequiredViewAsType(source, R.id.et_donation, "field 'et_donation'", EditText.class);
    target.tv_donation = Utils.findRequiredViewAsType(source, R.id.tv_donation, "field 'tv_donation'", TextView.class);
    target.tv_count_number = Utils.findRequiredViewAsType(source, R.id.tv_count_number, "field 'tv_count_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DonationWelfareActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets code such as showProcess see that the views are gone.
    target.tv_pagetitle = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.tv_donation_type = null;
    target.tv_yx_number = null;
    target.et_donation = null;
    target.tv_donation = null;
    target.tv_count_number = null;
  }
}
