/*
 * Connects MyJiFenActivity's view fields to views in its window and releases them again. Each
 * constructor looks up every field's id in a source view and assigns the result straight to the
 * activity's package-visible field, and unbind reverses this by nulling the same fields. Binding
 * must happen before any use of the fields, and unbind may run only once.
 */
package com.raltevex.qiqishop.ui.activity.home.mybank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyJiFenActivity_ViewBinding implements Unbinder {
    private MyJiFenActivity target;

    @UiThread
    public MyJiFenActivity_ViewBinding(MyJiFenActivity target) {
        // With no source view given, the search runs under the activity window's decor view, so
        // the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyJiFenActivity_ViewBinding(MyJiFenActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view is not of the given class, so a layout change shows up at binding time rather
        // than as a later null.
        target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
        target.tv_count_number = Utils.findRequiredViewAsType(source, R.id.tv_count_number, "field 'tv_count_number'", TextView.class);
        target.tv_fb_number = Utils.findRequiredViewAsType(source, R.id.tv_fb_number, "field 'tv_fb_number'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tv_jf_pay = Utils.findRequiredViewAsType(source, R.id.tv_jf_pay, "field 'tv_jf_pay'", TextView.class);
        target.tv_jf_zhuanzhang = Utils.findRequiredViewAsType(source, R.id.tv_jf_zhuanzhang, "field 'tv_jf_zhuanzhang'", TextView.class);
        target.ll_jifen = Utils.findRequiredViewAsType(source, R.id.ll_jifen, "field 'll_jifen'", LinearLayout.class);
        target.tv_re_jifen = Utils.findRequiredViewAsType(source, R.id.tv_re_jifen, "field 'tv_re_jifen'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyJiFenActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the view fields are null, which is why showProcess checks refreshLayout
        // before using it.
        target.tv_pagetitle = null;
        target.tv_count_number = null;
        target.tv_fb_number = null;
        target.recyclerview = null;
        target.refreshLayout = null;
        target.tv_jf_pay = null;
        target.tv_jf_zhuanzhang = null;
        target.ll_jifen = null;
        target.tv_re_jifen = null;
    }
}
