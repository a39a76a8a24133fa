/*
 * Looks up each view that ShareGoodsDetailsActivity marks with @BindView, stores it in the
 * matching field, and clears those fields again on unbind. The one-argument constructor searches
 * the activity window's decor view, the two-argument one any given root view.
 * findRequiredViewAsType throws if an id is missing from the layout or has another view class, so
 * the layout must hold all eighteen ids with these types.
 */
package com.raltevex.qiqishop.ui.activity.home.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.view.WrapContentHeightViewPager;

public class ShareGoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind uses this to detect it.
     */
    private ShareGoodsDetailsActivity target;

    @UiThread
    public ShareGoodsDetailsActivity_ViewBinding(ShareGoodsDetailsActivity target) {
        // The decor view is the window root, so this works only after the activity has set its
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareGoodsDetailsActivity_ViewBinding(ShareGoodsDetailsActivity target, View source) {
        this.target = target;

        target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
        target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
        target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", ImageView.class);
        target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
        target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
        target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
        target.shop_title = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shop_title'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
        target.shop_address = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shop_address'", TextView.class);
        target.goods_score = Utils.findRequiredViewAsType(source, R.id.goods_score, "field 'goods_score'", TextView.class);
        target.goods_tag = Utils.findRequiredViewAsType(source, R.id.goods_tag, "field 'goods_tag'", TextView.class);
        target.ll_share_details = Utils.findRequiredViewAsType(source, R.id.ll_share_details, "field 'll_share_details'", LinearLayout.class);
        target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", FrameLayout.class);
        target.title_tab = Utils.findRequiredViewAsType(source, R.id.title_tab, "field 'title_tab'", CommonTabLayout.class);
        // The layout must declare this id as WrapContentHeightViewPager, or the typed lookup
        // throws.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", WrapContentHeightViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareGoodsDetailsActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that reads these fields sees null, which is why showProcess
        // checks loading_layout first.
        target.tv_pagetitle = null;
        target.ib_back = null;
        target.img_header = null;
        target.tv_buy = null;
        target.tv_share = null;
        target.ll_share = null;
        target.shop_title = null;
        target.tv_num = null;
        target.goods_price = null;
        target.tv_shop_name = null;
        target.shop_name = null;
        target.shop_address = null;
        target.goods_score = null;
        target.goods_tag = null;
        target.ll_share_details = null;
        target.loading_layout = null;
        target.title_tab = null;
        target.viewpager = null;
    }
}
