/*
 * Shows one order's details, fetched by the id passed in the launching Intent, and lets the user
 * act on that order. onResume calls startHtppDtata, and the presenter answers through
 * responseObjSuc, keyed by a request code. That callback fills the product list, addresses, price
 * breakdown, and payment and shipping rows, and sets which action buttons show and what their
 * labels say. Taps on tv_sure and tv_tuihuo are routed by those labels to payMethod or pay, which
 * post to the order-status endpoint; the replies come back through the same callback. A pay reply
 * is sent on by the pay name saved in mPayType to wallet, Alipay or WeChat Pay handling, and the
 * Alipay result returns to the main thread through mHandler.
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
import com.raltevex.qiqishop.model.entity.home.bank.OffLinePro;
import com.raltevex.qiqishop.model.entity.home.goods.PayData;
import com.raltevex.qiqishop.model.entity.home.goods.PayInfo;
import com.raltevex.qiqishop.model.entity.home.goods.PayResult;
import com.raltevex.qiqishop.model.entity.home.goods.Retinfo;
import com.raltevex.qiqishop.model.entity.home.personal.OrderData;
import com.raltevex.qiqishop.model.entity.home.personal.OrderDetailsPro;
import com.raltevex.qiqishop.model.entity.home.personal.ProductDetails;
import com.raltevex.qiqishop.model.entity.home.personal.ShPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.personal.OrderDetailsListAdapter;
import com.raltevex.qiqishop.ui.activity.home.goods.OrderAppriseActivity;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.raltevex.qiqishop.utils.UserDataUtil;
import com.raltevex.qiqishop.utils.WeiXinTryDialog;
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
 * 订单详情
 */
public class OrderDetailsActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    /**
     * Intent extra key for the order id; onClick also uses it to pass the id on to
     * OrderAppriseActivity.
     */
    public static final String ORDER_ID = "ORDER_ID";
    private OrderDetailsListAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. It is created once in initData and afterwards only
     * cleared and refilled in place, so notifyDataSetChanged shows the new contents.
     */
    private List<ProductDetails> mList;
    /**
     * Assigned only in setPresenter. initData keeps no reference to the ContentPresenterImp it
     * builds, so every request method here depends on setPresenter having run first.
     */
    private IHomeContentContract.Presenter mPresenter;
    private Context mContext;
    /**
     * Read from the Intent in initData and sent as the "id" parameter of every request. It is null
     * if the extra is missing.
     */
    private String order_id;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_shouhuo_name)
    TextView tv_shouhuo_name;

    @BindView(R.id.tv_shouhuo_phone)
    TextView tv_shouhuo_phone;

    @BindView(R.id.tv_shouhuo_address)
    TextView tv_shouhuo_address;

    @BindView(R.id.tv_sure)
    TextView tv_sure;

    @BindView(R.id.tv_tuihuo)
    TextView tv_tuihuo;

    @BindView(R.id.tv_status)
    TextView tv_status;

    /**
     * Revealed only for order_status 6 to 8, filled from the order's sh data.
     */
    @BindView(R.id.ll_shou_huo)
    LinearLayout ll_shou_huo;

    @BindView(R.id.tv_pay_way)
    TextView tv_pay_way;

    @BindView(R.id.tv_ship_name)
    TextView tv_ship_name;

    @BindView(R.id.tv_ship_no)
    TextView tv_ship_no;

    @BindView(R.id.ll_ship_name)
    LinearLayout ll_ship_name;

    @BindView(R.id.ll_ship_no)
    LinearLayout ll_ship_no;

    @BindView(R.id.tv_orderno)
    TextView tv_orderno;

    @BindView(R.id.tv_order_time)
    TextView tv_order_time;

    @BindView(R.id.loading_layout)
    FrameLayout loading_layout;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.ll_commit)
    LinearLayout ll_commit;

    @BindView(R.id.tv_coupon)
    TextView tv_coupon;

    @BindView(R.id.ib_back)
    ImageButton ib_back;

    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;

    @BindView(R.id.ll_share_coin)
    LinearLayout ll_share_coin;

    @BindView(R.id.ll_buy_coin)
    LinearLayout ll_buy_coin;

    @BindView(R.id.tv_share_coin)
    TextView tv_share_coin;

    @BindView(R.id.tv_buy_coin)
    TextView tv_buy_coin;

    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;

    @BindView(R.id.tv_tuihuo_address)
    TextView tv_tuihuo_address;

    /**
     * Revealed together with ll_pay_zz and tv_zz only for an unpaid order whose pay_method is
     * "offline"; it holds the bank card details from the offline data.
     */
    @BindView(R.id.ll_bank_zz)
    LinearLayout ll_bank_zz;

    @BindView(R.id.bank_no)
    TextView bank_no;

    @BindView(R.id.bank_type)
    TextView bank_type;

    @BindView(R.id.bank_name)
    TextView bank_name;

    @BindView(R.id.tv_apprise)
    TextView tv_apprise;

    @BindView(R.id.ll_pay_zz)
    LinearLayout ll_pay_zz;

    @BindView(R.id.pay_no)
    TextView pay_no;

    @BindView(R.id.pay_name)
    TextView pay_name;

    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;

    @BindView(R.id.tv_zz)
    TextView tv_zz;


    /**
     * Returns the layout id that the base class uses for this screen.
     */
    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter is built with this view; mPresenter is set only through setPresenter.
        mContext = this;
        new ContentPresenterImp(mContext, this);

        tv_pagetitle.setText("订单详情");
        tv_pagetitle.setVisibility(View.VISIBLE);

        // A missing extra leaves order_id null, and it is still sent as the id in every request.
        order_id = getIntent().getStringExtra(ORDER_ID);

        mAdapter = new OrderDetailsListAdapter();
        mList = new ArrayList<>();
        // The adapter gets this same list instance, so later changes to mList are what it
        // displays.
        mAdapter.setList(mList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        // Nested scrolling is turned off so the list hands scroll handling to its parent view.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);
    }

    /**
     * Refetching on every resume reloads the order whenever the screen comes back to the front,
     * for example after OrderAppriseActivity closes, so the status, buttons and review option
     * match the latest reply.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startHtppDtata();
    }

    @Override
    protected void setListener() {
        tv_sure.setOnClickListener(this);
        tv_tuihuo.setOnClickListener(this);
        tv_apprise.setOnClickListener(this);
        ib_back.setOnClickListener(this);
    }

    /**
     * tv_sure and tv_tuihuo each play several roles. The action is picked by comparing the current
     * label with the exact strings that responseObjSuc sets, so changing a label in one place
     * without the other makes the tap do nothing.
     */
    @Override
    protected void onClick(int id) {
        Intent intent;
        switch (id) {
            case R.id.tv_apprise:
                //评价
                intent = new Intent(mContext, OrderAppriseActivity.class);
                // The concatenation always yields a String; when order_id is null it becomes the
                // text "null".
                intent.putExtra(ORDER_ID, "" + order_id);
                startActivity(intent);

                break;
            case R.id.ib_back:
                // Posts the same StateType(112) event as onBackPressed before finishing, so
                // subscribers see one event whichever way the user leaves.
                StateType baseModel = new StateType<String>(112);
                EventBus.getDefault().post(baseModel);
                finish();
                break;
            case R.id.tv_sure:
                String content_sure = tv_sure.getText().toString();

                // Label-to-type mapping: 取消订单 sends "dele", 确认收货 sends "receive", and 确认不退货 sends
                // "unret". Any other label is ignored.
                if (!TextUtils.isEmpty(content_sure) && content_sure.equals("取消订单")) {
                    //取消订单
                    payMethod("dele");
                } else if (!TextUtils.isEmpty(content_sure) && content_sure.equals("确认收货")) {
                    //确认收货
                    payMethod("receive");
                } else if (!TextUtils.isEmpty(content_sure) && content_sure.equals("确认不退货")) {
                    //确认不退货
                    payMethod("unret");
                }
                break;
            case R.id.tv_tuihuo:
                String content_tuihuo = tv_tuihuo.getText().toString();

                // 立即支付 starts the pay flow, 退货申请 sends "return", and any other label does nothing.
                if (!TextUtils.isEmpty(content_tuihuo) && content_tuihuo.equals("立即支付")) {
                    //立即支付
                    pay();
                } else if (!TextUtils.isEmpty(content_tuihuo) && content_tuihuo.equals("退货申请")) {
                    //退货申请
                    payMethod("return");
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

    /**
     * Dispatches on the request code: order details, a status-change result, pay data, or the
     * WeChat signing reply.
     */
    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (PresenterUtil.ORDER_DETAILS_CODE == code) {
            OrderDetailsPro orderDetailsPro = (OrderDetailsPro) baseBean;

            List<ProductDetails> list = orderDetailsPro.getProducts();
            //商品详情
            if (list != null && list.size() > 0) {
                // The old rows are replaced only when the reply has products. A null or empty list
                // keeps the previous rows, and the adapter is still refreshed.
                mList.clear();
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();

            OrderData orderData = orderDetailsPro.getOrder();
            OffLinePro offLinePro = orderDetailsPro.getOffline();
            ShPro shPro = orderDetailsPro.getSh();

            tv_status.setText(orderData.getStatus());

            tv_name.setText(orderData.getName());
            tv_phone.setText(orderData.getTelephone());
            tv_address.setText(orderData.getAddress());

            int ticket_id = orderData.getTicket_id();

            // Double.valueOf throws NumberFormatException for a non-numeric string, and both coin
            // values must parse before any row below is filled.
            double share_coin = Double.valueOf(orderData.getSharecoin());
            double resharecoin = Double.valueOf(orderData.getResharecoin());

            String ticket_price = orderData.getTicket_price();
            String sharecoin_price = orderData.getSharecoin_price();
            String resharecoin_price = orderData.getResharecoin_price();

            String product_price = orderData.getProduct_price();
            String result_price = orderData.getResult_price();

            String ship_method = orderData.getShip_method();
            String ship_method_code = orderData.getShip_method_code();

            tv_orderno.setText(orderData.getNo());
            tv_order_time.setText(orderData.getAdded_time());
            tv_pay_way.setText(orderData.getPay_name());
            // Saved so the later PAY_CODE reply can be routed by UserDataUtil.getPayType.
            mPayType = orderData.getPay_name();

            int can_review = orderDetailsPro.getCan_review();

            // A can_review value other than 0 or 1 leaves the button's visibility unchanged.
            if (can_review == 1) {
                //可评价
                tv_apprise.setVisibility(View.VISIBLE);
            } else if (can_review == 0) {
                //不可评价
                tv_apprise.setVisibility(View.GONE);
            }

            tv_goods_price.setText("¥" + product_price);
            tv_money.setText("¥" + result_price);

            // Any nonzero ticket id shows the coupon row. For example, ticket_price "5" is shown
            // as "-¥5".
            if (ticket_id != 0) {
                //用了优惠券
                ll_coupon.setVisibility(View.VISIBLE);
                tv_coupon.setText("-¥" + ticket_price);
            } else {
                //没有用优惠券
                ll_coupon.setVisibility(View.GONE);
            }

            // The test is on the parsed number, not the text. "0.00" parses to 0 and hides the
            // row; "1.5" shows the row with sharecoin_price as the amount.
            if (share_coin == 0) {
                ll_share_coin.setVisibility(View.GONE);
            } else {
                ll_share_coin.setVisibility(View.VISIBLE);
                tv_share_coin.setText("-¥" + sharecoin_price);
            }

            if (resharecoin == 0) {
                ll_buy_coin.setVisibility(View.GONE);
            } else {
                ll_buy_coin.setVisibility(View.VISIBLE);
                tv_buy_coin.setText("-¥" + resharecoin_price);
            }

            int order_status = orderData.getOrder_status();
            String pay_method = orderData.getPay_method();
            int unret = orderData.getUnret();

            // The button bar is hidden first, so only the branches below reveal it. Status 5,
            // status above 8, status 2 with unret not 0, and status 6 to 8 end with no action
            // buttons.
            ll_commit.setVisibility(View.GONE);
            if (order_status == 1) {
                //待付款
                tv_sure.setText("取消订单");

                tv_tuihuo.setVisibility(View.GONE);
                ll_commit.setVisibility(View.VISIBLE);

                // Offline orders get only the cancel button plus the transfer details. Every other
                // pay method gets both cancel and pay now.
                if (pay_method.equals("offline")) {
                    //线下支付
                    ll_bank_zz.setVisibility(View.VISIBLE);
                    ll_pay_zz.setVisibility(View.VISIBLE);

                    bank_no.setText(offLinePro.getCardno());
                    bank_type.setText(offLinePro.getCardsnd());
                    bank_name.setText(offLinePro.getCardname());

                    pay_no.setText(offLinePro.getAlipayno());
                    pay_name.setText(offLinePro.getAlipayname());

                    tv_zz.setVisibility(View.VISIBLE);
                } else if (!pay_method.equals("offline")) {
                    tv_sure.setText("取消订单");
                    tv_tuihuo.setText("立即支付");

                    tv_tuihuo.setVisibility(View.VISIBLE);
                    ll_commit.setVisibility(View.VISIBLE);
                }
            } else if (order_status == 2 && unret == 0) {
                tv_sure.setText("确认不退货");

                tv_tuihuo.setVisibility(View.GONE);
                ll_commit.setVisibility(View.VISIBLE);

            } else if (order_status == 3) {
                tv_sure.setText("确认收货");

                tv_tuihuo.setVisibility(View.GONE);
                ll_commit.setVisibility(View.VISIBLE);

                if (unret == 0) {
                    tv_sure.setText("确认不退货");

                    tv_tuihuo.setVisibility(View.GONE);
                    ll_commit.setVisibility(View.VISIBLE);
                }
            } else if (order_status == 4 && unret == 0) {
                tv_sure.setText("确认不退货");
                tv_tuihuo.setText("退货申请");
                ll_commit.setVisibility(View.VISIBLE);

            } else if (order_status >= 6 && order_status <= 8) {
                ll_shou_huo.setVisibility(View.VISIBLE);

                tv_shouhuo_name.setText(shPro.getSh_name());
                tv_shouhuo_phone.setText(shPro.getSh_phone());
                tv_shouhuo_address.setText(shPro.getSh_address());
            }

            // The tracking rows appear only when order_status is above 2 and both the carrier and
            // the tracking number are non-empty. For example, status 3 with an empty
            // ship_method_code shows neither row.
            if (order_status > 2 && !TextUtils.isEmpty(ship_method_code) && !TextUtils.isEmpty(ship_method)) {
                //快递单号
                ll_ship_name.setVisibility(View.VISIBLE);
                ll_ship_no.setVisibility(View.VISIBLE);

                tv_ship_name.setText(ship_method);
                tv_ship_no.setText(ship_method_code);
            }

        } else if (PresenterUtil.ORDER_STATUS_DATA == code) {
            //订单状态提交成功
            ToastUtil.TextToast(mContext, "提交成功");
            // Any successful status change (cancel, receive, unret or return) closes the screen
            // instead of reloading it.
            finish();

        } else if (PresenterUtil.PAY_CODE == code) {
            //获取支付信息
            PayData payData = (PayData) baseBean;

            // "money" treats the reply itself as completion and closes the screen. "alipay" and
            // "wxpay" pass payData to the matching SDK flow, and any other type does nothing
            // further.
            if (UserDataUtil.getPayType(mPayType).equals("money")) {
                ToastUtil.TextToast(mContext, "支付成功");
                finish();
            } else if (UserDataUtil.getPayType(mPayType).equals("alipay")) {
                alipay(payData);
            } else if (UserDataUtil.getPayType(mPayType).equals("wxpay")) {
                weixinpay(payData);
            }

        } else if (PresenterUtil.WEIXIN_PAY_CODE == code) {
            // Reply to weixinPay: the returned signature is set on the field req, which is then
            // sent.
            Retinfo retinfo =  (Retinfo)baseBean;
            req.sign=retinfo.getSign();
            api.sendReq(req);
        }
    }

    /**
     * Builds a new local PayReq from the returned retinfo fields, separate from the field req.
     * packageValue is the fixed "Sign=WXPay" that the WeChat SDK uses for app payments.
     */
    public void weixinpay(PayData mPayInfoPo){
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext,"获取支付信息失败,请稍后！");
        }else{
            PayReq req = new PayReq();
            req.appId = mPayInfoPo.getRetinfo().getAppid();
            req.partnerId = mPayInfoPo.getRetinfo().getPartnerid();
            req.prepayId=mPayInfoPo.getRetinfo().getPrepayid();
            req.nonceStr=mPayInfoPo.getRetinfo().getNoncestr();
            req.timeStamp=mPayInfoPo.getRetinfo().getTimestamp();
            req.packageValue = "Sign=WXPay";
            req.sign=mPayInfoPo.getRetinfo().getSign();
            api.sendReq(req);
        }
    }
    /**
     * PayTask.payV2 blocks until the user finishes in the Alipay flow, so it runs on a new thread.
     * Its result map goes to mHandler with what = 1.
     */
    public void alipay(final PayData mPayInfoPo){
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext,"获取充值信息失败,请稍后！");
        }else{
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // An empty order string from the server skips the payment silently, with no
                    // toast.
                    if (mPayInfoPo!=null&&!TextUtils.isEmpty(mPayInfoPo.getRetinfo().getAlipay())) {
                        PayTask alipay = new PayTask(OrderDetailsActivity.this);
                        // The true argument asks the SDK to show its own loading indicator while
                        // it works.
                        final Map<String, String> result = alipay.payV2(mPayInfoPo.getRetinfo().getAlipay(), true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }



    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    /**
     * The show flag is ignored: both true and false dismiss the loading dialog and hide
     * loading_layout. The null check covers a call made before the view is bound.
     */
    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLiading();
        if (loading_layout != null) {
            loading_layout.setVisibility(View.GONE);
        }
    }


    @Override
    public void startData() {

    }

    /**
     * GET request for the order details. fastjson's TypeReference gives the reply type
     * OrderDetailsPro, and ORDER_DETAILS_CODE routes the reply back into responseObjSuc.
     */
    @Override
    public void startHtppDtata() {
        HttpParams params = new HttpParams();
        // The empty boolean array fills OkGo's varargs replace flag, leaving the library's default
        // behavior.
        params.put("id", order_id, new boolean[0]);
        String url = "http://shop.example/api/user/orderdetail";
        mPresenter.queryGetHttpData(params, new TypeReference<OrderDetailsPro>() {
        }.getType(), url, PresenterUtil.ORDER_DETAILS_CODE);
    }

    /**
     * Posts an order status change with the given type. The reply is handled only by its
     * ORDER_STATUS_DATA code; its body is not read.
     */
    private void payMethod(String type) {
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", order_id);
        params.put("type", type);

        String url = "http://shop.example/api/user/orderstatus";
        mPresenter.queryPostHttpData(params, new TypeReference<OrderDetailsPro>() {
        }.getType(), url, PresenterUtil.ORDER_STATUS_DATA);
    }

    /**
     * Set from the order's pay name each time details load, and null until the first load.
     */
    private String mPayType;
    /**
     * Used only by the WEIXIN_PAY_CODE branch, which adds the signature and sends it.
     */
    private PayReq req = new PayReq();

    /**
     * Uses the same endpoint as payMethod with type "pay", but the reply is parsed as PayData and
     * tagged PAY_CODE, and that tag is what sends it to the payment branch.
     */
    private void pay() {
        DialogUtil.ShowDialogLiading(mContext, false);

        HashMap<String, String> params = new HashMap<>();
        params.put("id", order_id);
        params.put("type", "pay");

        String url = "http://shop.example/api/user/orderstatus";
        mPresenter.queryPostHttpData(params, new TypeReference<PayData>() {
        }.getType(), url, PresenterUtil.PAY_CODE);
    }

    /**
     * The handler is created as the activity is constructed on the main thread, so handleMessage
     * runs there and can show toasts and call finish for the Alipay result.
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
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On 9000 the result JSON is parsed into PayInfo; the screen then shows a
                        // success toast and closes.
                        Gson gson = new Gson();
                        PayInfo payInfo = gson.fromJson(resultInfo, new TypeToken<PayInfo>() {
                        }.getType());
                        payInfo.getAlipay_trade_app_pay_response();

                        ToastUtil.TextToast(mContext, "支付成功");
                        finish();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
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
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Posts the same StateType(112) event as the back button, after the default handling has
     * finished the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        StateType baseModel = new StateType<String>(112);
        EventBus.getDefault().post(baseModel);
    }

    private WeiXinTryDialog weiXinTryDialog;
    /**
     * GET request carrying the timestamp, prepay id and nonce. Its reply comes back tagged
     * WEIXIN_PAY_CODE, where the returned signature is set on the field req before it is sent.
     */
    private void weixinPay(String timestamp, String prepayid, String noncestr) {
        DialogUtil.ShowDialogLiading(mContext, false);

        HttpParams params = new HttpParams();
        params.put("timestamp", timestamp, new boolean[0]);
        params.put("prepayid", prepayid, new boolean[0]);
        params.put("noncestr", noncestr, new boolean[0]);
        mPresenter.queryGetHttpData(params, new TypeReference<Retinfo>() {
                }.getType(),
                "http://203.0.113.10:8088/api/pay/testpay", PresenterUtil.WEIXIN_PAY_CODE);
    }
}
