/*
 * Connects BankFragment's annotated view fields to the inflated layout and later releases them.
 * ButterKnife.bind in the fragment builds one instance from the fragment and its root view. The
 * constructor then looks up all 26 ids once, and unbind clears the same fields. Between those two
 * calls the fragment may use its view fields; after unbind they are null.
 */
package com.raltevex.qiqishop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;

public class BankFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written. unbind nulls it, so it also serves as the
   * already-unbound flag.
   */
  private BankFragment target;

  /**
   * Must run on the main thread because it touches views. Each lookup throws if the id is missing
   * from source or the view is not of the given class. The quoted field name only labels that
   * error message.
   */
  @UiThread
  public BankFragment_ViewBinding(BankFragment target, View source) {
    this.target = target;

    // The order of these assignments has no effect; only the ids and classes must match the
    // layout.
    target.ll_erweima = Utils.findRequiredViewAsType(source, R.id.ll_erweima, "field 'll_erweima'", LinearLayout.class);
    target.ll_promotion = Utils.findRequiredViewAsType(source, R.id.ll_promotion, "field 'll_promotion'", LinearLayout.class);
    target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
    target.ll_return = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'll_return'", LinearLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.ll_share_bonus = Utils.findRequiredViewAsType(source, R.id.ll_share_bonus, "field 'll_share_bonus'", LinearLayout.class);
    target.ll_service = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'll_service'", LinearLayout.class);
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", ImageView.class);
    target.tv_recharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
    target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    target.tv_recom = Utils.findRequiredViewAsType(source, R.id.tv_recom, "field 'tv_recom'", TextView.class);
    target.tv_my_jf_number = Utils.findRequiredViewAsType(source, R.id.tv_my_jf_number, "field 'tv_my_jf_number'", TextView.class);
    target.tv_my_money_number = Utils.findRequiredViewAsType(source, R.id.tv_my_money_number, "field 'tv_my_money_number'", TextView.class);
    target.ll_donation = Utils.findRequiredViewAsType(source, R.id.ll_donation, "field 'll_donation'", LinearLayout.class);
    target.llyt_topbar = Utils.findRequiredViewAsType(source, R.id.llyt_topbar, "field 'llyt_topbar'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_share_coin = Utils.findRequiredViewAsType(source, R.id.tv_share_coin, "field 'tv_share_coin'", TextView.class);
    target.tv_re_score = Utils.findRequiredViewAsType(source, R.id.tv_re_score, "field 'tv_re_score'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_rename = Utils.findRequiredViewAsType(source, R.id.tv_rename, "field 'tv_rename'", TextView.class);
    target.ll_rec = Utils.findRequiredViewAsType(source, R.id.ll_rec, "field 'll_rec'", LinearLayout.class);
    target.ll_myrec = Utils.findRequiredViewAsType(source, R.id.ll_myrec, "field 'll_myrec'", LinearLayout.class);
    target.ll_score = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'll_score'", LinearLayout.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    target.tv_qiquan = Utils.findRequiredViewAsType(source, R.id.tv_qiquan, "field 'tv_qiquan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankFragment target = this.target;
    // A second unbind throws, so the owner must call it exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the guard above trip on any later call.
    this.target = null;

    // Dropping every view reference lets the destroyed view hierarchy be garbage-collected while
    // the fragment instance lives on. Only @BindView fields are touched, so mContext and
    // mPresenter keep their values.
    target.ll_erweima = null;
    target.ll_promotion = null;
    target.ll_recommend = null;
    target.ll_return = null;
    target.ll_search = null;
    target.ll_share_bonus = null;
    target.ll_service = null;
    target.img_header = null;
    target.tv_recharge = null;
    target.tv_pagetitle = null;
    target.ib_back = null;
    target.tv_recom = null;
    target.tv_my_jf_number = null;
    target.tv_my_money_number = null;
    target.ll_donation = null;
    target.llyt_topbar = null;
    target.tv_name = null;
    target.tv_share_coin = null;
    target.tv_re_score = null;
    target.tv_score = null;
    target.tv_rename = null;
    target.ll_rec = null;
    target.ll_myrec = null;
    target.ll_score = null;
    target.ll_share = null;
    target.tv_qiquan = null;
  }
}
