/*
 * Shows the detail page for one rental item. initData reads the rent id, type and order type from
 * the launching intent. It then requests the details from one of two server paths through the
 * presenter. The presenter answers in responseObjSuc with a RentPro, which fills the header views
 * and builds the two fragments behind the tab strip and pager; listeners on both sides keep the
 * tab strip and pager on the same index. The rent button opens a dialog, and the day count chosen
 * there starts order confirmation. EventBus registration runs from initData to onDestroy, and
 * certain state messages close the screen.
 */
package com.raltevex.qiqishop.ui.activity.home.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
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
import com.raltevex.qiqishop.model.entity.home.community.RentPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.ViewPagerOneAdapter;
import com.raltevex.qiqishop.ui.fragment.community.GoodsAppriseFragment;
import com.raltevex.qiqishop.ui.fragment.community.GoodsDetailsFragment;
import com.raltevex.qiqishop.utils.ImageUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.raltevex.qiqishop.utils.RentGoodsDialog;
import com.raltevex.qiqishop.view.WrapContentHeightViewPager;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 租赁详情
 */
public class RentGoodsDetailsActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    /**
     * Intent extra key for the rent record id. initData reads it with a default of 0, and it is
     * sent as the "id" parameter of both detail requests and passed on to the fragments.
     */
    public static final String RENT_ID = "RENT_ID";
    /**
     * Intent extra key that selects which request runs. A value of 1 takes the user-posted path;
     * any other value, including a missing extra (default 0), takes the platform path.
     */
    public static final String TYPE_CODE = "TYPE_CODE";    //1用户发布的租赁详情、

    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.img_header)
    ImageView img_header;
    @BindView(R.id.tv_rent)
    TextView tv_rent;
    @BindView(R.id.ll_rent)
    LinearLayout ll_rent;
    @BindView(R.id.shop_title)
    TextView shop_title;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.goods_price)
    TextView goods_price;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.shop_address)
    TextView shop_address;
    @BindView(R.id.goods_score)
    TextView goods_score;
    @BindView(R.id.goods_time)
    TextView goods_time;

    @BindView(R.id.ll_share_details)
    LinearLayout ll_share_details;
    @BindView(R.id.loading_layout)
    FrameLayout loading_layout;

    @BindView(R.id.title_tab)
    CommonTabLayout title_tab;
    @BindView(R.id.viewpager)
    WrapContentHeightViewPager viewpager;

    private Context mContext;
    /**
     * Assigned only in setPresenter. Both request methods dereference it, so setPresenter must
     * have run before either is called.
     */
    private IHomeContentContract.Presenter mPresenter;

    private int rentId;
    private int mType;    //1、用户直接发布的租赁详情；0、平台发布的租赁详情
    /**
     * Read from the "ORDER_TYPE" extra with a default of 0 and forwarded unchanged to the order
     * confirmation screen.
     */
    private int order_type;   //ORDER_TYPE 0、用户租赁；1、商户租赁

    /**
     * Stays null until the detail response arrives, so taps on the rent button do nothing before
     * then.
     */
    private RentPro rentPro;
    private RentGoodsDialog rentGoodsDialog;


    private ArrayList<CustomTabEntity> tabList;
    private ArrayList<Fragment> fragmentList;
    private ViewPagerOneAdapter viewPagerOneAdapter;
    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_rent_goods_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // The presenter instance is not kept here; the activity gets it back only through
        // setPresenter.
        new ContentPresenterImp(mContext, this);
        // Paired with the unregister call in onDestroy, so helloEventBus receives posts only
        // between the two.
        EventBus.getDefault().register(this);

        tv_pagetitle.setText("租赁详情");
        tv_pagetitle.setVisibility(View.VISIBLE);

        rentId = getIntent().getIntExtra(RENT_ID, 0);
        mType = getIntent().getIntExtra(TYPE_CODE, 0);
        order_type = getIntent().getIntExtra("ORDER_TYPE",0);

        tabList = new ArrayList<>();
        fragmentList = new ArrayList<>();

        // The tab order must match the fragment order in responseObjSuc (0 for details, 1 for
        // comments), because a tab position is used directly as a pager item index.
        String[] tabName = {"商品详情", "商品评论"};
        for (int i = 0; i < tabName.length; i++) {
            tabList.add(new TabBean(tabName[i]));
        }
        title_tab.setTabData(tabList);
        // Selecting a tab moves the pager, and the page listener in setListener moves the tab
        // back, so the two always show the same index.
        title_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Type 1 hides the rent bar, so a rental cannot be started for user-posted items. Both
        // branches use the same result code, so responseObjSuc handles either response.
        if (mType == 1) {
            ll_rent.setVisibility(View.GONE);
            //用户直接发布的租赁详情
            getPostRentDetails();
        } else {
            ll_rent.setVisibility(View.VISIBLE);
            //平台发布的租赁详情
            startHtppDtata();
        }

    }

    /**
     * 监听租赁详情页面支付成功之后关闭Activity
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {
        // Message types 111 and 115 both close the screen, and any other type is ignored. POSTING
        // mode runs this on whatever thread posted the event.
        if (message.getMsgType() == 111) {
            //租赁支付成功
            finish();
        }else if (message.getMsgType() == 115){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setListener() {
        // The activity itself is the click listener, and onClick(int) dispatches on R.id.tv_rent.
        tv_rent.setOnClickListener(this);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                title_tab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_rent:
                // The dialog is given the picture, price, day and end time. Its callback returns
                // the chosen day count, which is sent as ORDER_DAY together with the rent record
                // id as ORDER_ID and with order_type; the dialog closes after the next screen
                // starts.
                if (rentPro != null) {
                    rentGoodsDialog = new RentGoodsDialog(mContext, rentPro.getPic(), rentPro.getPrice(), rentPro.getDay(),rentPro.getEnd_time());
                    rentGoodsDialog.setAnimationEnable(true);
                    rentGoodsDialog.show();
                    rentGoodsDialog.setRentGoodsClick(new RentGoodsDialog.RentGoodsClick() {
                        @Override
                        public void rentGoods(int day) {
                            Intent intent = new Intent(mContext, ConfirmRentOrderDetailsActivity.class);
                            intent.putExtra("ORDER_ID", rentPro.getId());
                            intent.putExtra("ORDER_DAY", day);
                            intent.putExtra("ORDER_TYPE",order_type);
                            startActivity(intent);
                            rentGoodsDialog.dismiss();
                        }
                    });
                }
                break;
        }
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
        // Only RENT_DETAILS_CODE is handled, and both request methods tag their calls with that
        // code.
        if (PresenterUtil.RENT_DETAILS_CODE == code) {
            rentPro = (RentPro) baseBean;
            if (rentPro != null) {

                String avatar = rentPro.getAvatar();   //图片
                String shop_title_str = rentPro.getUname();   //分享标题
                int tv_num_str = rentPro.getShare_num();   //多少真实用户分享
                String goods_price_str = rentPro.getPrice();  //商品现价
                String shop_name_str = rentPro.getName();   //商户名称
                String shop_address_str = rentPro.getAddress();   //商户地址
                int goods_score_str = rentPro.getScore_get();   //租赁积分
                rentPro.getContent_url();

                ImageUtil.loadHeader(mContext, img_header, avatar);
                shop_title.setText(shop_title_str);
                tv_num.setText(String.valueOf(tv_num_str));
                // The price string is shown after a yen sign, so "25" displays as ¥25.
                goods_price.setText("¥" + goods_price_str);
                shop_name.setText(shop_name_str);
                shop_address.setText("地址：" + shop_address_str);
                goods_score.setText("租赁可得积分：" + goods_score_str);
                goods_time.setText("可租赁至：" + rentPro.getEnd_time());
                //添加fragment
                GoodsDetailsFragment goodsDetailsFragment = new GoodsDetailsFragment();
                // One bundle is shared by both fragments. It holds content_url, the rent id as a
                // string (rent id 42 gives "42") and a fixed type of 3.
                Bundle bundle = new Bundle();
                if (rentPro != null) {
                    bundle.putSerializable("content_url", rentPro.getContent_url());
                    bundle.putString("id", rentId+"");
                    bundle.putInt("type", 3);
                }
                goodsDetailsFragment.setArguments(bundle);
                fragmentList.add(goodsDetailsFragment);

                GoodsAppriseFragment goodsAppriseFragment = new GoodsAppriseFragment();
                goodsAppriseFragment.setArguments(bundle);
                fragmentList.add(goodsAppriseFragment);

                // The adapter is built only after both fragments are in the list, so pages 0 and 1
                // line up with the two tabs.
                viewPagerOneAdapter = new ViewPagerOneAdapter(getSupportFragmentManager(), fragmentList);
                viewpager.setAdapter(viewPagerOneAdapter);
            }
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean isShow) {
        // The null check covers calls made after the views are unbound. isShow is not read, so
        // every call hides the loader and shows the details panel.
        if (null != loading_layout) {
            loading_layout.setVisibility(View.GONE);
            ll_share_details.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // Platform path. TypeReference keeps the generic type so the response is parsed as RentPro
        // and sent to responseObjSuc with RENT_DETAILS_CODE.
        HttpParams httpParam = new HttpParams();
        httpParam.put("id", rentId);
        mPresenter.queryGetHttpData(httpParam, new TypeReference<RentPro>() {
        }.getType(), "http://www.shop.example/api/share/rentdetail", PresenterUtil.RENT_DETAILS_CODE);
    }

    /**
     * 获取用户发布的租赁详情数据
     */
    private void getPostRentDetails() {
        // User-posted path. It sends the same "id" parameter and result code as startHtppDtata,
        // and only the endpoint differs.
        HttpParams httpParam = new HttpParams();
        httpParam.put("id", rentId);
        mPresenter.queryGetHttpData(httpParam, new TypeReference<RentPro>() {
        }.getType(), "http://www.shop.example/api/user/frentdetail", PresenterUtil.RENT_DETAILS_CODE);
    }
}
