/*
 * Screen for buying points. On every resume it fetches the point price, the user's balance, the
 * conversion and fee rates, offline bank and Alipay account details and a disclaimer URL, then
 * shows them. While the user types an amount, a text watcher turns it into a cash price and a
 * share-coin price using those rates. Tapping recharge checks the amount and shows the disclaimer
 * dialog; on agreement the order is posted. Both server replies return through responseObjSuc,
 * told apart by request code, and the order reply is routed by the chosen pay method to an
 * immediate finish, the Alipay SDK on a worker thread, or a WeChat pay request.
 */
package com.raltevex.qiqishop.ui.activity.home.mybank;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.common.library.base.BaseBean;
import com.common.library.utils.DialogUtil;
import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.bank.JiFenRechargePro;
import com.raltevex.qiqishop.model.entity.home.bank.OffLinePro;
import com.raltevex.qiqishop.model.entity.home.goods.PayData;
import com.raltevex.qiqishop.model.entity.home.goods.PayInfo;
import com.raltevex.qiqishop.model.entity.home.goods.PayResult;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.utils.JIFenPayDialog;
import com.raltevex.qiqishop.utils.MzsmDialog;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.raltevex.qiqishop.utils.UserDataUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分充值
 */
public class JiFenRechargeActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.tv_bank_no)
    TextView tv_bank_no;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_bank_type)
    TextView tv_bank_type;
    @BindView(R.id.tv_pay_no)
    TextView tv_pay_no;
    @BindView(R.id.tv_pay_name)
    TextView tv_pay_name;
    @BindView(R.id.tv_jf_money)
    TextView tv_jf_money;
    @BindView(R.id.tv_max)
    TextView tv_max;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_recharge)
    TextView tv_recharge;
    @BindView(R.id.tv_rmb)
    TextView tv_rmb;
    @BindView(R.id.tv_share_coin)
    TextView tv_share_coin;
    @BindView(R.id.tv_share_fl)
    TextView tv_share_fl;
    @BindView(R.id.loading_layout)
    FrameLayout loading_layout;

    private Context mContext;
    private IHomeContentContract.Presenter mPresenter;
    /**
     * Percentages from the server: the part of a share-coin payment that must become
     * share-purchase coin, and the fee. The text watcher divides by one minus their sum over 100.
     */
    private double withdraw_sc_resc, withdraw_sc_sxf;

    private JIFenPayDialog jiFenPayDialog;
    /**
     * Created only when the score data reply arrives; until then a valid recharge tap does
     * nothing.
     */
    private MzsmDialog mzsmDialog;
    /**
     * Label of the chosen pay method. It is captured when recharge is tapped and read again when
     * the order reply arrives, to pick the payment path.
     */
    private String payType;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_jifen_recharge;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // mPresenter is filled only through setPresenter, so every later request relies on that
        // call having been made.
        new ContentPresenterImp(mContext, this);
        tv_pagetitle.setText("积分");
        tv_pagetitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads prices, balance and the disclaimer dialog each time the screen comes back to the
        // foreground, for example after an external payment app returns control.
        startHtppDtata();
    }

    @Override
    protected void setListener() {
        tv_pay.setOnClickListener(this);
        tv_recharge.setOnClickListener(this);
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Spaces are stripped so formatted input still parses; text that still fails to
                // parse counts as 0.
                String money = et_money.getText().toString().trim().replace(" ", "");
                String jifen_money = tv_jf_money.getText().toString();
                String share_fl = tv_share_fl.getText().toString();

                // tv_jf_money and tv_share_fl stay empty until the score data reply fills them, so
                // before that both results show 0.
                if (!TextUtils.isEmpty(money) && !TextUtils.isEmpty(jifen_money) && !TextUtils.isEmpty(share_fl)) {
                    double remoeny;
                    try {
                        remoeny = Double.valueOf(money);
                    } catch (NumberFormatException e) {
                        remoeny = 0;
                    }
                    double ji_money = Double.valueOf(jifen_money);
                    double rmb = remoeny * ji_money;
                    // Grosses up the price so that what remains after the share-purchase portion
                    // and the fee equals rmb. Example: 100 points at price 0.5 gives rmb 50; with
                    // rates 10 and 5 the divisor is 0.85, so share_coin is about 58.82.
                    double share_coin = (rmb) / (1 - withdraw_sc_resc / 100 - withdraw_sc_sxf / 100);

                    tv_rmb.setText(UserDataUtil.getGoodsFormPeice(rmb));
                    tv_share_coin.setText(UserDataUtil.getGoodsFormPeice(share_coin));
                } else {
                    tv_rmb.setText(UserDataUtil.getGoodsFormPeice(0.0));
                    tv_share_coin.setText(UserDataUtil.getGoodsFormPeice(0.0));
                }
            }
        });
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_pay:
                // A new dialog is built on each tap. Its callback writes the chosen method label
                // into tv_pay, which is where the recharge step reads it.
                jiFenPayDialog = new JIFenPayDialog(mContext);
                jiFenPayDialog.setAnimationEnable(true);
                jiFenPayDialog.show();

                jiFenPayDialog.setMonPay(new JIFenPayDialog.onPay() {
                    @Override
                    public void payType(String payTpye) {
                        tv_pay.setText(payTpye);
                        jiFenPayDialog.dismiss();
                    }
                });
                break;
            case R.id.tv_recharge:
                String money = et_money.getText().toString().trim().replace(" ", "");
                payType = tv_pay.getText().toString();
                double recharge_money = 0;
                if (!TextUtils.isEmpty(money)) {
                    try {
                        recharge_money = Double.valueOf(money);
                    } catch (NumberFormatException e) {
                        recharge_money = 0;
                    }
                }

                // Text that fails to parse, such as "abc", falls through to 0 and is reported as a
                // zero amount, not as an empty one.
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.TextToast(mContext, "充值金额不能为空");
                } else if (recharge_money == 0) {
                    ToastUtil.TextToast(mContext, "充值金额不能为0");
                } else {
                    // With no method chosen, or before the disclaimer dialog exists, the tap is
                    // ignored without feedback.
                    if (!TextUtils.isEmpty(payType)) {
                        if (mzsmDialog != null) {
                            mzsmDialog.show();

                            // The listener is replaced on every tap, and the order is posted only
                            // after the user agrees. money is the stripped text, sent as typed,
                            // not the parsed number.
                            mzsmDialog.setAgreeOnclick(new MzsmDialog.AgreeOnclick() {
                                @Override
                                public void agree() {
                                    recharge(money, UserDataUtil.getPayType(payType));
                                    mzsmDialog.dismiss();
                                }
                            });
                        }
                    }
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
        if (PresenterUtil.JIFEN_RECHARGE_CODE == code) {
            JiFenRechargePro jiFenRechargePro = (JiFenRechargePro) baseBean;
            OffLinePro offLinePro = jiFenRechargePro.getOffline();

            int recharge_score = jiFenRechargePro.getRecharge_score();//用户可用积分
            String scorePrice = jiFenRechargePro.getScorePrice();//积分价格
            withdraw_sc_resc = jiFenRechargePro.getWithdraw_sc_resc();//须转为分享购买币的比例
            withdraw_sc_sxf = jiFenRechargePro.getWithdraw_sc_sxf();//手续费比例
            String mz_url = jiFenRechargePro.getMzsm_url();//免责声明地址
            int max_score = jiFenRechargePro.getMax_score();

            // These texts also feed the text watcher: tv_jf_money is parsed as the price, and
            // tv_share_fl only needs to be non-empty.
            tv_jf_money.setText(String.valueOf(scorePrice));
            tv_score.setText(String.valueOf(recharge_score));
            tv_max.setText("积分可用于积分转账，一次性最多充值" + max_score + "积分");
            tv_share_fl.setText("分享币支付须转" + withdraw_sc_resc + "%为分享购买币（用于本系统购买商品的分享币），" +
                    "并扣除" + withdraw_sc_sxf + "%手续费");

            tv_bank_no.setText(offLinePro.getCardno());
            tv_bank_name.setText(offLinePro.getCardname());
            tv_bank_type.setText(offLinePro.getCardsnd());

            tv_pay_no.setText(offLinePro.getAlipayno());
            tv_pay_name.setText(offLinePro.getAlipayname());

            // A fresh disclaimer dialog is built for each reply, so it always uses the latest URL;
            // its existence is also what lets recharge proceed.
            mzsmDialog = new MzsmDialog(mContext, mz_url);
            mzsmDialog.setAnimationEnable(true);
        } else if (PresenterUtil.RECHARGE_CODE == code) {
            PayData payInfo = (PayData) baseBean;

            // money, sharecoin and offline close the screen at once. alipay and wxpay hand the
            // returned order data to the matching SDK. A method matching none of these does
            // nothing.
            if (UserDataUtil.getPayType(payType).equals("money")) {
                ToastUtil.TextToast(mContext, "支付成功");

                finish();
            } else if (UserDataUtil.getPayType(payType).equals("sharecoin")) {
                ToastUtil.TextToast(mContext, "支付成功");

                finish();
            } else if (UserDataUtil.getPayType(payType).equals("alipay")) {
                alipay(payInfo);
            } else if (UserDataUtil.getPayType(payType).equals("wxpay")) {
                weixinpay(payInfo);
            } else if (UserDataUtil.getPayType(payType).equals("offline")) {
                ToastUtil.TextToast(mContext, "提交成功");
                finish();
            }
        }
    }

    // 微信支付
    public void weixinpay(PayData mPayInfoPo) {
        // Null order data stops here with a toast; otherwise every request field is read from
        // retinfo.
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext, "获取支付信息失败,请稍后！");
            return;
        }

        PayReq req = new PayReq();

        req.appId = mPayInfoPo.getRetinfo().getAppid();

        req.partnerId = mPayInfoPo.getRetinfo().getPartnerid();

        // Concatenating with an empty string forces the prepay id into a String.
        req.prepayId = "" + mPayInfoPo.getRetinfo().getPrepayid();

        req.nonceStr = mPayInfoPo.getRetinfo().getNoncestr();

        req.timeStamp = mPayInfoPo.getRetinfo().getTimestamp();

        // Fixed package value that the WeChat app-pay request expects.
        req.packageValue = "Sign=WXPay";

        req.sign = mPayInfoPo.getRetinfo().getSign();

        // This method only sends the request; the payment outcome is not handled here.
        api.sendReq(req);
    }

    // 支付宝充值
    public void alipay(PayData mPayInfoPo) {
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext, "获取充值信息失败,请稍后！");
            return;
        }

        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // Checked again inside the worker. If the order string is empty, no message is
                // sent and the user gets no feedback.
                if (mPayInfoPo != null && !TextUtils.isEmpty(mPayInfoPo.getRetinfo().getAlipay())) {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(JiFenRechargeActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(mPayInfoPo.getRetinfo().getAlipay(), true);

                    // payV2 blocks until the Alipay flow ends, which is why it runs off the main
                    // thread. what=1 matches the only case in mHandler.
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            }
        };
        // 在子线程中发起支付，结果通过 mHandler 回到主线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may update views and call finish.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Gson gson = new Gson();
                        PayInfo payInfo = gson.fromJson(resultInfo, new TypeToken<PayInfo>() {}.getType());

                        payInfo.getAlipay_trade_app_pay_response();

                        ToastUtil.TextToast(mContext, "支付成功");

                        // Only status 9000 closes the screen; 8000 keeps it open with just a
                        // toast.
                        finish();
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.TextToast(mContext, "支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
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
                    // Any status not listed above ends here without a message.
                    break;
                }
            }
        }
    };

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // Hides both the inline loading layer and the blocking dialog whatever show is, so it
        // serves only to end loading.
        if (loading_layout != null) {
            loading_layout.setVisibility(View.GONE);
        }

        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        HttpParams params = new HttpParams();
        // GET with no parameters; the reply returns to responseObjSuc under JIFEN_RECHARGE_CODE.
        mPresenter.queryGetHttpData(
                params, new TypeReference<JiFenRechargePro>() {}.getType(),
                "https://www.shop.example/api/recharge/score", PresenterUtil.JIFEN_RECHARGE_CODE);
    }

    private void recharge(String money, String type) {
        // The blocking dialog opened here is closed by the DismissDialogLiading call in
        // showProcess.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        // score carries the raw entered text and pay_method the code from UserDataUtil.getPayType;
        // the reply arrives under RECHARGE_CODE.
        params.put("score", money);
        params.put("pay_method", type);
        mPresenter.queryPostHttpData(
                params, new TypeReference<PayData>() {}.getType(),
                "https://www.shop.example/api/recharge/rechargescoreaction", PresenterUtil.RECHARGE_CODE);
    }
}
