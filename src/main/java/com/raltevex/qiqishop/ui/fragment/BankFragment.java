/*
 * Shows the signed-in user's bank page. It inflates fragment_my_bank, binds its views, and turns
 * each tappable entry into a login-checked launch of a detail activity. Data flows from
 * startHtppDtata, which asks the presenter for a BankPro tagged with BANK_DATA_CODE, back into
 * responseObjSuc, which fills the header, counters and visibility flags. mPresenter arrives only
 * through setPresenter, and mContext is set in initData. Both must be in place before the click
 * helper, getData or the request run.
 */
package com.raltevex.qiqishop.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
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
import com.raltevex.qiqishop.model.entity.home.personal.BankPro;
import com.raltevex.qiqishop.model.entity.user.UserPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.home.community.CommunityShopActivity;
import com.raltevex.qiqishop.ui.activity.home.mybank.DonationWelfareActivity;
import com.raltevex.qiqishop.ui.activity.home.mybank.MyJiFenActivity;
import com.raltevex.qiqishop.ui.activity.home.mybank.MyRecommendActivity;
import com.raltevex.qiqishop.ui.activity.home.mybank.MyShareCoinActivity;
import com.raltevex.qiqishop.ui.activity.home.mybank.MyTwoCodeActivity;
import com.raltevex.qiqishop.ui.activity.home.mybank.PersonalDataActivity;
import com.raltevex.qiqishop.ui.activity.home.mybank.PromotionIncomeActivity;
import com.raltevex.qiqishop.ui.activity.home.mybank.RechargeMemberActivity;
import com.raltevex.qiqishop.ui.activity.home.mybank.ReturnCurrencyActivity;
import com.raltevex.qiqishop.ui.activity.home.mybank.ServiceChargeActivity;
import com.raltevex.qiqishop.ui.activity.home.mybank.ShareoutBonusActivity;
import com.raltevex.qiqishop.ui.activity.user.LoginActivity;
import com.raltevex.qiqishop.utils.ImageUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.raltevex.qiqishop.utils.UserDataUtil;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

/**
 * 我的银行界面
 */

public class BankFragment extends BaseFragment implements IHomeContentContract.View{
    /**
     * Host activity captured in initData. It is null before that call, and serves as the Context
     * for every Intent, the user lookup and header image loading.
     */
    private FragmentActivity mContext;
    @BindView(R.id.ll_erweima)
    LinearLayout ll_erweima;//我的二维码
    @BindView(R.id.ll_promotion)
    LinearLayout ll_promotion;//推广收益
    @BindView(R.id.ll_recommend)
    LinearLayout ll_recommend;//我的交易
    @BindView(R.id.ll_return)
    LinearLayout ll_return;//回馈币
    @BindView(R.id.ll_search)
    LinearLayout ll_search;//全部商家
    @BindView(R.id.ll_share_bonus)
    LinearLayout ll_share_bonus;//分享红包
    @BindView(R.id.ll_service)
    LinearLayout ll_service;//服务费
    @BindView(R.id.img_header)
    ImageView img_header;//设置
    /**
     * Shows BankPro's pname. It sits inside ll_rec, which is hidden when that name is empty.
     */
    @BindView(R.id.tv_rename)
    TextView tv_rename;
    /**
     * Hidden when the qiquan count is 0; otherwise shows the count with a prefix.
     */
    @BindView(R.id.tv_qiquan)
    TextView tv_qiquan;

    /**
     * Filled only through setPresenter; initData creates a ContentPresenterImp without keeping a
     * reference to it.
     */
    private IHomeContentContract.Presenter mPresenter;
    /**
     * Its text is replaced by the member level from BankPro, but a tap still opens the recharge
     * screen.
     */
    @BindView(R.id.tv_recharge)
    TextView tv_recharge;//充值会员
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_recom)
    TextView tv_recom;//我的推荐
    @BindView(R.id.tv_my_jf_number)
    TextView tv_my_jf_number;//总可使用积分
    @BindView(R.id.tv_my_money_number)
    TextView tv_my_money_number;//总使用分享币
    @BindView(R.id.ll_donation)
    LinearLayout ll_donation;//捐赠
    @BindView(R.id.llyt_topbar)
    LinearLayout llyt_topbar;


    @BindView(R.id.tv_name)
    TextView tv_name;//会员名字
    @BindView(R.id.tv_share_coin)
    TextView tv_share_coin;//总分享币
    /**
     * Shows BankPro's pidcount rather than a score value.
     */
    @BindView(R.id.tv_re_score)
    TextView tv_re_score;
    @BindView(R.id.tv_score)
    TextView tv_score;//总积分
    /**
     * Container for tv_rename; responseObjSuc switches it on or off.
     */
    @BindView(R.id.ll_rec)
    LinearLayout ll_rec;
    @BindView(R.id.ll_myrec)
    LinearLayout ll_myrec;//我的推荐
    @BindView(R.id.ll_score)
    LinearLayout ll_score;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_my_bank, container, false);
        // Must run before any @BindView field is read, since those fields stay null until
        // BankFragment_ViewBinding fills them.
        ButterKnife.bind(this, view);
        return  view;
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        // The new presenter is not stored here; mPresenter comes only from setPresenter.
        new ContentPresenterImp(mContext, this);
        tv_pagetitle.setText("我的银行");
        tv_pagetitle.setVisibility(View.VISIBLE);
        ib_back.setVisibility(View.GONE);


    }

    @Override
    protected void setListener() {
        // Registers this fragment for 16 entries. Each of those ids has a case in onClick(int), so
        // no tap falls through the switch.
        ll_erweima.setOnClickListener(this);
        ll_promotion.setOnClickListener(this);
        ll_recommend.setOnClickListener(this);
        ll_return.setOnClickListener(this);
        ll_search.setOnClickListener(this);
        ll_share_bonus.setOnClickListener(this);
        ll_service.setOnClickListener(this);
        img_header.setOnClickListener(this);
        tv_recharge.setOnClickListener(this);
        tv_recom.setOnClickListener(this);
        tv_my_jf_number.setOnClickListener(this);
        tv_my_money_number.setOnClickListener(this);
        ll_donation.setOnClickListener(this);
        ll_score.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        ll_myrec.setOnClickListener(this);
    }

    @Override
    protected void onClick(final int id) {
        // Several ids share a target. ll_recommend, ll_myrec and tv_recom all open
        // MyRecommendActivity; ll_score and tv_my_jf_number open MyJiFenActivity; ll_share and
        // tv_my_money_number open MyShareCoinActivity. Every case goes through the private
        // startActivity(Class), so a logged-out user lands on LoginActivity instead.
        switch (id) {
            case R.id.ll_recommend://我的交易
                startActivity(MyRecommendActivity.class);
                break;
            case R.id.tv_recharge://充值会员
                startActivity(RechargeMemberActivity.class);
                break;
            case R.id.img_header://设置
                startActivity(PersonalDataActivity.class);
                break;
            case R.id.ll_share://总共分享币
                startActivity(MyShareCoinActivity.class);
                break;
            case  R.id.ll_search://全部商家
                startActivity(CommunityShopActivity.class);
                break;
            case  R.id.ll_myrec://我的推荐
                startActivity(MyRecommendActivity.class);
                break;
            case R.id.tv_recom://我的推荐
                startActivity(MyRecommendActivity.class);
                break;
            case R.id.ll_score://滑块总积分
                startActivity(MyJiFenActivity.class);
                break;
            case R.id.tv_my_jf_number://总可使用积分
                startActivity(MyJiFenActivity.class);//我的积分
                break;
            case R.id.tv_my_money_number://总使用分享币
                startActivity(MyShareCoinActivity.class);
                break;
            case R.id.ll_erweima://我的二维码
                startActivity(MyTwoCodeActivity.class);
                break;
            case R.id.ll_return://回馈币
                startActivity(ReturnCurrencyActivity.class);
                break;
            case R.id.ll_share_bonus://分享红包
                startActivity(ShareoutBonusActivity.class);
                break;
            case R.id.ll_promotion://推广收益
                startActivity(PromotionIncomeActivity.class);
                break;
            case R.id.ll_service://服务费
                startActivity(ServiceChargeActivity.class);
                break;

            case R.id.ll_donation://捐赠
                startActivity(DonationWelfareActivity.class);
                break;
        }
    }

    //判断是否登录跳转页面
    private void startActivity(Class mClass) {
        // Overloads Fragment.startActivity(Intent) by parameter type, so the calls below reach the
        // framework method, not this helper again. A null user from UserDataUtil counts as logged
        // out and sends the user to LoginActivity instead of mClass.
        UserPro userPro = UserDataUtil.getUser(mContext);
        if (userPro != null) {
            Intent intent = new Intent(mContext, mClass);
            startActivity(intent);
        } else {
            startActivity(new Intent (mContext, LoginActivity.class));
        }
    }

    //获取数据
    public void getData(){
        // Uses the same login gate as the click helper, but on success fires the bank request
        // instead of opening a screen.
        UserPro userPro = UserDataUtil.getUser(mContext);
        if (userPro!=null){
            startHtppDtata();
        }else {
            startActivity(new Intent(mContext,LoginActivity.class));
        }
    }
    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void startHtppDtata() {
        // The parameter set is left empty for this request.
        HttpParams parmas = new HttpParams();

        // The anonymous TypeReference subclass keeps BankPro as a runtime Type so fastjson can
        // parse the reply into it. BANK_DATA_CODE tags the reply so responseObjSuc can recognise
        // it.
        mPresenter.queryGetHttpData(parmas, new TypeReference<BankPro>() {
        }.getType(),"http://www.shop.example/api/user/bank", PresenterUtil.BANK_DATA_CODE);
    }

    @Override
    public void startData() {

    }

    /**
     * No progress indicator is shown or hidden for requests.
     */
    @Override
    public void showProcess(final boolean show) {

    }

    @Override
    public void responseListSuc(final List<BaseBean> baseBean, final int code) {

    }

    @Override
    public void responseObjSuc(final BaseBean baseBean, final int code) {
        // The cast below relies on replies tagged BANK_DATA_CODE being parsed as BankPro; replies
        // with any other code are ignored.
        if (PresenterUtil.BANK_DATA_CODE==code){
            BankPro bankPro = (BankPro) baseBean;
            String img = bankPro.getAvatar();
            String name = bankPro.getName();
            String level = bankPro.getLevel();
            String rename = bankPro.getPname();
            int level_id = bankPro.getLevel_id();
            // Level id 4 shows the service-fee entry, but the is_cshop check below runs later and
            // sets the final visibility. For example, level_id 4 with is_cshop 0 ends up GONE.
            if(level_id == 4){
                ll_service.setVisibility(View.VISIBLE);
            }else{
                ll_service.setVisibility(View.GONE);
            }
            // The coin value is kept as a double, so a balance of 12 is displayed as "12.0".
            double share_coin = Double.valueOf(bankPro.getShare_coin());
            double  re_share_coin = Double.valueOf(bankPro.getReshare_coin());
            int pid = bankPro.getPidcount();
            int score = bankPro.getScore();
            int is_cshop = bankPro.getIs_cshop();
            if (is_cshop==0){//是否成为商家   0的话就隐藏服务费
                ll_service.setVisibility(View.GONE);
            }else {
                ll_service.setVisibility(View.VISIBLE);
            }
            ImageUtil.loadHeader(mContext,img_header,img);
            tv_name.setText(name);
            tv_score.setText(String.valueOf(score));
            // The recommendation count, not a score, fills tv_re_score.
            tv_re_score.setText(String.valueOf(pid));
            tv_share_coin.setText(String.valueOf(share_coin));
            tv_recharge.setText(level);
            // A qiquan of 3 produces the text 七权3, while 0 hides the view.
            if (bankPro.getQiquan()==0){
                tv_qiquan.setVisibility(View.GONE);
            }else {
                tv_qiquan.setText("七权"+bankPro.getQiquan());
                tv_qiquan.setVisibility(View.VISIBLE);
            }

            // TextUtils.isEmpty treats both null and "" as empty, so a missing pname hides ll_rec.
            if (!TextUtils.isEmpty(rename)){
                ll_rec.setVisibility(View.VISIBLE);
                tv_rename.setText(rename);
            } else {
                ll_rec.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Failed requests change nothing on screen, and the views keep their earlier values.
     */
    @Override
    public void showErrorInfo(final int code, final String devMsg) {
    }

}
