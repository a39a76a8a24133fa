/*
 * Shows one shared order fetched from the server, fills the price, address, shipping and store
 * rows, and sets the bottom buttons by order status. Each onResume sends a GET through the
 * presenter, and the answer comes back to responseObjSuc under the detail code, which rebuilds the
 * screen. Button taps choose a status type from the button's current label and POST it, and
 * success under the update code shows a toast and closes the screen. The pay button POSTs a pay
 * request, and the answer is routed by the stored pay name to a balance toast, the Alipay SDK on a
 * worker thread with mHandler taking the result, or a WeChat PayReq. Back and the back button both
 * post a StateType event to EventBus.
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
import com.raltevex.qiqishop.ui.activity.adapter.personal.OrderDetailsListAdapter;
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
 * Acts as the View side of IHomeContentContract; mPresenter is assigned only in setPresenter, so
 * every request method here needs that call to have happened before onResume runs startHtppDtata.
 */
public class AttendShareOrderDetailsActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    private IHomeContentContract.Presenter mPresenter;
    @BindView(R.id.loading_layout)
    FrameLayout loading_layout;
    private Context mContext;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.ll_user_addresss)
    LinearLayout ll_user_addresss;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_commitone)
    TextView tv_commitone;
    @BindView(R.id.tv_tuihuo_address)
    TextView tv_tuihuo_address;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_orderno)
    TextView tv_orderno;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_pay_way)
    TextView tv_pay_way;
    @BindView(R.id.tv_apprise)
    TextView tv_apprise;
    @BindView(R.id.tv_shop_phone)
    TextView tv_shop_phone;
    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_share_coin)
    TextView tv_share_coin;
    @BindView(R.id.tv_buy_coin)
    TextView tv_buy_coin;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_cshop_name)
    TextView tv_cshop_name;
    @BindView(R.id.tv_cshop_phone)
    TextView tv_cshop_phone;
    @BindView(R.id.tv_cshop_address)
    TextView tv_cshop_address;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.ll_share_coin)
    LinearLayout ll_share_coin;
    @BindView(R.id.ll_buy_coin)
    LinearLayout ll_buy_coin;
    @BindView(R.id.tv_ship_name)
    TextView tv_ship_name;
    @BindView(R.id.ll_ship_name)
    LinearLayout ll_ship_name;
    @BindView(R.id.tv_ship_no)
    TextView tv_ship_no;
    @BindView(R.id.ll_ship_no)
    LinearLayout ll_ship_no;
    @BindView(R.id.ll_bank_zz)
    LinearLayout ll_bank_zz;
    @BindView(R.id.tv_zz)
    TextView tv_zz;
    @BindView(R.id.bank_type)
    TextView bank_type;
    @BindView(R.id.bank_name)
    TextView bank_name;
    @BindView(R.id.bank_no)
    TextView bank_no;
    @BindView(R.id.pay_name)
    TextView pay_name;
    @BindView(R.id.pay_no)
    TextView pay_no;
    @BindView(R.id.ll_pay_zz)
    LinearLayout ll_pay_zz;
    @BindView(R.id.ll_shop_address)
    LinearLayout ll_shop_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.ll_shou_huo)
    LinearLayout ll_shou_huo;
    @BindView(R.id.tv_shouhuo_name)
    TextView tv_shouhuo_name;
    @BindView(R.id.tv_shouhuo_phone)
    TextView tv_shouhuo_phone;
    @BindView(R.id.tv_shouhuo_address)
    TextView tv_shouhuo_address;
    @BindView(R.id.ll_cshop_addresss)
    LinearLayout ll_cshop_addresss;
    @BindView(R.id.ll_sure)
    LinearLayout ll_sure;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * The adapter and this activity share the same mList instance (see setList in initData), so
     * responses change the list in place and then notify the adapter.
     */
    private OrderDetailsListAdapter mAdapter;
    private List<ProductDetails> mList;
    /**
     * The same key reads the incoming order id and passes it on to OrderAppriseActivity.
     */
    public static final String ORDER_ID = "ORDER_ID";
    /**
     * Null if the starting intent has no ORDER_ID extra; it is sent as the "id" parameter of every
     * request.
     */
    private String order_id;
    /**
     * The pay name from the latest detail response; the PAY_CODE branch reads it to pick the pay
     * channel, and it stays null until a detail response arrives.
     */
    private String mPayType;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_attend_share_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // The presenter is not stored here; it reaches this class only through setPresenter.
        new ContentPresenterImp(mContext, this);
        tv_pagetitle.setText("订单详情");
        tv_pagetitle.setVisibility(View.VISIBLE);
        order_id = getIntent().getStringExtra(ORDER_ID);
        mAdapter = new OrderDetailsListAdapter();
        mList = new ArrayList<>();
        // Binds the empty list first; items arrive later in responseObjSuc.
        mAdapter.setList(mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        /*设置布局管理器*/
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        //如果你确定每个Item的改变不会影响RecyclerView的宽高，那么可以设置如下属性，
        recyclerview.setHasFixedSize(true);
        // Stops the list from scrolling on its own, so it moves with whatever scroll container
        // holds it.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        // The details are fetched again on every resume, so the screen refreshes after returning
        // from, for example, the review screen.
        super.onResume();
        //访问服务器数据
        startHtppDtata();
    }

    @Override
    protected void setListener() {
        // All four views send their clicks to onClick(int), which switches on the view id.
        tv_commit.setOnClickListener(this);
        tv_commitone.setOnClickListener(this);
        tv_apprise.setOnClickListener(this);
        ib_back.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_apprise:
                Intent intent = new Intent(mContext, OrderAppriseActivity.class);
                // Concatenating with "" turns a null order_id into the text "null" rather than
                // passing null.
                intent.putExtra(ORDER_ID, ""+order_id);
                startActivity(intent);
                break;
            case R.id.tv_commit:
               // The action comes from the label that responseObjSuc set for the order status. For
               // example, order_status 3 sets "确认收货" (confirm receipt), so a tap posts type
               // "receive". A label matching none of the four cases does nothing.
               String content= tv_commit.getText().toString();
               if (!TextUtils.isEmpty(content)&&content.equals("取消订单")){
                   payMethod("dele");
               }else   if (!TextUtils.isEmpty(content)&&content.equals("确认收货")){
                   payMethod("receive");
               }else   if (!TextUtils.isEmpty(content)&&content.equals("确认不退货")){
                   payMethod("unret");
               }else   if (!TextUtils.isEmpty(content)&&content.equals("已提货")){
                   payMethod("receive2");
               }
                break;
            case R.id.tv_commitone:
                String contentone=tv_commitone.getText().toString();
                // "立即支付" (pay now) is the one label that starts a payment instead of a status
                // change; "退货申请" (return request) posts "return".
                if (!TextUtils.isEmpty(contentone)&&contentone.equals("立即支付")){
                    pay();
                }else  if (!TextUtils.isEmpty(contentone)&&contentone.equals("退货申请")){
                    payMethod("return");
                }else  if (!TextUtils.isEmpty(contentone)&&contentone.equals("确认不退货")){
                    payMethod("unret");
                }
                break;
            case R.id.ib_back:
                // Posts the same StateType event as onBackPressed before closing, so listeners get
                // it on either way out.
                StateType baseModel = new StateType(111);
                EventBus.getDefault().post(baseModel);
                finish();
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
    public void responseObjSuc(BaseBean baseBean, final int code) {
        if (PresenterUtil.ATTEND_SHARE_ORDER_DETAILS_CODE == code) {
            AttendShareOrderDetails attendShareOrderDetails = (AttendShareOrderDetails) baseBean;
            List<ProductDetails> list = attendShareOrderDetails.getProducts();
            // A null or empty product list leaves the earlier items in place, but the adapter is
            // still notified.
            if (list != null && list.size() > 0) {
                mList.clear();
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
            AttendOrder orderData = attendShareOrderDetails.getOrder();
            StorePro storePro = attendShareOrderDetails.getCshop();
            // A ticket_id of 0 means no coupon was used, and the coupon row is hidden; otherwise
            // the row shows the ticket price as a minus amount.
            int ticket_id = orderData.getTicket_id();
            String ticket_price = orderData.getTicket_price();
            String product_price = orderData.getProduct_price();
            String result_price =orderData.getResult_price();
            tv_status.setText(orderData.getStatus());
            // Prices come as strings and are shown as is, prefixed with ¥.
            tv_goods_price.setText("¥" + product_price);
            tv_money.setText("¥" + result_price);
            tv_orderno.setText(orderData.getNo());
            tv_order_time.setText(orderData.getAdded_time());
            tv_pay_way.setText(orderData.getPay_name());
            // Kept so the later PAY_CODE response knows which channel to use.
            mPayType=orderData.getPay_name();
            int can_review = attendShareOrderDetails.getCan_review();
            // Values other than 0 and 1 leave the review button's visibility as it was.
            if (can_review == 1) {
                tv_apprise.setVisibility(View.VISIBLE);
            } else if (can_review == 0) {
                tv_apprise.setVisibility(View.GONE);
            }
            if (ticket_id == 0) {
                ll_coupon.setVisibility(View.GONE);
            } else {
                ll_coupon.setVisibility(View.VISIBLE);
                tv_coupon.setText("-¥" + ticket_price);
            }
            // The share coin and buy coin rows are hidden for every order on this screen.
            ll_share_coin.setVisibility(View.GONE);
            ll_buy_coin.setVisibility(View.GONE);
            int order_status=orderData.getOrder_status();
            int use_method=orderData.getUse_method();
            //付款方式，offline 为到店付款
            String pay_method=orderData.getPay_method();
            //1:邮寄送货;2: 到店自行提货。
            int order_type=orderData.getOrder_type();
            //送货方式
            String ship_method=orderData.getShip_method();
            //送货方式编码
            String ship_method_code=orderData.getShip_method_code();
            // order_type 1 shows the buyer's name, phone and address; 2 shows the store from
            // getCshop; any other value leaves both rows unchanged.
            if (order_type==1){
                ll_user_addresss.setVisibility(View.VISIBLE);
                ll_shop_address.setVisibility(View.GONE);
                tv_name.setText(orderData.getName());
                tv_phone.setText(orderData.getTelephone());
                tv_address.setText(orderData.getAddress());
            }else  if (order_type==2){
                ll_user_addresss.setVisibility(View.GONE);
                ll_shop_address.setVisibility(View.VISIBLE);
                tv_shop_name.setText(storePro.getName());
                tv_shop_phone.setText(storePro.getPhone());
                tv_shop_address.setText(storePro.getAddress());
            }
            //退货状态
            int unret=orderData.getUnret();
            //按订单状态设置底部按钮
            ll_sure.setVisibility(View.GONE);
           // ll_sure was hidden just before, so statuses with no branch here, such as 5, 9, 10 or
           // 11, show no buttons. Trace: status 1 with pay_method "alipay" shows cancel and pay
           // now; status 1 with "offline" shows only cancel, plus the store address where payment
           // is made.
           if (order_status==1){
                tv_commit.setText("取消订单");
                tv_commitone.setVisibility(View.GONE);
                ll_sure.setVisibility(View.VISIBLE);
                if ( pay_method.equals("offline")){
                    //到店付款，显示门店地址
                    ll_cshop_addresss.setVisibility(View.VISIBLE);
                    tv_cshop_name.setText(storePro.getName());
                    tv_cshop_phone.setText(storePro.getPhone());
                    tv_cshop_address.setText(storePro.getAddress());
                }else  if (!pay_method.equals("offline")){
                    tv_commit.setText("取消订单");
                    tv_commitone.setText("立即支付");
                    tv_commitone.setVisibility(View.VISIBLE);
                    ll_sure.setVisibility(View.VISIBLE);
                }
            }else  if (order_status==2&&unret==0&&use_method==1){
                tv_commit.setText("确认不退货");
                tv_commitone.setVisibility(View.GONE);
                ll_sure.setVisibility(View.VISIBLE);
            }else  if (order_status==3){
                tv_commit.setText("确认收货");
                tv_commitone.setVisibility(View.GONE);
                ll_sure.setVisibility(View.VISIBLE);
                // For status 3 the same use_method 1 and unret 0 condition adds "confirm no
                // return" next to "confirm receipt".
                if (use_method==1&&unret==0){
                    tv_commit.setText("确认收货");
                    tv_commitone.setText("确认不退货");
                    tv_commitone.setVisibility(View.VISIBLE);
                    ll_sure.setVisibility(View.VISIBLE);
                }
            }else if (order_status==13||order_status==4){
                // Statuses 13 and 4 set both labels only under use_method 1 and unret 0; otherwise
                // ll_sure stays hidden.
                if (use_method==1&&unret==0){
                    tv_commit.setText("确认不退货");
                    tv_commitone.setText("退货申请");
                    ll_sure.setVisibility(View.VISIBLE);
                }
            }else if (order_status>=6&&order_status<=8){
                //显示收货门店信息
                ll_shou_huo.setVisibility(View.VISIBLE);
                tv_shouhuo_name.setText(storePro.getName());
                tv_shouhuo_phone.setText(storePro.getPhone());
                tv_shouhuo_address.setText(storePro.getAddress());
            }else  if (order_status==12){
                // Status 12 labels the main button "已提货" (picked up), which posts "receive2", and
                // adds "confirm no return" under use_method 1 and unret 0.
                tv_commit.setText("已提货");
                tv_commitone.setVisibility(View.GONE);
                ll_sure.setVisibility(View.VISIBLE);
                if (use_method==1&&unret==0){
                    tv_commitone.setText("确认不退货");
                    tv_commitone.setVisibility(View.VISIBLE);
                    ll_sure.setVisibility(View.VISIBLE);
                }
            }
            // Shipping rows appear only after status 2 and only when both the method and its code
            // are non-empty; for example, status 3 with an empty code leaves the rows as laid out.
            if (order_status>2){
                //约定送货方式，约定送货方式编码,就送货中
                if (!TextUtils.isEmpty(ship_method_code)&&!TextUtils.isEmpty(ship_method)){
                    ll_ship_name.setVisibility(View.VISIBLE);
                    ll_ship_no.setVisibility(View.VISIBLE);
                    tv_ship_name.setText(ship_method);
                    tv_ship_no.setText(ship_method_code);
                }
            }
        } else if (PresenterUtil.ATTEND_SHARE_UPDATE_CODE == code) {
            //修改成功
         ToastUtil.TextToast(mContext,"提交成功");
            finish();
        }else  if (PresenterUtil.PAY_CODE==code){
            // The pay POST asked for PayData, so the bean is cast to that here.
            PayData payInfo=(PayData)baseBean;
            // UserDataUtil.getPayType maps the stored pay name to a channel key. "money" shows
            // success at once without any SDK, and a key other than the three shown does nothing.
            if (UserDataUtil.getPayType(mPayType).equals("money")) {
                ToastUtil.TextToast(mContext, "支付成功");
            } else if (UserDataUtil.getPayType(mPayType).equals("alipay")) {
                alipay(payInfo);
            } else if (UserDataUtil.getPayType(mPayType).equals("wxpay")) {
                //微信支付
                weixinpay(payInfo);
            }
        }
    }
    /**
     * 微信支付
     */
    public void weixinpay( PayData mPayInfoPo) {
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext, "获取支付信息失败,请稍后！");
        } else {
            // Every PayReq field except the fixed package value comes from the server's retinfo,
            // and the prepay id is turned into a string by concatenation.
            PayReq req = new PayReq();
            req.appId = mPayInfoPo.getRetinfo().getAppid();
            req.partnerId = mPayInfoPo.getRetinfo().getPartnerid();
            req.prepayId = "" + mPayInfoPo.getRetinfo().getPrepayid();
            req.nonceStr = mPayInfoPo.getRetinfo().getNoncestr();
            req.timeStamp = mPayInfoPo.getRetinfo().getTimestamp();
            req.packageValue = "Sign=WXPay";
            req.sign = mPayInfoPo.getRetinfo().getSign();
            // Hands the signed request to the WeChat SDK through api; the outcome is not handled
            // in this class.
            api.sendReq(req);
        }

    }
    /**
     * 支付宝
     */
    public void alipay( PayData mPayInfoPo) {
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext, "获取充值信息失败,请稍后！");
        } else {
            // payV2 blocks until Alipay returns, so it runs on a new thread, and the result goes
            // back through mHandler for the toasts and finish.
            final Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // An empty Alipay order string means payV2 is not called and no message is
                    // sent, so the user gets no feedback.
                    if (mPayInfoPo != null && !TextUtils.isEmpty(mPayInfoPo.getRetinfo().getAlipay())) {
                        PayTask alipay = new PayTask(AttendShareOrderDetailsActivity.this);
                        Map<String, String> result = alipay.payV2(mPayInfoPo.getRetinfo().getAlipay(), true);
                        Message msg = new Message();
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
    }
    /**
     * A Handler built without a Looper binds to the thread that creates the activity, so
     * handleMessage runs on the main thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1: {
                    // Only what == 1 is handled; msg.obj holds the result map from payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On status 9000 the result string is parsed into PayInfo with Gson before
                        // the success toast and finish; malformed JSON would throw here.
                        PayInfo payInfo = new Gson().fromJson(resultInfo, new TypeToken<PayInfo>() {
                        }.getType());
                        payInfo.getAlipay_trade_app_pay_response();
                        ToastUtil.TextToast(mContext, "支付成功");
                        finish();
                    } else {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // 8000 keeps the screen open, because the final result is not yet
                            // known.
                            ToastUtil.TextToast(mContext, "支付结果确认中");
                        } else {
                            // 其他状态值则为支付失败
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
    };
    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // The flag is ignored: both true and false dismiss the loading dialog and hide the loading
        // layout.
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
        // GET with only the order id; the answer is parsed as AttendShareOrderDetails and handled
        // under the detail code.
        HttpParams params = new HttpParams();
        params.put("id", order_id);
        mPresenter.queryGetHttpData(params, new TypeReference<AttendShareOrderDetails>() {
        }.getType(), "https://www.shop.example/api/user/sharedetail", PresenterUtil.ATTEND_SHARE_ORDER_DETAILS_CODE);
    }
    /**
     * 修改订单状态
     */
    private void payMethod(String type) {
        // The dialog shown here is dismissed in showProcess, the only method in this class that
        // closes it.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", order_id);
        // type is one of "dele", "receive", "unret", "receive2" or "return", as chosen by onClick
        // from the button labels.
        params.put("type", type);
        mPresenter.queryPostHttpData(params, new TypeReference<AttendShareOrderDetails>() {
        }.getType(), "https://www.shop.example/api/user/sharestatus", PresenterUtil.ATTEND_SHARE_UPDATE_CODE);
    }
    /**
     * 立即支付
     */
    private void pay() {
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", order_id);
        // Same endpoint as payMethod but with type "pay", a PayData type and PAY_CODE, so the
        // response goes to the payment branch and not to update success.
        params.put("type", "pay");
        mPresenter.queryPostHttpData(params, new TypeReference<PayData>() {
        }.getType(), "https://www.shop.example/api/user/sharestatus", PresenterUtil.PAY_CODE);
    }

    @Override
    public void onBackPressed() {
        // The super call finishes the activity first, and the event is posted after it, as the
        // back button does.
        super.onBackPressed();
        StateType baseModel = new StateType(111);
        EventBus.getDefault().post(baseModel);
    }
}
