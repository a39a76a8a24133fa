/*
 * Binds the recharge screen's views into RemainAddActivity's fields and clears them again. The
 * one-argument constructor uses the window's decor view as the search root. Each lookup goes
 * through findRequiredViewAsType, which throws if the id is missing or the view has another type.
 * unbind nulls its own target first, so a second call throws, then clears every bound field.
 */
package com.raltevex.qiqishop.ui.activity.home.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;

public class RemainAddActivity_ViewBinding implements Unbinder {
    private RemainAddActivity target;

    @UiThread
    public RemainAddActivity_ViewBinding(RemainAddActivity target) {
        // The views are only found if the layout has already been set on this window before the
        // binding is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RemainAddActivity_ViewBinding(RemainAddActivity target, View source) {
        this.target = target;

        target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
        target.tv_bank_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tv_bank_no'", TextView.class);
        target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
        target.tv_bank_type = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tv_bank_type'", TextView.class);
        target.tv_pay_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tv_pay_name'", TextView.class);
        target.tv_pay_no = Utils.findRequiredViewAsType(source, R.id.tv_pay_no, "field 'tv_pay_no'", TextView.class);
        target.tv_remain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tv_remain'", TextView.class);
        target.tv_recharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
        target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
        target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
        target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", FrameLayout.class);
        target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
        target.tv_remain_add_log = Utils.findRequiredViewAsType(source, R.id.tv_remain_add_log, "field 'tv_remain_add_log'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemainAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeated unbind fails at the check above instead of
        // running twice.
        this.target = null;

        // After this any access to these fields in the activity throws NullPointerException, so no
        // callback may touch views after unbind.
        target.tv_pagetitle = null;
        target.tv_bank_no = null;
        target.tv_bank_name = null;
        target.tv_bank_type = null;
        target.tv_pay_name = null;
        target.tv_pay_no = null;
        target.tv_remain = null;
        target.tv_recharge = null;
        target.et_money = null;
        target.tv_pay = null;
        target.loading_layout = null;
        target.tv_balance = null;
        target.tv_remain_add_log = null;
    }
}
