/*
 * Builds the personal-center screen: it inflates and binds the layout, hides the back button, and
 * connects to a content presenter whose GET request for user data comes back through
 * responseObjSuc. A response tagged GET_USER_DATA_CODE is cast to PersonPro and handed to
 * initUser. initUser fills the name, avatar, balance, points and fund labels, shows or hides the
 * shop rows, and caches the announcement title and URL for later clicks. Clicks on the menu rows
 * arrive in onClick(int) by view id. Most rows open their activity through a private helper that
 * first checks for a stored user and opens LoginActivity when there is none. mPresenter is only
 * assigned through setPresenter, so the request methods need that call to have happened first.
 */
package com.raltevex.qiqishop.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragment;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.personal.PersonPro;
import com.raltevex.qiqishop.model.entity.user.UserPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.home.mybank.PersonalDataActivity;
import com.raltevex.qiqishop.ui.activity.home.mybank.RechargeMemberActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.MyAddressActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.MyAttendShareActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.MyCartActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.MyCouponActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.MyDepositActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.MyPostShareActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.MyRemainDetailsActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.MyShopOrderActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.OrderListActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.RemainAddActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.RemainBalanceActivity;
import com.raltevex.qiqishop.ui.activity.user.LoginActivity;
import com.raltevex.qiqishop.ui.activity.web.SysetmWebActivity;
import com.raltevex.qiqishop.utils.ImageUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.raltevex.qiqishop.utils.UserDataUtil;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class MyFragment extends BaseFragment implements View.OnClickListener,IHomeContentContract.View {
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;

    @BindView(R.id.ib_back)
    ImageButton ib_back;

    //我的购物车
    @BindView(R.id.ll_my_cart)
    LinearLayout ll_my_cart;

    //我的收益
    @BindView(R.id.ll_my_money)
    LinearLayout ll_my_money;

    //退出
    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    //地址选择
    @BindView(R.id.ll_address)
    LinearLayout ll_address;

    //余额明细
    @BindView(R.id.ll_remain_info)
    LinearLayout ll_remain_info;

    //我的余额
    @BindView(R.id.ll_remain_balance)
    LinearLayout ll_remain_balance;


    //充值
    @BindView(R.id.ll_remain_add)
    LinearLayout ll_remain_add;

    //充值
    @BindView(R.id.tv_recharge)
    TextView tv_recharge;

    //优惠券
    @BindView(R.id.ll_my_coupon)
    LinearLayout ll_my_coupon;

    //我的帖子
    @BindView(R.id.ll_my_post)
    LinearLayout ll_my_post;

    //我的分享
    @BindView(R.id.ll_my_share)
    LinearLayout ll_my_share;

    //商品订单
    @BindView(R.id.ll_goods_order)
    LinearLayout ll_goods_order;

    //店铺订单
    @BindView(R.id.ll_shop_order)
    LinearLayout ll_shop_order;

    //头像
    @BindView(R.id.img_header)
    ImageView img_header;

    //名称
    @BindView(R.id.tv_name)
    TextView tv_name;

    //个人余额
    @BindView(R.id.tv_remain)
    TextView tv_remain;

    @BindView(R.id.tv_gg)
    TextView tv_gg;

    //顶部
    @BindView(R.id.llyt_topbar)
    LinearLayout llyt_topbar;

    //拍队积分
    @BindView(R.id.tv_paidui_jifen)
    TextView tv_paidui_jifen;
    //风控基金
    @BindView(R.id.tv_fenggu)
    TextView tv_fenggu;

    /**
     * Assigned from getActivity() in initData and used for every Intent and UserDataUtil lookup,
     * so methods that use it depend on initData having run.
     */
    private Context mContext;
    /**
     * getUserData calls through this field, so until setPresenter has been called a user-data
     * request throws NullPointerException.
     */
    private IHomeContentContract.Presenter mPresenter;
    /**
     * Filled by initUser from the response and sent as the "title" extra when tv_gg is tapped; it
     * is null until a response arrives.
     */
    private String title;
    /**
     * Filled by initUser and sent as the "url" extra on a tv_gg tap, so a tap before any response
     * passes null.
     */
    private String gg_url;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment machinery;
        // ButterKnife.bind then fills every @BindView field from this root, and any code touching
        // those fields must run after it.
        View viewRoot = inflater.inflate(R.layout.fragment_personal_center, container, false);
        ButterKnife.bind(this, viewRoot);
        return viewRoot;
    }

    @Override
    protected void initData() {
        mContext=getActivity();
        tv_pagetitle.setText("个人中心");
        tv_pagetitle.setVisibility(View.VISIBLE);
        ib_back.setVisibility(View.GONE);
        mContext=getActivity();
        // The new presenter is not kept here; this fragment only holds the instance that is passed
        // back through setPresenter.
        new ContentPresenterImp(mContext,this);
        //设置标题
        tv_pagetitle.setText("个人中心");
        tv_pagetitle.setVisibility(View.VISIBLE);
    }

   /**
    * Only a user found by UserDataUtil triggers the network request; with no stored user the login
    * screen opens and nothing is requested.
    */
   public void getData(){
        UserPro user= UserDataUtil.getUser(mContext);
        if(user!=null){
            getUserData();
        }else{
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setListener() {
        // All rows share this fragment as listener, and the ids are dispatched in onClick(int);
        // ll_my_post and ll_shop_order get listeners even while initUser has them GONE, and a GONE
        // view receives no taps.
        ll_address.setOnClickListener(this);
        ll_back.setOnClickListener(this);
        ll_goods_order.setOnClickListener(this);
        ll_my_cart.setOnClickListener(this);
        ll_my_coupon.setOnClickListener(this);
        ll_my_money.setOnClickListener(this);
        ll_my_share.setOnClickListener(this);
        ll_remain_add.setOnClickListener(this);
        ll_remain_balance.setOnClickListener(this);
        ll_remain_info.setOnClickListener(this);
        ll_my_post.setOnClickListener(this);
        ll_shop_order.setOnClickListener(this);

        tv_recharge.setOnClickListener(this);
        img_header.setOnClickListener(this);
        tv_gg.setOnClickListener(this);
    }
    @Override
    protected void onClick(int id) {
        // Ids without a case, such as llyt_topbar or tv_name, fall through and do nothing.
        switch (id){
            case R.id.ll_address:
                // Address and announcement taps build their Intent directly and skip the
                // stored-user check done by the private startActivity helper; here the extra
                // "type" is "1".
                Intent mIntent = new Intent(mContext, MyAddressActivity.class);
                mIntent.putExtra("type","1");
                startActivity(mIntent);
                break;
            case R.id.tv_recharge:
                startActivity(RechargeMemberActivity.class);
                break;
            case R.id.img_header:
                startActivity(PersonalDataActivity.class);
                break;
            case R.id.tv_gg:
                // Passes the title and URL cached by the last initUser call, so the page reflects
                // the most recent user-data response.
                Intent mIntent1 = new Intent(mContext, SysetmWebActivity.class);
                mIntent1.putExtra("title", title);
                mIntent1.putExtra("url", gg_url);
                startActivity(mIntent1);
                break;
            case R.id.ll_my_cart:
                startActivity(MyCartActivity.class);
                break;
            case R.id.ll_goods_order:
                startActivity(OrderListActivity.class);
                break;
            case R.id.ll_my_post:
                startActivity(MyPostShareActivity.class);
                break;
            case R.id.ll_my_share:
                startActivity(MyAttendShareActivity.class);
                break;
            case R.id.ll_my_coupon:
                startActivity((MyCouponActivity.class));
                break;
            case R.id.ll_remain_add:
                startActivity(RemainAddActivity.class);
                break;
            case R.id.ll_remain_balance:
                startActivity(RemainBalanceActivity.class);
                break;
            case R.id.ll_remain_info:
                startActivity(MyRemainDetailsActivity.class);
                break;
            case R.id.ll_my_money:
                startActivity(MyDepositActivity.class);
                break;
            case R.id.ll_shop_order:
                startActivity(MyShopOrderActivity.class);
                break;
            case R.id.ll_back:
                // Deletes the cached login record, then goes through the guarded helper, which
                // opens LoginActivity in both of its branches.
                mFileCache.remove("LOGIN_USER_DATA");
                startActivity(LoginActivity.class);
                break;
        }
    }

    /**
     * Rechecks the stored user on each tap, so a missing user redirects to LoginActivity instead
     * of the target; for example, tapping the coupon row with no stored user opens login, not
     * MyCouponActivity.
     */
    private void startActivity(Class mClass) {
        UserPro user=UserDataUtil.getUser(mContext);
        if(user!=null){
            Intent intent=new Intent(mContext,mClass);
            startActivity(intent);
        }else{
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }


    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter=presenter;
    }

    /**
     * These contract callbacks are left empty: this screen shows no progress or error state and
     * ignores list responses.
     */
    @Override
    public void startData() {

    }

    @Override
    public void showProcess(boolean isdriect) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int whatCode) {
        // Only the user-data request code is handled; the cast relies on the PersonPro type
        // reference passed by getUserData, and responses with any other code are dropped.
        if(PresenterUtil.GET_USER_DATA_CODE==whatCode){
            PersonPro personPro= (PersonPro) baseBean;
            initUser(personPro);
        }
    }

    @Override
    public void responseListSuc(List<BaseBean> itemList, int whatCode) {

    }

    @Override
    public void showErrorInfo(int whatCode, String errMsg) {

    }

    @Override
    public void startHtppDtata() {

    }


    private void getUserData(){
        // No parameters are added here; the request code passed last is what routes the reply back
        // to the PersonPro branch of responseObjSuc.
        HttpParams params = new HttpParams();
        String user_url="http://www.shop.example/api/user/index";
        mPresenter.queryGetHttpData(params,new TypeReference<PersonPro>(){}.getType(),user_url, PresenterUtil.GET_USER_DATA_CODE);
    }

    private void initUser(PersonPro presenPro){
        if(presenPro!=null){
            UserPro userPro= presenPro.getUser();
            // The announcement title is both shown and kept in a field so a later tv_gg tap can
            // pass it to the web page.
            title=presenPro.getHygg().getTitle();
            tv_gg.setText(title);
            String name=null;
            String img=null;
            String balance=null;
            name=userPro.getName();
            img=userPro.getAvatar();
            // Builds label plus a full-width colon plus value; a label "Points" with score 10
            // shows as "Points：10".
            tv_paidui_jifen.setText(presenPro.getList_score_text()+"："+presenPro.getList_score());
            tv_fenggu.setText("风控基金：" +presenPro.getFkjj());
            gg_url=presenPro.getHygg_url();
            balance=userPro.getRecharge_price();
            int is_cshop = presenPro.getIs_cshop();
            int is_cshop_test = userPro.getIs_cshop_test();
            // The non-short-circuit | evaluates both flags, and either being 1 shows the post and
            // shop-order rows; for example is_cshop 0 with is_cshop_test 1 still shows them.
            if((is_cshop == 1) | (is_cshop_test == 1)){
                //是!--定制店铺会员
                ll_my_post.setVisibility(View.VISIBLE);
                ll_shop_order.setVisibility(View.VISIBLE);
            }else{
                //不是定制店铺会员
                ll_my_post.setVisibility(View.GONE);
                ll_shop_order.setVisibility(View.GONE);
            }
            // The recharge label shows the user's level text rather than an amount, while its tap
            // opens RechargeMemberActivity.
            tv_recharge.setText(userPro.getLevel());
            ImageUtil.loadHeader(mContext, img_header,img);
            tv_name.setText(name);
            tv_remain.setText(balance);
        }
    }


}
