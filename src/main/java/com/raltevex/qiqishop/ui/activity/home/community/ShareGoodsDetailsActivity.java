/*
 * Shows the details of one shared item fetched by id from the server, and lets the user go on to a
 * confirm screen to buy it or give it. initData reads the id, type and order type from the
 * launching Intent, builds the two tabs and picks one of two request methods by type. The reply
 * arrives in responseObjSuc, which fills the header views, stores the reply in shareDetailsPro and
 * only then builds the detail and comment fragments for the pager. The buy and share buttons read
 * that stored reply, so taps before it arrives do nothing. The activity listens on EventBus from
 * initData until onDestroy and closes itself on two message types.
 */
package com.raltevex.qiqishop.ui.activity.home.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.TabBean;
import com.raltevex.qiqishop.model.entity.event.StateType;
import com.raltevex.qiqishop.model.entity.home.community.ShareDetails;
import com.raltevex.qiqishop.model.entity.home.community.ShareDetailsPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.ViewPagerOneAdapter;
import com.raltevex.qiqishop.ui.fragment.community.GoodsAppriseFragment;
import com.raltevex.qiqishop.ui.fragment.community.GoodsDetailsFragment;
import com.raltevex.qiqishop.utils.AddShoppingCarDialog;
import com.raltevex.qiqishop.utils.ImageUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.raltevex.qiqishop.view.WrapContentHeightViewPager;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareGoodsDetailsActivity extends BaseFragmentActivity implements IHomeContentContract.View{
    /**
     * Intent extra key for the id of the share to load; the same key carries the id on to
     * ConfirmShareDetailsActivity.
     */
    public static final  String SHARE_ID="SHARE_ID";
    /**
     * Intent extra key for the type: 1 selects getPostShareDetails and hides ll_share, while any
     * other value, including the default 0 when the extra is missing, selects startHtppDtata.
     */
    public static final  String TYPE_CODE="TYPE_CODE";
    private Context mContext;
    @BindView(R.id.tv_pagetitle) TextView tv_pagetitle;
    @BindView(R.id.ib_back) ImageButton ib_back;
    @BindView(R.id.img_header) ImageView img_header;//头像
    @BindView(R.id.tv_buy) TextView tv_buy;
    @BindView(R.id.tv_share) TextView tv_share;
    @BindView(R.id.ll_share) LinearLayout ll_share;
    @BindView(R.id.shop_title) TextView shop_title;
    @BindView(R.id.tv_num) TextView tv_num;
    @BindView(R.id.goods_price) TextView goods_price;
    @BindView(R.id.tv_shop_name) TextView tv_shop_name;
    @BindView(R.id.shop_name) TextView shop_name;
    @BindView(R.id.shop_address) TextView shop_address;
    @BindView(R.id.goods_score) TextView goods_score;
    @BindView(R.id.goods_tag) TextView goods_tag;
    @BindView(R.id.ll_share_details) LinearLayout ll_share_details;
    @BindView(R.id.loading_layout) FrameLayout loading_layout;
    /**
     * Assigned only in setPresenter, and both request methods dereference it, so it must be set
     * before initData reaches the request call.
     */
    private IHomeContentContract.Presenter mPresenter;
    private int mType;

    @BindView(R.id.title_tab)
    CommonTabLayout title_tab;
    @BindView(R.id.viewpager)
    WrapContentHeightViewPager viewpager;
    private ArrayList<CustomTabEntity> tabList;
    /**
     * Pager content; stays empty until responseObjSuc adds the two fragments.
     */
    private ArrayList<Fragment> fragmentList;
    private ViewPagerOneAdapter viewPagerOneAdapter;
    private AddShoppingCarDialog addShoppingCarDialog;
    /**
     * Last details reply; null until responseObjSuc runs, and both click branches do nothing while
     * it or its share is null.
     */
    private ShareDetailsPro shareDetailsPro;
    private int shareId;
    /**
     * Read from the "ORDER_TYPE" extra and passed unchanged to the confirm screen.
     */
    private int order_type;
    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_share_goods_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // The new presenter is not stored here; mPresenter is filled only through setPresenter.
        new ContentPresenterImp(mContext, this);
        // Paired with unregister in onDestroy; without this helloEventBus is never called.
        EventBus.getDefault().register(this);
        tv_pagetitle.setText("共享详情");
        tv_pagetitle.setVisibility(View.VISIBLE);
        // Missing extras default to 0, so a launch without SHARE_ID requests id 0.
        shareId = getIntent().getIntExtra(SHARE_ID,0);
        mType=getIntent().getIntExtra(TYPE_CODE,0);
        order_type= getIntent().getIntExtra("ORDER_TYPE",0);
        tabList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        // Tab order must match the order in which responseObjSuc adds fragments, because tab index
        // and pager index are used as the same number.
        String[] mTitles = {"商品详情", "商品评论"};
        for (int i = 0; i < mTitles.length; i++) {
            tabList.add(new TabBean(mTitles[i]));
        }
        title_tab.setTabData(tabList);
        // Tab taps move the pager; setListener adds the opposite direction, from pager swipes to
        // tabs.
        title_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }
            public void onTabReselect(int position) { }
        });
        // Both branches send the same result code, so responseObjSuc handles either reply the same
        // way.
        if(mType==1){
            ll_share.setVisibility(View.GONE);
            getPostShareDetails();
        }else {
            ll_share.setVisibility(View.VISIBLE);
            startHtppDtata();
        }


    }

    @Override
    protected void setListener() {
        // The activity itself is the listener, and clicks reach onClick(int) keyed by view id.
        tv_buy.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in step when the user swipes the pager.
                title_tab.setCurrentTab(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) { }
        });
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.tv_share:
                // The quantity dialog is seeded with picture, price and storage from the stored
                // reply; choosing a quantity opens the confirm screen with use_method 2.
                if (shareDetailsPro!=null && shareDetailsPro.getShare()!=null)
                {
                    addShoppingCarDialog = new AddShoppingCarDialog(mContext,shareDetailsPro.getShare().getPic(),shareDetailsPro.getShare().getPrice(),shareDetailsPro.getShare().getStorage());
                    addShoppingCarDialog.setAnimationEnable(true);
                    addShoppingCarDialog.show();
                    // The callback receives the chosen quantity; the listener is set after show()
                    // and still applies to later taps in the dialog.
                    addShoppingCarDialog.setAddCartClick(new AddShoppingCarDialog.AddCartClick() {
                        @Override
                        public void addCar(int num) {
                            Intent intent = new Intent(mContext, ConfirmShareDetailsActivity.class);
                            int use_method=2;
                            intent.putExtra("use_method",use_method);//做赠送
                            intent.putExtra(SHARE_ID,shareDetailsPro.getShare().getId());
                            // The quantity travels as a String, e.g. num 3 becomes "3", so the
                            // receiver must read it with getStringExtra.
                            intent.putExtra("SHARE_GOODS_NUMBER", String.valueOf(num));
                            intent.putExtra("ORDER_TYPE", order_type);
                            startActivity(intent);
                            addShoppingCarDialog.dismiss();
                        }
                    });
                }
                break;

            case R.id.tv_buy:
                // Same flow as the share branch; the only difference is use_method 1 instead of 2.
                if (shareDetailsPro!=null && shareDetailsPro.getShare()!=null)
                {
                    addShoppingCarDialog = new AddShoppingCarDialog(mContext,shareDetailsPro.getShare().getPic(),shareDetailsPro.getShare().getPrice(),shareDetailsPro.getShare().getStorage());
                    addShoppingCarDialog.setAnimationEnable(true);
                    addShoppingCarDialog.show();
                    addShoppingCarDialog.setAddCartClick(new AddShoppingCarDialog.AddCartClick() {
                        @Override
                        public void addCar(int num) {
                            Intent intent = new Intent(mContext, ConfirmShareDetailsActivity.class);
                            int use_method=1;
                            intent.putExtra("use_method",use_method);//做购买
                            intent.putExtra(SHARE_ID,shareDetailsPro.getShare().getId());
                            intent.putExtra("SHARE_GOODS_NUMBER", String.valueOf(num));
                            intent.putExtra("ORDER_TYPE", order_type);
                            startActivity(intent);
                            addShoppingCarDialog.dismiss();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Runs on the thread that posted the event. Message types 111 and 115 both close this screen,
     * and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {

        if (message.getMsgType() == 111) {
            finish();
        } else if (message.getMsgType() == 115) {
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so events keep arriving while the activity is
        // paused or stopped, up to destruction.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // Only replies tagged SHARE_DETAILS_CODE are handled; the cast relies on the reply having
        // been parsed as the ShareDetailsPro type named in the request.
        if(PresenterUtil.SHARE_DETAILS_CODE==code){
            shareDetailsPro = (ShareDetailsPro) baseBean;
            ShareDetails shareDetails = shareDetailsPro.getShare();
            int isVip = shareDetailsPro.getIsVip();
            // An isVip of 1 shows the share button; any other value hides it.
            if(isVip==1){
                tv_share.setVisibility(View.VISIBLE);
            }else {
                tv_share.setVisibility(View.GONE);
            }
            // With no share object the header views keep their layout defaults, but the fragments
            // below are still created, with an empty bundle.
            if(shareDetails!=null){
                String img = shareDetails.getAvatar();
                String uname = shareDetails.getUname();
                int num = shareDetails.getUshare_num();
                String price = shareDetails.getPrice();
                String name = shareDetails.getName();
                String city = shareDetails.getCity();
                String district = shareDetails.getDistrict();
                int score = shareDetails.getScore_get();
                String old = shareDetails.getOld();
                String content_url = shareDetails.getContent_url();
                ImageUtil.loadHeader(mContext, img_header, img);
                shop_title.setText(uname);
                tv_num.setText(String.valueOf(num));
                // Price gets a yen sign in front, e.g. "25.00" shows as "¥25.00".
                goods_price.setText("¥"+price);
                shop_name.setText(name);
                // City and district are joined by a space after the "来自" prefix, e.g. A and B give
                // "来自A B".
                shop_address.setText("来自"+city+" "+district);
                goods_score.setText("直接购买可得积分：" + score);
                goods_tag.setText(old);
            }
            GoodsDetailsFragment goodsDetailsFragment = new GoodsDetailsFragment();//详情
            Bundle bundle = new Bundle();
            // One bundle serves both fragments, so both receive content_url, the id as a string
            // and type 2; the id is the one from the Intent, not from the reply.
            if(shareDetails!=null){
                bundle.putSerializable("content_url",shareDetails.getContent_url());
                bundle.putString("id",shareId+"");
                bundle.putInt("type",2);
            }
            goodsDetailsFragment.setArguments(bundle);
            fragmentList.add(goodsDetailsFragment);
            GoodsAppriseFragment goodsAppriseFragment = new GoodsAppriseFragment();
            goodsAppriseFragment.setArguments(bundle);
            fragmentList.add(goodsAppriseFragment);
            // The pager gets an adapter only here, so it shows nothing before the reply.
            viewPagerOneAdapter = new ViewPagerOneAdapter(getSupportFragmentManager(), fragmentList);
            viewpager.setAdapter(viewPagerOneAdapter);
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // Either value of show hides the loading overlay and reveals the details; the null check
        // covers a call after unbind has cleared the view fields.
        if(loading_layout!=null){
            loading_layout.setVisibility(View.GONE);
            ll_share_details.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void startData() {

    }
    @Override
    public void startHtppDtata() {
        // Queries the share details for shareId; the TypeReference names ShareDetailsPro as the
        // parse target and the code routes the answer to responseObjSuc.
        HttpParams httpParams = new HttpParams();
        httpParams.put("id",shareId);
        mPresenter.queryGetHttpData(httpParams, new TypeReference<ShareDetailsPro>(){ }.getType(), "http://www.shop.example/api/share/sharedetail",PresenterUtil.SHARE_DETAILS_CODE);
    }
     private void getPostShareDetails(){
         // Same request as startHtppDtata against the other endpoint, used when the type is 1.
         HttpParams httpParams = new HttpParams();
         httpParams.put("id",shareId);
         mPresenter.queryGetHttpData(httpParams, new TypeReference<ShareDetailsPro>(){ }.getType(), "http://www.shop.example/api/user/fsharedetail",PresenterUtil.SHARE_DETAILS_CODE);
     }

}
