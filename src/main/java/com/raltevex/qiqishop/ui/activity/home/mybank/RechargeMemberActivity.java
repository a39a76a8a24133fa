/*
 * Shows the VIP recharge screen. Each time the activity resumes it fetches VIP recharge data,
 * loads a header image from it, and rebuilds a two-page pager (buy VIP, purchase log) whose pages
 * share that data through one Bundle. Every server reply comes back through responseObjSuc, which
 * branches on the request code the request was sent with. A tab strip and the pager stay on the
 * same page through two listeners, one for each direction. Payment replies go by mPayType to a
 * balance success, to an Alipay flow run on a worker thread whose result returns through mHandler,
 * or to a WeChat PayReq.
 */
package com.raltevex.qiqishop.ui.activity.home.mybank;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.common.library.base.BaseBean;
import com.common.library.utils.ToastUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.TabBean;
import com.raltevex.qiqishop.model.entity.home.bank.RechargeListPro;
import com.raltevex.qiqishop.model.entity.home.bank.RechargeMemberPro;
import com.raltevex.qiqishop.model.entity.home.bank.VipRecharegePro;
import com.raltevex.qiqishop.model.entity.home.goods.PayData;
import com.raltevex.qiqishop.model.entity.home.goods.PayInfo;
import com.raltevex.qiqishop.model.entity.home.goods.PayResult;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.ViewPagerOneAdapter;
import com.raltevex.qiqishop.ui.activity.adapter.bank.MyRechargeRecordListAdapter;
import com.raltevex.qiqishop.ui.fragment.mybank.BuyRecordFragment;
import com.raltevex.qiqishop.ui.fragment.mybank.BuyVipFragment;
import com.raltevex.qiqishop.utils.DialogUtil;
import com.raltevex.qiqishop.utils.ImageUtil;
import com.raltevex.qiqishop.utils.MzsmDialog;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.raltevex.qiqishop.view.WrapContentHeightViewPager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 充值会员界面
 */

public class RechargeMemberActivity extends BaseFragmentActivity implements IHomeContentContract.View {


    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.loading_layout)
    FrameLayout loading_layout;
    @BindView(R.id.title_tab)
    CommonTabLayout title_tab;
    @BindView(R.id.viewpager)
    WrapContentHeightViewPager viewpager;

    private Context mContext;
    private List<RechargeListPro> mList;
    private MyRechargeRecordListAdapter mAdapter;
    private IHomeContentContract.Presenter mPresenter;
    private ArrayList<CustomTabEntity> tabList;
    private ViewPagerOneAdapter viewPagerAdapter;
    private ArrayList<Fragment> fragmentList;
    private String[] titles;
    /**
     * Overwritten from the VIP recharge reply each time that reply arrives.
     */
    private String mz_url;
    private MzsmDialog mzsmDialog;
    /**
     * Payment channel compared with "money", "alipay", "wxpay" and "offline" when a pay reply
     * arrives; it must be non-null by then because equals is called on it.
     */
    private String mPayType;
    @BindView(R.id.img_pic)
    ImageView img_pic;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_recharge_member;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // mPresenter is assigned only in setPresenter; the presenter built on the next line is not
        // stored here, so every request method depends on that callback having run.
        mContext = this;
        new ContentPresenterImp(mContext, this);
        tv_pagetitle.setText("充值会员");
        tv_pagetitle.setVisibility(View.VISIBLE);
        mList = new ArrayList<>();
        tabList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        // Title order must match the order in which responseObjSuc adds fragments: index 0 is the
        // buy page and index 1 is the log.
        titles = new String[]{"购买Vip", "购买日志"};
        for (int i = 0; i < titles.length; i++) {
            tabList.add(new TabBean(titles[i]));
        }
        title_tab.setTabData(tabList);
        // Tab to pager direction; setListener adds the pager to tab direction, so the two stay on
        // the same index.
        title_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                viewpager.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
        // The adapter starts over an empty list; pages appear only after the first VIP data reply
        // fills fragmentList and calls notifyDataSetChanged.
        viewPagerAdapter = new ViewPagerOneAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(viewPagerAdapter);
    }

    @Override
    protected void setListener() {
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

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume means returning from another screen reloads the data and,
        // through responseObjSuc, rebuilds both pages and jumps back to the first tab.
        getRechargeData();
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {


    }

    /**
     * Single entry for object replies; code is the constant passed with the request, so each
     * branch must cast baseBean to the type that request asked for.
     */
    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {

        if (PresenterUtil.RECHARGE_VIP_DATA_CODE == code) {//充值会员信息
            // Cleared first so that repeated replies, one per onResume or after a cancel, replace
            // the two pages instead of appending, which keeps the count at two.
            fragmentList.clear();
            List<Fragment> list = new ArrayList<>();
            VipRecharegePro vipRecharegePro = (VipRecharegePro) baseBean;
            mz_url = vipRecharegePro.getMzsm_url();
            ImageUtil.loadPictureTwo(mContext, img_pic, vipRecharegePro.getViptop(), 0);
            //赋值类型
            BuyRecordFragment buyRecordFragment = new BuyRecordFragment();
            // One Bundle serves both fragments, so each receives the same serialized
            // VipRecharegePro under the key "vipRecharegePro".
            Bundle bundle = new Bundle();
            bundle.putSerializable("vipRecharegePro", vipRecharegePro);
            buyRecordFragment.setArguments(bundle);
            BuyVipFragment buyVipFragment = new BuyVipFragment();
            buyVipFragment.setArguments(bundle);
            // The buy page goes first so it sits at index 0 under the "购买Vip" tab.
            list.add(buyVipFragment);
            list.add(buyRecordFragment);
            fragmentList.addAll(list);
            viewPagerAdapter.notifyDataSetChanged();
            // After the rebuild, both the pager and the tab strip are reset to page 0.
            viewpager.setCurrentItem(0);
            title_tab.setCurrentTab(0);
        } else if (PresenterUtil.PAY_RECHARGE_VIP_CODE == code) {//充值订单支付
            PayData payInfo = (PayData) baseBean;
            // A balance payment needs no further step, so it reports success and closes. Alipay
            // and WeChat pass the reply to their SDK launchers. "offline" and any other value do
            // nothing.
            if (mPayType.equals("money")) {
                ToastUtil.TextToast(mContext, "支付成功");
                finish();
            } else if (mPayType.equals("alipay")) {
                alipay(payInfo);
            } else if (mPayType.equals("wxpay")) {//微信支付
                weixinpay(payInfo);
            } else if (mPayType.equals("offline")) {
            }
        } else if (PresenterUtil.CANCEL_RECHARGE_VIP_CODE == code) {//取消订单
            ToastUtil.TextToast(mContext, "取消成功");
            // Reloading the VIP data rebuilds the pages, so the cancelled order's new state is
            // shown.
            getRechargeData();
        }
    }

    // 走微信支付
    public void weixinpay(PayData mPayInfoPo) {
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext, "获取支付信息失败,请稍后！");
        } else {
            // Every request field except packageValue comes from the reply's retinfo; prepayId
            // becomes a String by concatenation, and packageValue is a fixed constant.
            PayReq req = new PayReq();
            req.appId = mPayInfoPo.getRetinfo().getAppid();
            req.partnerId = mPayInfoPo.getRetinfo().getPartnerid();
            req.prepayId = mPayInfoPo.getRetinfo().getPrepayid() + "";
            req.nonceStr = mPayInfoPo.getRetinfo().getNoncestr();
            req.timeStamp = mPayInfoPo.getRetinfo().getTimestamp();
            req.packageValue = "Sign=WXPay";
            req.sign = mPayInfoPo.getRetinfo().getSign();
            api.sendReq(req);
        }
    }

    // 走支付宝支付
    public void alipay(PayData mPayInfoPo) {
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext, "获取充值信息失败,请稍后！");
        } else {
            // payV2 blocks until the Alipay flow ends, so it runs on a new Thread and posts its
            // result map as a what=1 message; if the order string is empty, nothing is posted and
            // no message appears.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    if (mPayInfoPo != null) {
                        if (!TextUtils.isEmpty(mPayInfoPo.getRetinfo().getAlipay())) {
                            PayTask alipay = new PayTask(RechargeMemberActivity.this);
                            Map<String, String> result = alipay.payV2(mPayInfoPo.getRetinfo().getAlipay(), true);
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    }

                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }


    /**
     * Created as a field initializer, so it binds to the looper of the thread that constructs the
     * activity (the main thread), which lets handleMessage show toasts and call finish on the UI
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {// 支付宝支付结果
                    // The cast matches what the worker thread put in msg.obj, the result map from
                    // payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Gson gson = new Gson();
                        // resultInfo is parsed as JSON into PayInfo only on status 9000; the
                        // parsed value is not kept, and success is reported from the status alone.
                        PayInfo payInfo = gson.fromJson(resultInfo, new TypeToken<PayInfo>() {
                        }.getType());
                        payInfo.getAlipay_trade_app_pay_response();
                        ToastUtil.TextToast(mContext, "支付成功");
                        finish();

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.TextToast(mContext, "支付结果确认中");

                        } else if (TextUtils.equals(resultStatus, "4000")) {
                            ToastUtil.TextToast(mContext, "支付失败：系统异常");

                        }
                        // This check and the ones below are separate ifs after the 8000/4000
                        // chain; a status not listed shows no message, and every non-9000 status
                        // leaves the activity open.
                        if (TextUtils.equals(resultStatus, "4001")) {
                            ToastUtil.TextToast(mContext, "支付失败：订单参数错误");

                        }
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtil.TextToast(mContext, "支付失败：用户取消支付");

                        }
                        if (TextUtils.equals(resultStatus, "6002")) {
                            ToastUtil.TextToast(mContext, "支付失败：网络连接异常");

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };



    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // Ignores the show flag: every call hides the inline loading layout and dismisses the
        // dialog, and the null check covers a call made while the view field is not bound.
        if (loading_layout != null)
            loading_layout.setVisibility(View.GONE);
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // Requests the recharge log, typed as RechargeMemberPro, under RECHARGE_MEMBER_CODE with
        // no parameters.
        HttpParams params = new HttpParams();
        mPresenter.queryGetHttpData(params, new TypeReference<RechargeMemberPro>() {
        }.getType(), "https://www.shop.example/api/recharge/log", PresenterUtil.RECHARGE_MEMBER_CODE);
    }

    /**
     * 获取充值信息
     */
    private void getRechargeData() {
        // Empty GET; the reply arrives in responseObjSuc under RECHARGE_VIP_DATA_CODE and drives
        // the page rebuild.
        HttpParams params = new HttpParams();
        mPresenter.queryGetHttpData(params, new TypeReference<VipRecharegePro>() {
        }.getType(), "https://www.shop.example/api/recharge/vip", PresenterUtil.RECHARGE_VIP_DATA_CODE);
    }

    private void payOrder(int id) {
        // Opens the loading dialog that showProcess later dismisses. The order id is sent as a
        // decimal string, e.g. 42 becomes "42", and the PayData reply is routed by mPayType.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", id + "");
        mPresenter.queryPostHttpData(params, new TypeReference<PayData>() {
        }.getType(), "https://www.shop.example/api/recharge/repay", PresenterUtil.PAY_RECHARGE_VIP_CODE);
    }

    private void cancelOrder(int id) {
        // Same shape as payOrder but posted to the cancel endpoint; that reply only triggers a
        // toast and a data reload, so its body is not read in that branch.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", id + "");
        mPresenter.queryPostHttpData(params, new TypeReference<VipRecharegePro>() {
        }.getType(), "https://www.shop.example/api/recharge/recancel", PresenterUtil.CANCEL_RECHARGE_VIP_CODE);
    }


}
