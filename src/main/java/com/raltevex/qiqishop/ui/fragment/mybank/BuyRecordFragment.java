/*
 * Shows the member's level, an optional expiry time and the recharge orders passed in the fragment
 * arguments, and lets each order be paid again or cancelled. The adapter's pay and cancel
 * callbacks send a POST through the presenter behind a loading dialog. The answer comes back in
 * responseObjSuc, where the request code picks the follow-up. For a repay, the pay type saved in
 * mPayType when the row was tapped chooses between closing the screen, an Alipay call on a worker
 * thread, or a WeChat pay request. The Alipay result returns through mHandler and is turned into a
 * toast.
 */
package com.raltevex.qiqishop.ui.fragment.mybank;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.common.library.base.BaseBean;
import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragment;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.bank.RechargeListPro;
import com.raltevex.qiqishop.model.entity.home.bank.VipRecharegePro;
import com.raltevex.qiqishop.model.entity.home.goods.PayData;
import com.raltevex.qiqishop.model.entity.home.goods.PayInfo;
import com.raltevex.qiqishop.model.entity.home.goods.PayResult;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.bank.MyRechargeRecordListAdapter;
import com.raltevex.qiqishop.utils.DialogUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyRecordFragment extends BaseFragment implements IHomeContentContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_time)
    TextView tv_time;
    private FragmentActivity mContext;
    private IHomeContentContract.Presenter mPresenter;
    private MyRechargeRecordListAdapter mAdapter;
    /**
     * Backing list handed to the adapter once in initData; it is filled from the argument's logs,
     * or stays empty when there are none.
     */
    private List<RechargeListPro> mList;

    private VipRecharegePro vipRecharegePro;
    /**
     * Pay type of the tapped row. The pay callback sets it before payOrder, so responseObjSuc can
     * read it when the repay answer arrives.
     */
    private String mPayType;


    /**
     * Built with the no-arg constructor, so it runs on the looper of the thread that creates the
     * fragment. The Alipay worker thread posts its result map here with what = 1, so the toasts
     * run on that thread and not on the worker.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // TextUtils.equals accepts null, so a missing status falls into the failure
                    // branch. There it matches none of the listed codes and shows no toast, as
                    // does any other unlisted code.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PayInfo payInfo = new Gson().fromJson(resultInfo, new TypeToken<PayInfo>() {
                        }.getType());
                        payInfo.getAlipay_trade_app_pay_response();

                        ToastUtil.TextToast(mContext, "支付成功");
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.TextToast(mContext, "支付结果确认中");

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            // 4000 系统异常 4001 数据格式不正确
                            if (TextUtils.equals(resultStatus, "4000")) {
                                ToastUtil.TextToast(mContext, "支付失败：系统异常");
                            }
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

                    }
                    break;
                }


            }
        }

        ;
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buyvip_record, container, false);
        // Fills the @BindView fields from this view; tv_time, tv_number and recyclerview are null
        // until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        // The created presenter is not kept here; mPresenter is assigned only in setPresenter, and
        // payOrder and cancelOrder need it set.
        new ContentPresenterImp(mContext, this);

        mAdapter = new MyRechargeRecordListAdapter();
        mList = new ArrayList<>();

        // getArguments() must be non-null or this throws; a missing "vipRecharegePro" entry leaves
        // the field null and the list empty.
        vipRecharegePro = (VipRecharegePro) getArguments().getSerializable("vipRecharegePro");

        if (vipRecharegePro != null) {
            List<RechargeListPro> list = vipRecharegePro.getLogs();
            // getUser() is dereferenced whenever the argument exists; a null expiry hides tv_time.
            if (vipRecharegePro.getUser().getLevel_lasttime() != null) {
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setText("（到期时间：" + vipRecharegePro.getUser().getLevel_lasttime() + "）");
            } else {
                tv_time.setVisibility(View.GONE);
            }

            tv_number.setText(vipRecharegePro.getUser().getLevel());
            if (list != null && list.size() > 0) {
                mList.clear();
                mList.addAll(list);
            }
        }

        mAdapter.setList(mList);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);

        // Each row calls back with its order id; pay stores the type first because responseObjSuc
        // reads mPayType later.
        mAdapter.setRechargeOnClick(new MyRechargeRecordListAdapter.RechargeOnClick() {
            @Override
            public void pay(int id, String payType) {
                mPayType = payType;
                payOrder(id);
            }

            @Override
            public void cancel(int id) {
                cancelOrder(id);
            }
        });

    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void onClick(int viewId) {
    }

    private void startActivity(Class mClass) {
        Intent intent = new Intent(mContext, mClass);
        startActivity(intent);
    }

    /**
     * Asks the server to reissue payment data for the order, with the id sent as a string in the
     * "orderid" field. The answer is parsed as PayData and delivered to responseObjSuc with
     * PAY_RECHARGE_VIP_CODE.
     */
    private void payOrder(int id) {
        DialogUtil.ShowDialogLiading(mContext, false);

        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", id + "");
        mPresenter.queryPostHttpData(params,
                new TypeReference<PayData>() {
                }.getType(),
                "https://www.shop.example/api/recharge/repay", PresenterUtil.PAY_RECHARGE_VIP_CODE);
    }

    /**
     * Same request shape as payOrder, sent to the cancel endpoint; the answer is typed as
     * VipRecharegePro and tagged CANCEL_RECHARGE_VIP_CODE.
     */
    private void cancelOrder(int id) {
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", id + "");
        mPresenter.queryPostHttpData(params,
                new TypeReference<VipRecharegePro>() {
                }.getType(),
                "https://www.shop.example/api/recharge/recancel", PresenterUtil.CANCEL_RECHARGE_VIP_CODE);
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
        if (PresenterUtil.PAY_RECHARGE_VIP_CODE == code) {
            PayData payInfo = (PayData) baseBean;
            // mPayType must already be set by the pay callback. The "money" type needs no client
            // payment step, so the host activity closes at once.
            if (mPayType.equals("money")) {
                ToastUtil.TextToast(mContext, "支付成功");
                getActivity().finish();
            } else if (mPayType.equals("alipay")) {
                alipay(payInfo);
            } else if (mPayType.equals("wxpay")) {
                weixinpay(payInfo);
            } else if (mPayType.equals("offline")) {

            }
        } else if (PresenterUtil.CANCEL_RECHARGE_VIP_CODE == code) {
            ToastUtil.TextToast(mContext, "取消成功");
            getActivity().finish();
        }
    }

    @Override
    public void startData() {

    }

    /**
     * Builds a WeChat PayReq from the retinfo fields of the server answer; packageValue is the
     * fixed "Sign=WXPay" and prepayId is turned into a string by concatenation. A null answer only
     * shows a toast.
     */
    public void weixinpay(final PayData mPayInfoPo) {
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext, "获取支付信息失败,请稍后！");
            return;
        }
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

    /**
     * A null answer toasts and returns before any thread starts.
     */
    public void alipay(final PayData mPayInfoPo) {

        if (mPayInfoPo == null) {

            ToastUtil.TextToast(mContext, "获取充值信息失败,请稍后！");
            return;
        }
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // An empty order string ends the worker quietly; no message reaches mHandler.
                if (mPayInfoPo == null || TextUtils.isEmpty(mPayInfoPo.getRetinfo().getAlipay())) {
                    return;
                }
                // payV2 blocks until the payment flow ends, which is why it runs on its own
                // thread; the true flag asks the SDK to show its loading indicator.
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(mPayInfoPo.getRetinfo().getAlipay(), true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // what = 1 is the only case handleMessage handles.
                mHandler.sendMessage(msg);

            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }


    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void startHtppDtata() {

    }

    @Override
    public void showProcess(boolean statu) {
        // Ignores statu; closes the loading dialog that payOrder and cancelOrder open.
        DialogUtil.DismissDialogLiading();
    }
}
