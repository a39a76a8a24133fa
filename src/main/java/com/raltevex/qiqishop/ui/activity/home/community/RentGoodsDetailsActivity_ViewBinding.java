/*
 * Connects the activity's view fields to the views in its layout. Each id is looked up under a
 * root view and cast to the field's declared type. unbind clears those fields again. The
 * one-argument constructor uses the window's decor view as the root. unbind works once, because
 * target is set to null first and a second call then throws IllegalStateException.
 */
package com.raltevex.qiqishop.ui.activity.home.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.view.WrapContentHeightViewPager;

public class RentGoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity, or null once unbind has run. unbind checks this field to detect a
     * second call.
     */
    private RentGoodsDetailsActivity target;

    @UiThread
    public RentGoodsDetailsActivity_ViewBinding(RentGoodsDetailsActivity target) {
        // The decor view is the top of the window's view hierarchy, so every id in the activity's
        // content layout can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RentGoodsDetailsActivity_ViewBinding(RentGoodsDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the quoted field when an id is missing
        // or of the wrong type. All sixteen ids must therefore exist in the layout with these view
        // classes.
        target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
        target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", ImageView.class);
        target.tv_rent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tv_rent'", TextView.class);
        target.ll_rent = Utils.findRequiredViewAsType(source, R.id.ll_rent, "field 'll_rent'", LinearLayout.class);
        target.shop_title = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shop_title'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
        target.shop_address = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shop_address'", TextView.class);
        target.goods_score = Utils.findRequiredViewAsType(source, R.id.goods_score, "field 'goods_score'", TextView.class);
        target.goods_time = Utils.findRequiredViewAsType(source, R.id.goods_time, "field 'goods_time'", TextView.class);
        target.ll_share_details = Utils.findRequiredViewAsType(source, R.id.ll_share_details, "field 'll_share_details'", LinearLayout.class);
        target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", FrameLayout.class);
        target.title_tab = Utils.findRequiredViewAsType(source, R.id.title_tab, "field 'title_tab'", CommonTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", WrapContentHeightViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RentGoodsDetailsActivity target = this.target;
        // A repeated unbind fails here instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields marks the bindings as released, even if a later line
        // throws.
        this.target = null;

        // After this the activity no longer holds view references, and any code that reads these
        // fields sees null. That is why showProcess checks loading_layout before using it.
        target.tv_pagetitle = null;
        target.img_header = null;
        target.tv_rent = null;
        target.ll_rent = null;
        target.shop_title = null;
        target.tv_num = null;
        target.goods_price = null;
        target.tv_shop_name = null;
        target.shop_name = null;
        target.shop_address = null;
        target.goods_score = null;
        target.goods_time = null;
        target.ll_share_details = null;
        target.loading_layout = null;
        target.title_tab = null;
        target.viewpager = null;
    }
}
