/*
 * Runs the balance top-up screen: on each resume it loads the current balance and the offline
 * transfer account details, and a tap on the recharge button checks the typed amount and posts it
 * with the chosen payment method. Both requests go through mPresenter and come back in
 * responseObjSuc, told apart by their request codes. The recharge reply is routed by the method
 * code that UserDataUtil.getPayType derives from the label shown in tv_pay. Wallet and offline
 * payments finish at once, Alipay runs on a worker thread whose result returns through mHandler,
 * and WeChat Pay is handed off as a PayReq. payType is the state carried from the click to the
 * reply.
 */
package com.raltevex.qiqishop.ui.activity.home.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.raltevex.qiqishop.model.entity.home.bank.OffLinePro;
import com.raltevex.qiqishop.model.entity.home.goods.PayData;
import com.raltevex.qiqishop.model.entity.home.goods.PayInfo;
import com.raltevex.qiqishop.model.entity.home.goods.PayResult;
import com.raltevex.qiqishop.model.entity.home.personal.RemainPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.raltevex.qiqishop.utils.RemainAddPayDialog;
import com.raltevex.qiqishop.utils.UserDataUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemainAddActivity extends BaseFragmentActivity implements IHomeContentContract.View{
    /**
     * Assigned only in setPresenter; every request method dereferences it, so it has to be set
     * before onResume calls startHtppDtata.
     */
    private IHomeContentContract.Presenter mPresenter;
    private Context mContext;

    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.tv_bank_no)
    TextView tv_bank_no;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_bank_type)
    TextView tv_bank_type;
    @BindView(R.id.tv_pay_name)
    TextView tv_pay_name;
    @BindView(R.id.tv_pay_no)
    TextView tv_pay_no;
    @BindView(R.id.tv_remain)
    TextView tv_remain;
    @BindView(R.id.tv_recharge)
    TextView tv_recharge;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.loading_layout)
    FrameLayout loading_layout;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_remain_add_log)
    TextView tv_remain_add_log;


    /**
     * Label text copied from tv_pay when recharge is tapped; responseObjSuc maps it again to pick
     * how to finish, so the reply is handled with the method chosen at tap time.
     */
    private String payType;
    private RemainAddPayDialog remainAddPayDialog;//支付


    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_remain_add;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // The presenter object is not kept here; mPresenter is filled only when setPresenter is
        // called.
        new ContentPresenterImp(mContext, this);
        tv_pagetitle.setText("余额充值");
        tv_pagetitle.setVisibility(View.VISIBLE);

    }

    @Override
    protected void setListener() {
        tv_recharge.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
        tv_balance.setOnClickListener(this);
        tv_remain_add_log.setOnClickListener(this);

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_pay:
                // A new dialog is built on every tap; the picked label is written into tv_pay,
                // which is where the recharge branch later reads the payment method from.
                remainAddPayDialog = new RemainAddPayDialog(mContext);
                remainAddPayDialog.setAnimationEnable(true);
                remainAddPayDialog.show();
                remainAddPayDialog.setMonPay(new RemainAddPayDialog.onPay() {
                    @Override
                    public void payType(String payTpye) {
                        tv_pay.setText(payTpye);
                        remainAddPayDialog.dismiss();
                    }
                });

                break;
            case R.id.tv_recharge:
                // Trims and also drops inner spaces, so "1 00" becomes "100"; this cleaned string,
                // not the parsed double, is what recharge sends as price.
                String money = et_money.getText().toString().trim().replace(" ", "");
                payType = tv_pay.getText().toString();
                // Stays 0 for empty or unparsable input, so "abc" lands in the zero-amount toast
                // instead of throwing.
                double recharge_money = 0;
                if(!TextUtils.isEmpty(money)){
                    try {
                        recharge_money =  Double.valueOf(money);
                    } catch (NumberFormatException e) {
                        recharge_money = 0;
                    }
                }

                if (TextUtils.isEmpty(money)) {
                    ToastUtil.TextToast(mContext, "充值金额不能为空");
                }else if(recharge_money == 0){
                    ToastUtil.TextToast(mContext, "充值金额不能为0");
                }
                else if(!TextUtils.isEmpty(payType)) {
                    recharge(money,UserDataUtil.getPayType(payType));
                }

                break;
            case R.id.tv_balance:
                startActivity(new Intent(mContext, RemainBalanceActivity.class));
                break;
            case R.id.tv_remain_add_log:
                startActivity(new Intent(mContext, RemainAddLogoActivity.class));
                break;


        }
    }
    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // Balance load: fills the balance and the offline bank and Alipay account fields;
        // getOffline has to return non-null here, since its getters are called unguarded.
        if (PresenterUtil.REMAIN_ADD_CODE == code) {
            RemainPro remainPro = (RemainPro)baseBean;
            OffLinePro offLinePro = remainPro.getOffline();
            String remain_price = remainPro.getRecharge_price();
            tv_remain.setText("¥"+remain_price);
            tv_bank_name.setText(offLinePro.getCardname());
            tv_bank_no.setText(offLinePro.getCardno());
            tv_bank_type.setText(offLinePro.getCardsnd());
            tv_pay_no.setText(offLinePro.getAlipayno());
            tv_pay_name.setText(offLinePro.getAlipayname());

        }else if (PresenterUtil.RECHARGE_CODE == code) {
            PayData payInfo = (PayData) baseBean;
            closeKeyWord();
            // money and offline finish on the server reply alone; alipay and wxpay still need the
            // client payment step below.
            if(UserDataUtil.getPayType(payType).equals("money")){
                ToastUtil.TextToast(mContext, "支付成功");
                finish();
            }else if(UserDataUtil.getPayType(payType).equals("alipay")){
                alipay(payInfo);
            }else if(UserDataUtil.getPayType(payType).equals("wxpay")){
                weixinpay(payInfo);
            }
            else if(UserDataUtil.getPayType(payType).equals("offline")){
                ToastUtil.TextToast(mContext, "订单信息已生成成功，请及时进行线下转账");
                finish();
            }

        }

    }

    /**
     * 微信支付
     */
    public void weixinpay(PayData mPayInfoPo){
        // A null argument only shows a toast; a non-null one has to carry getRetinfo, which is
        // read six times without a check.
        if(mPayInfoPo == null){
            ToastUtil.TextToast(mContext,"获取支付信息失败,请稍后！");
        }else{
            PayReq req = new PayReq();
            req.appId           = mPayInfoPo.getRetinfo().getAppid();
            req.partnerId       = mPayInfoPo.getRetinfo().getPartnerid();
            req.prepayId        = mPayInfoPo.getRetinfo().getPrepayid()+"";
            req.nonceStr        = mPayInfoPo.getRetinfo().getNoncestr();
            req.timeStamp       = mPayInfoPo.getRetinfo().getTimestamp();
            // Fixed package value, the only field not taken from the server reply.
            req.packageValue    = "Sign=WXPay";
            req.sign            = mPayInfoPo.getRetinfo().getSign();
            // The payment outcome is not handled in this method; it only sends the request through
            // api.
            api.sendReq(req);
        }
    }

    /**
     * 支付宝支付
     */

    public void alipay(final PayData mPayInfoPo){
        if(mPayInfoPo == null){
            ToastUtil.TextToast(mContext,"获取充值信息失败,请稍后！");
            return;
        }

        // payV2 blocks until the Alipay flow ends, so it runs on its own thread and reports back
        // through mHandler instead of touching views.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // An empty Alipay order string skips payment and sends no message, so the user
                // sees nothing.
                if (mPayInfoPo != null && !TextUtils.isEmpty(mPayInfoPo.getRetinfo().getAlipay())) {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(RemainAddActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(mPayInfoPo.getRetinfo().getAlipay(), true);
                    Message msg = new Message();
                    // what = 1 is the only case mHandler acts on.
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * binds to the main looper and handleMessage can show toasts and call finish.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        Gson gson = new Gson();
                        // Only the 9000 status parses resultInfo with Gson before closing the
                        // screen.
                        PayInfo payInfo = gson.fromJson(resultInfo,new TypeToken<PayInfo>() {}.getType());
                        payInfo.getAlipay_trade_app_pay_response();
                        ToastUtil.TextToast(mContext, "支付成功");
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtil.TextToast(mContext, "支付结果确认中");
                    } else if(TextUtils.equals(resultStatus, "4000")){
                        ToastUtil.TextToast(mContext, "支付失败：系统异常");
                    }else if(TextUtils.equals(resultStatus, "4001")){
                        ToastUtil.TextToast(mContext, "支付失败：订单参数错误");
                    }else if(TextUtils.equals(resultStatus, "6001")){
                        ToastUtil.TextToast(mContext, "支付失败：用户取消支付");
                    }else if(TextUtils.equals(resultStatus, "6002")){
                        ToastUtil.TextToast(mContext, "支付失败：网络连接异常");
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
        // Whatever show is, the loading layout is hidden and the dialog from recharge dismissed,
        // so this only marks the end of a request.
        if(loading_layout != null){
            loading_layout.setVisibility(View.GONE);
        }
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // Sends no parameters; the reply comes back to responseObjSuc with REMAIN_ADD_CODE.
        HttpParams params = new HttpParams();
        mPresenter.queryGetHttpData(params, new TypeReference<RemainPro>() {
        }.getType(), "https://api.shop.example/api/recharge/index", PresenterUtil.REMAIN_ADD_CODE);
    }


    private void recharge(String money, String type) {
        // Shown before posting; showProcess dismisses it when the request ends.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        // price is the cleaned text from et_money and pay_method the code from
        // UserDataUtil.getPayType.
        params.put("price", money);
        params.put("pay_method", type);
        mPresenter.queryPostHttpData(params, new TypeReference<PayData>() {
        }.getType(), "https://api.shop.example/api/recharge/rechargebalanceaction", PresenterUtil.RECHARGE_CODE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads balance and account details on every resume, including returns from the balance
        // and log screens.
        startHtppDtata();
    }


}
