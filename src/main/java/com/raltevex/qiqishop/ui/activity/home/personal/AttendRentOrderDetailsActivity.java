/*
 * Shows one crowd-rent order the user joined, found by the ORDER_ID extra, and lets the user
 * cancel it, pay for it or review it. Each onResume sends a GET for the order, and responseObjSuc
 * routes every answer by request code. Details fill the product list and the order, address,
 * coupon, shipping and button rows; a status update closes the screen; a pay answer starts the
 * wallet, Alipay or WeChat flow picked from the order's pay name. Alipay runs on a worker thread
 * and reports back through mHandler on the main thread. Both back routes post a StateType(111)
 * event.
 */
package com.raltevex.qiqishop.ui.activity.home.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.raltevex.qiqishop.model.entity.event.StateType;
import com.raltevex.qiqishop.model.entity.home.community.StorePro;
import com.raltevex.qiqishop.model.entity.home.goods.PayData;
import com.raltevex.qiqishop.model.entity.home.goods.PayInfo;
import com.raltevex.qiqishop.model.entity.home.goods.PayResult;
import com.raltevex.qiqishop.model.entity.home.personal.AttendOrder;
import com.raltevex.qiqishop.model.entity.home.personal.AttendShareOrderDetails;
import com.raltevex.qiqishop.model.entity.home.personal.ProductDetails;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.personal.AttendRentDetailsAdapter;
import com.raltevex.qiqishop.ui.activity.home.goods.OrderAppriseActivity;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.raltevex.qiqishop.utils.UserDataUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * AttendRentOrderDetailsActivity
 * 我参与的众租订单详情
 */
public class AttendRentOrderDetailsActivity extends BaseFragmentActivity implements IHomeContentContract.View {


    /**
     * Intent extra key holding the order id as a string; it is read once in initData and sent as
     * id in every request.
     */
    public static final String ORDER_ID = "ORDER_ID";
    private String order_id;

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_phone)
    TextView tv_shop_phone;
    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;

    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_orderno)
    TextView tv_orderno;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_pay_way)
    TextView tv_pay_way;
    @BindView(R.id.tv_ship_name)
    TextView tv_ship_name;
    @BindView(R.id.tv_ship_no)
    TextView tv_ship_no;
    @BindView(R.id.loading_layout)
    FrameLayout loading_layout;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.ll_user_addresss)
    LinearLayout ll_user_addresss;
    @BindView(R.id.ll_shop_address)
    LinearLayout ll_shop_address;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.ll_buy_coin)
    LinearLayout ll_buy_coin;
    @BindView(R.id.ll_share_coin)
    LinearLayout ll_share_coin;
    @BindView(R.id.ll_sure)
    LinearLayout ll_sure;
    @BindView(R.id.ll_ship_name)
    LinearLayout ll_ship_name;
    @BindView(R.id.ll_ship_no)
    LinearLayout ll_ship_no;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_buy_coin)
    TextView tv_buy_coin;
    @BindView(R.id.tv_share_coin)
    TextView tv_share_coin;


    @BindView(R.id.tv_cshop_name)
    TextView tv_cshop_name;
    @BindView(R.id.tv_cshop_phone)
    TextView tv_cshop_phone;
    @BindView(R.id.tv_cshop_address)
    TextView tv_cshop_address;
    @BindView(R.id.ll_cshop_addresss)
    LinearLayout ll_cshop_addresss;
    @BindView(R.id.ll_pay_zz)
    LinearLayout ll_pay_zz;
    @BindView(R.id.ll_bank_zz)
    LinearLayout ll_bank_zz;
    @BindView(R.id.bank_name)
    TextView bank_name;
    @BindView(R.id.bank_no)
    TextView bank_no;
    @BindView(R.id.bank_type)
    TextView bank_type;
    @BindView(R.id.pay_name)
    TextView pay_name;
    @BindView(R.id.pay_no)
    TextView pay_no;
    @BindView(R.id.tv_zz)
    TextView tv_zz;

    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_apprise)
    TextView tv_apprise;
    @BindView(R.id.tv_commitone)
    TextView tv_commitone;

    private Context mContext;
    private IHomeContentContract.Presenter mPresenter;

    private AttendRentDetailsAdapter mAdapter;
    /**
     * Owned by this activity and handed to the adapter once; it is cleared and refilled in place,
     * so the adapter keeps seeing the same list.
     */
    private List<ProductDetails> mList;

    /**
     * Pay name from the latest details response; the pay response uses it to pick the channel, so
     * a payment relies on the details having loaded first.
     */
    private String mPayType;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_attend_share_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        new ContentPresenterImp(mContext, this);
        tv_pagetitle.setText("订单详情");
        tv_pagetitle.setVisibility(View.VISIBLE);
        order_id = getIntent().getStringExtra(ORDER_ID);
        mAdapter = new AttendRentDetailsAdapter();
        mList = new ArrayList<>();
        mAdapter.setList(mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the screen shows the current status after returning from the
        // review screen or a payment app, not only on first open.
        startHtppDtata();
    }

    @Override
    protected void setListener() {
        tv_commit.setOnClickListener(this);
        tv_apprise.setOnClickListener(this);
        tv_commitone.setOnClickListener(this);
        ib_back.setOnClickListener(this);

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_apprise://评论
                Intent intent = new Intent(mContext, OrderAppriseActivity.class);
                intent.putExtra("ORDER_ID", ""+order_id);
                startActivity(intent);
                break;
            // The action depends on the label responseObjSuc gave the button; only "取消订单" does
            // anything, sending type dele through payMethod.
            case R.id.tv_commit:
                String content = tv_commit.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    if(content.equals("取消订单")){
                        payMethod("dele");
                    }
                }
                break;
            // Acts only when the label is "立即支付", which responseObjSuc sets only for unpaid online
            // orders.
            case R.id.tv_commitone:
                String contentone = tv_commitone.getText().toString();
                if (!TextUtils.isEmpty(contentone)) {
                    if(contentone.equals("立即支付")){
                        pay();
                    }


                }
                break;
            case R.id.ib_back:
                // Posts the same event as onBackPressed, so listeners hear of the exit whichever
                // way the user leaves.
                StateType baseModel = new StateType(111);
                EventBus.getDefault().post(baseModel);
                finish();
                break;
            default:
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
        if (PresenterUtil.ATTEND_RENT_DETAILS_CODE == code) {
            AttendShareOrderDetails attendShareOrderDetails = (AttendShareOrderDetails) baseBean;
            List<ProductDetails> list = attendShareOrderDetails.getProducts();
            // A null or empty product list leaves the earlier items in place; the adapter is
            // notified either way.
            if (list != null && list.size() > 0) {
                mList.clear();
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();

            AttendOrder orderData = attendShareOrderDetails.getOrder();
            StorePro storePro= attendShareOrderDetails.getCshop();
            int ticket_id = orderData.getTicket_id();
            String ticket_price = orderData.getTicket_price();
            String product_price = orderData.getProduct_price();
            String result_price = orderData.getResult_price();
            tv_goods_price.setText("¥" + product_price);
            tv_money.setText("¥" + result_price);
            tv_status.setText(orderData.getStatus());
            tv_orderno.setText(orderData.getNo());
            tv_order_time.setText(orderData.getAdded_time());
            tv_pay_way.setText(orderData.getPay_name());
            // Kept for the later pay response, which maps this display name to a payment channel.
            mPayType=orderData.getPay_name();
            String ship_method = orderData.getShip_method();
            String ship_method_code = orderData.getShip_method_code();

            int can_review = attendShareOrderDetails.getCan_review();
            // Values other than 1 and 0 leave the review button as it was.
            if(can_review==1){
                tv_apprise.setVisibility(View.VISIBLE);
            }else if(can_review==0){
                tv_apprise.setVisibility(View.GONE);
            }


            // ticket_id 0 means no coupon, so the row is hidden; otherwise the discount is shown
            // as negative, e.g. ticket_price "5.00" gives "-¥5.00".
            if (ticket_id == 0) {
                ll_coupon.setVisibility(View.GONE);
            } else {
                ll_coupon.setVisibility(View.VISIBLE);
                tv_coupon.setText("-¥" + ticket_price);
            }
            // The coin rows are always hidden on this screen.
            ll_share_coin.setVisibility(View.GONE);
            ll_buy_coin.setVisibility(View.GONE);

            int order_status = orderData.getOrder_status();
            String pay_method =orderData.getPay_method();
            int order_type=orderData.getOrder_type();

            // order_type picks which address block to show: 1 is the receiver's own address, 2 is
            // the store from cshop; other values change neither block.
            if(order_type==1){
                ll_user_addresss.setVisibility(View.VISIBLE);
                ll_shop_address.setVisibility(View.GONE);
                tv_name.setText(orderData.getName());
                tv_phone.setText(orderData.getTelephone());
                tv_address.setText(orderData.getAddress());

            }else if(order_type==2){
                ll_user_addresss.setVisibility(View.GONE);
                ll_shop_address.setVisibility(View.VISIBLE);
                tv_shop_name.setText(storePro.getName());
                tv_shop_phone.setText(storePro.getPhone());
                tv_shop_address.setText(storePro.getAddress());
            }

            orderData.getUnret();
            // The button bar starts hidden, and only an unpaid order (status 1) shows it.
            ll_sure.setVisibility(View.GONE);
            if (order_status==1) {//未付款
                tv_commit.setText("取消订单");
                tv_commitone.setVisibility(View.GONE);
                ll_sure.setVisibility(View.VISIBLE);
                // Offline orders show the store's address block and only the cancel button; online
                // orders also get the pay button.
                if(pay_method.equals("offline")){//线下支付
                    ll_cshop_addresss.setVisibility(View.VISIBLE);
                    tv_cshop_name.setText(storePro.getName());
                    tv_cshop_phone.setText(storePro.getPhone());
                    tv_cshop_address.setText( storePro.getAddress());
                }else if(!pay_method.equals("offline")){//线上支付
                    tv_commit.setText("取消订单");
                    tv_commitone.setText("立即支付");
                    tv_commitone.setVisibility(View.VISIBLE);
                    ll_sure.setVisibility(View.VISIBLE);
                }

            }
            // Shipping rows appear only above status 2, and only when both the carrier name and
            // the tracking code are non-empty, e.g. status 3 with both set; otherwise they keep
            // their earlier visibility.
            if (order_status >2&&(!TextUtils.isEmpty(ship_method_code)&&!TextUtils.isEmpty(ship_method))) {
                ll_ship_name.setVisibility(View.VISIBLE);
                ll_ship_no.setVisibility(View.VISIBLE);
                tv_ship_name.setText(ship_method);
                tv_ship_no.setText(ship_method_code);
            }

        } else if (PresenterUtil.ATTEND_RENT_UPDATE_CODE == code) {

            ToastUtil.TextToast(mContext, "提交成功");
            finish();

        }
        else if (PresenterUtil.PAY_CODE==code){
            PayData payInfo= (PayData) baseBean;
            // The channel comes from the stored pay name. money only shows success, while alipay
            // and wxpay start the matching SDK; any other value does nothing.
            if(UserDataUtil.getPayType(mPayType).equals("money")){
                ToastUtil.TextToast(mContext,"支付成功");
            }else if(UserDataUtil.getPayType(mPayType).equals("alipay")){
                alipay(payInfo);
            }
            else if(UserDataUtil.getPayType(mPayType).equals("wxpay")){
                weixinpay(payInfo);
            }
        }


    }

    /**
     * Builds a WeChat pay request from the server's retinfo fields; a null response shows an error
     * toast and sends nothing.
     */
    public void weixinpay(final PayData mPayInfoPo) {
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext, "获取支付信息失败,请稍后！");
            return;
        }
        PayReq req = new PayReq();
        req.appId = mPayInfoPo.getRetinfo().getAppid();
        req.partnerId = mPayInfoPo.getRetinfo().getPartnerid();
        // prepayid is turned into a string by concatenation.
        req.prepayId = mPayInfoPo.getRetinfo().getPrepayid() + "";
        req.nonceStr = mPayInfoPo.getRetinfo().getNoncestr();
        req.timeStamp = mPayInfoPo.getRetinfo().getTimestamp();
        // Fixed package value that the WeChat app-pay request expects.
        req.packageValue = "Sign=WXPay";
        req.sign = mPayInfoPo.getRetinfo().getSign();
        api.sendReq(req);
    }

    /**
     * Starts Alipay with the signed order string from retinfo. payV2 blocks until the Alipay
     * screen returns, so it runs on a new thread, and its result map goes back in a what=1 message
     * to mHandler.
     */
    public void alipay(final PayData mPayInfoPo) {


        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext, "获取充值信息失败,请稍后！");
            return;
        }


        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                if (mPayInfoPo != null && !TextUtils.isEmpty(mPayInfoPo.getRetinfo().getAlipay())) {
                    // Reached only when the order string is non-empty; otherwise no message is
                    // sent and the user sees no result.
                    PayTask alipay = new PayTask(AttendRentOrderDetailsActivity.this);
                    Map<String, String> result = alipay.payV2(mPayInfoPo.getRetinfo().getAlipay(), true);
                    Message msg = new Message();
                    // what=1 is the only case mHandler handles.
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
     * Created on the main thread together with the activity, so handleMessage runs there and may
     * show toasts and finish the screen.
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
                    // Only 9000 counts as success and closes the screen; each listed failure
                    // status shows its own toast and keeps the screen open, and any other status
                    // shows nothing.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Gson gson = new Gson();
                        PayInfo mPayInfo = gson.fromJson(resultInfo, new TypeToken<PayInfo>() {
                        }.getType());
                        mPayInfo.getAlipay_trade_app_pay_response();

                        ToastUtil.TextToast(mContext, "支付成功");
                        finish();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.TextToast(mContext, "支付结果确认中");
                        }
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
        // Closes the dialog opened by payMethod or pay and hides the loading overlay; the null
        // check stops a crash when the view is not bound.
        DialogUtil.DismissDialogLiading();
        if (loading_layout != null) {
            loading_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // GET with the order id; the answer is parsed into AttendShareOrderDetails and comes back
        // to responseObjSuc under ATTEND_RENT_DETAILS_CODE.
        HttpParams params = new HttpParams();
        params.put("id", order_id);
        mPresenter.queryGetHttpData(params, new TypeReference<AttendShareOrderDetails>() {
        }.getType(), "https://www.shop.example/api/user/rentdetail", PresenterUtil.ATTEND_RENT_DETAILS_CODE);
    }


    /**
     * 提交订单操作，type 为操作类型
     *
     * @param type
     */
    private void payMethod(String type) {
        // Posts the action type to the rent status endpoint; the answer comes back under
        // ATTEND_RENT_UPDATE_CODE, which shows a toast and closes the screen.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", order_id);
        params.put("type", type);
        mPresenter.queryPostHttpData(params, new TypeReference<AttendShareOrderDetails>() {
        }.getType(), "https://www.shop.example/api/user/rentstatus", PresenterUtil.ATTEND_RENT_UPDATE_CODE);

    }

    private void pay() {
        // Same endpoint with type pay, but parsed as PayData and returned under PAY_CODE, so the
        // chosen payment channel starts.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", order_id);
        params.put("type", "pay");
        mPresenter.queryPostHttpData(params, new TypeReference<PayData>() {
        }.getType(), "https://www.shop.example/api/user/rentstatus", PresenterUtil.PAY_CODE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is posted after super, so it still fires when the system back closes the
        // screen.
        StateType baseModel = new StateType(111);
        EventBus.getDefault().post(baseModel);
    }
}
