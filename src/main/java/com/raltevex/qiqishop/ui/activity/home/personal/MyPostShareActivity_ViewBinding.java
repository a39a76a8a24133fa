/*
 * Looks up MyPostShareActivity's four bound views by id under a root view and stores them in its
 * fields; unbind sets them back to null. The one-argument constructor uses the window's decor view
 * as that root.
 */
package com.raltevex.qiqishop.ui.activity.home.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.raltevex.qiqishop.R;

public class MyPostShareActivity_ViewBinding implements Unbinder {
    private MyPostShareActivity target;

    @UiThread
    public MyPostShareActivity_ViewBinding(MyPostShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPostShareActivity_ViewBinding(MyPostShareActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the field if the id is absent or the
        // view has another type.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
        target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
        target.title_tab = Utils.findRequiredViewAsType(source, R.id.title_tab, "field 'title_tab'", CommonTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPostShareActivity target = this.target;
        // Unbinding works once; the target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.tv_pagetitle = null;
        target.tv_post = null;
        target.title_tab = null;
    }
}
