/*
 * Shows one shop's details page: a header image under a toolbar that fades in as the content
 * scrolls, and a three-tab strip. initData reads the shop id from the intent, builds the tabs and
 * starts the request. The reply reaches responseObjSuc, which loads the image and creates the
 * three page fragments in one container. Tabs 0 and 2 swap those fragments through showPage, while
 * tab 1 opens ShopGoodsLineActivity instead of showing its local page.
 */
package com.raltevex.qiqishop.ui.activity.home.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.TabBean;
import com.raltevex.qiqishop.model.entity.home.share.ShopDetailsPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.fragment.community.ShareShopDetailsFragment;
import com.raltevex.qiqishop.ui.fragment.community.ShareShopGoodsFragment;
import com.raltevex.qiqishop.ui.fragment.community.ShopAppriseFragment;
import com.raltevex.qiqishop.utils.ImageUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailsActivity extends BaseActivity  implements IHomeContentContract.View{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_other)
    TextView title_other;
    @BindView(R.id.shop_img)
    ImageView shop_img;
    @BindView(R.id.title_tab)
    CommonTabLayout title_tab;
    @BindView(R.id.nest)
    NestedScrollView nest;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.buttonBarLayout)
    ButtonBarLayout buttonBarLayout;
    private  ArrayList<CustomTabEntity> tabList;
    /**
     * It is never changed here, so the image translation below is just minus the clamped scroll.
     */
    private int mOffset = 0;
    private int mScrollY = 0;
    private ImmersionBar mImmersionBar;
    private Context mContext;
    private IHomeContentContract.Presenter mPresenter;
    public FragmentTransaction transaction;
    public ShopAppriseFragment mShopAppriseFragment;
    public ShareShopGoodsFragment mShareShopGoodsFragment;
    public ShareShopDetailsFragment mShareShopDetailsFragment;
    public static final String SHOP_ID="SHOP_ID";
    private int mShopId;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_shop_details;
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext=this;
        new ContentPresenterImp(mContext,this);
        // Defaults to 0 when the extra is absent, and that 0 is then sent as the id parameter.
        mShopId = getIntent().getIntExtra(SHOP_ID, 0);
        tabList=new ArrayList<>();
        mImmersionBar = ImmersionBar.with(this)
                .transparentBar();
        mImmersionBar.init();
        String[] titles = {
            "商家简介","本店商品","商品评论"
        };
        // The order here sets the index the listener receives: 0 shows the details page, 1 opens
        // the goods screen, and 2 shows the review page.
        for (int i = 0; i < titles.length; i++) {
            tabList.add(new TabBean(titles[i]));
        }
        title_tab.setTabData(tabList);
        title_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                if(i==0){
                    showPage(0);
                }else if(i==1){
                    Intent intent=new Intent(mContext, ShopGoodsLineActivity.class);
                    // The goods screen reads shop_id as a string, so the int is concatenated into
                    // text.
                    intent.putExtra("shop_id",""+mShopId);
                    startActivity(intent);
                }else if(i==2){
                    showPage(2);
                }
            }
            @Override
            public void onTabReselect(int i) {

            }
        });
        startHtppDtata();
    }

    @Override
    protected void setListener() {
        nest.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;
            // The scroll distance in pixels over which the fade runs, which is 280 dp converted
            // for the device density.
            private int h = DensityUtil.dp2px(280);
            // Masking with 0x00ffffff drops the primary color's alpha byte, so a computed alpha
            // can be ORed in at the top.
            private int color = ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary) &0x00ffffff;
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // This tests the previous event's offset, so once a scroll has gone past h the
                // fade stops updating and title_other stays hidden until an event follows one that
                // landed below h.
                if (lastScrollY < h) {
                    scrollY=Math.min(h,scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    buttonBarLayout.setAlpha(1f*mScrollY/h);
                    // The alpha byte is 255*mScrollY/h, computed before the shift. For example,
                    // with mScrollY at half of h it is 127, which puts 0x7F in the top byte over
                    // the primary color's RGB.
                    mToolbar.setBackgroundColor(255*mScrollY/h<<24|color);
                    // Moves the header image up by the scrolled distance, capped at h.
                    shop_img.setTranslationY(mOffset-mScrollY);
                    title_other.setAlpha(1f);
                }else{
                    title_other.setAlpha(0f);
                }
                lastScrollY = scrollY;
            }
        });
        // The starting state before any scroll has the bar buttons invisible, the toolbar fully
        // transparent and title_other shown.
        buttonBarLayout.setAlpha(0f);
        mToolbar.setBackgroundColor(0);
        title_other.setAlpha(1f);
    }

    /**
     * Does nothing until the three fragments exist, which happens only in responseObjSuc.
     */
    private void showPage(int position){
        if (mShareShopDetailsFragment == null) return;
        transaction=getSupportFragmentManager().beginTransaction();
        transaction.hide(mShareShopDetailsFragment);
        transaction.hide(mShareShopGoodsFragment);
        transaction.hide(mShopAppriseFragment);
        switch (position){
            case 0:
                transaction.show(mShareShopDetailsFragment);
                break;
            case 1:
                transaction.show(mShareShopGoodsFragment);
                break;
            case 2:
                transaction.show(mShopAppriseFragment);
                break;
        }
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bar helper is released only if initData created it.
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter=presenter;
    }
    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // The request carries only the shop id. mPresenter is assigned only in setPresenter, so it
        // must have been called before this runs or the call below throws a NullPointerException.
        HttpParams params=new HttpParams();
        params.put("id",mShopId);
        // The reply is parsed as ShopDetailsPro and comes back to responseObjSuc tagged with
        // SHOP_DETAILS_CODE.
        mPresenter.queryGetHttpData(params,new TypeReference<ShopDetailsPro>(){}.getType(), "http://www.shop.example/api/share/storeinfo", PresenterUtil.SHOP_DETAILS_CODE);
    }

    @Override
    public void showProcess(boolean isShow) {

    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int params) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int params) {
        // Only the shop-details request is handled here, and other codes are ignored.
        if(PresenterUtil.SHOP_DETAILS_CODE ==params){
            ShopDetailsPro shopDetailsPro= (ShopDetailsPro) baseBean;
            String shopimg=shopDetailsPro.getPreview();
            ImageUtil.loadPicture(mContext,shop_img, shopimg,0);
            // New fragments replace the fields on every response, and their existence is what lets
            // showPage run.
            mShareShopGoodsFragment=new ShareShopGoodsFragment();
            mShopAppriseFragment=new ShopAppriseFragment();
            mShareShopDetailsFragment=new ShareShopDetailsFragment();
            transaction = getSupportFragmentManager().beginTransaction();
            // Pages restored with the activity's saved state give way to the new ones.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment.getId() == R.id.goods_details) {
                    transaction.remove(fragment);
                }
            }
            // All three pages share the goods_details container, and only the details page starts
            // visible.
            transaction.add(R.id.goods_details,mShareShopDetailsFragment);
            transaction.add(R.id.goods_details,mShareShopGoodsFragment);
            transaction.add(R.id.goods_details,mShopAppriseFragment);
            transaction.show(mShareShopDetailsFragment);
            transaction.hide(mShareShopGoodsFragment);
            transaction.hide(mShopAppriseFragment);
            transaction.commit();
            // The arguments are set after commit, which only schedules the transaction. The one
            // bundle, holding the id as text and the whole ShopDetailsPro, goes to all three
            // pages.
            Bundle bundle = new Bundle();
            bundle.putString("id",""+shopDetailsPro.getId());
            bundle.putSerializable("SHOP_DETAILS",shopDetailsPro);
            mShareShopDetailsFragment.setArguments(bundle);
            mShareShopGoodsFragment.setArguments(bundle);
            mShopAppriseFragment.setArguments(bundle);
        }
    }

    @Override
    public void showErrorInfo(int errorCode, String msg) {

    }
}
