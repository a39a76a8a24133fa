/*
 * Runs the confirmation page for a share order. On start it reads the goods id, quantity, use
 * method and order type from the intent, posts a quote request, and fills the page from the
 * ShareOrderPro that comes back. The coupon, share-coin and delivery/pickup toggles each change
 * the running price field and redraw it through showPrice. Commit posts the order with the chosen
 * options, and the mapped pay method decides between balance, Alipay (on a worker thread, with the
 * result routed back through mHandler), WeChat pay or offline. Outcomes open PaySuccessActivity or
 * the order detail screen, directly or through EventBus messages, and this activity finishes.
 */
package com.raltevex.qiqishop.ui.activity.home.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.common.library.base.BaseBean;
import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.event.StateType;
import com.raltevex.qiqishop.model.entity.home.community.ShareDetails;
import com.raltevex.qiqishop.model.entity.home.community.ShareOrderPro;
import com.raltevex.qiqishop.model.entity.home.community.ShopPro;
import com.raltevex.qiqishop.model.entity.home.goods.PayData;
import com.raltevex.qiqishop.model.entity.home.goods.PayInfo;
import com.raltevex.qiqishop.model.entity.home.goods.PayResult;
import com.raltevex.qiqishop.model.entity.home.personal.AddressPro;
import com.raltevex.qiqishop.model.entity.home.personal.TicketPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.home.personal.AttendShareOrderDetailsActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.MyAddressActivity;
import com.raltevex.qiqishop.utils.DialogUtil;
import com.raltevex.qiqishop.utils.ImageUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.raltevex.qiqishop.utils.ShoppingCarPayDialog;
import com.raltevex.qiqishop.utils.UserDataUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View side of IHomeContentContract: the presenter calls back into responseObjSuc with a request
 * code that says which request answered.
 */
public class ConfirmShareDetailsActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    /**
     * Quote from the server. It stays null until the SHARE_ORDER_CODE response arrives, and the
     * coupon and coin toggles do nothing while it is null.
     */
    private ShareOrderPro shareOrderPro;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    //地址
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    //快递配送
    @BindView(R.id.ll_send)
    LinearLayout ll_send;
    //店铺提取
    @BindView(R.id.ll_shop_extraction)
    LinearLayout ll_shop_extraction;
    @BindView(R.id.img_send)
    ImageView img_send;
    @BindView(R.id.img_shop_extraction)
    ImageView img_shop_extraction;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.img_ticket)
    ImageView img_ticket;
    //提交按钮
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    //支付按钮
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.ll_shouhuo_address)
    LinearLayout ll_shouhuo_address;
    @BindView(R.id.loading_layout)
    FrameLayout loading_layout;
    @BindView(R.id.ll_sharecoin)
    LinearLayout ll_sharecoin;
    @BindView(R.id.ll_buy_coin)
    LinearLayout ll_buy_coin;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_buy_coin)
    TextView tv_buy_coin;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.ll_yf)
    LinearLayout ll_yf;
    //总的付款
    @BindView(R.id.total_money)
    TextView total_money;
    //单个商品的价格
    @BindView(R.id.tv_price)
    TextView tv_price;
    //商品数量
    @BindView(R.id.one_goods_num)
    TextView one_goods_num;
    //商品总钱
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    //实际支付
    @BindView(R.id.tv_fact_price)
    TextView tv_fact_price;
    //店铺名称
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    //电话
    @BindView(R.id.tv_shop_phone)
    TextView tv_shop_phone;
    //地址
    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;
    @BindView(R.id.ll_shop)
    LinearLayout ll_shop;
    @BindView(R.id.ll_share_coin)
    LinearLayout ll_share_coin;
    //使用共享币
    @BindView(R.id.tv_share_coin)
    TextView tv_share_coin;
    @BindView(R.id.tv_yf)
    TextView tv_yf;
    //优惠券
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    //优惠券使用
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    //快递费用
    @BindView(R.id.tv_yf_price)
    TextView tv_yf_price;
    /**
     * Pay method picker. Its chosen label string becomes tv_pay's text, and commit reads that text
     * as mPayType.
     */
    private ShoppingCarPayDialog shoppingCarPayDialog;
    //优惠券
    private int ticket_id;
    //地址
    private int address_id;
    private Context mContext;
    //付款方式
    private String mPayType;
    /**
     * Set only from the create-order response. It is a String field, so it is null if startDetails
     * or startSuccess runs before an order was created.
     */
    private String order_id;
    /**
     * ORDER_TYPE extra (default 0). It is only forwarded to PaySuccessActivity and is separate
     * from order_type, which selects delivery or pickup.
     */
    private int order;
    //商品数量
    private String goods_num;
    private String pay_method;
    @BindView(R.id.tv_shop_title)
    TextView tv_shop_title;
    /**
     * Intent extra keys that callers use to pass the use method, quantity and goods id read in
     * initData.
     */
    public static final String USE_METHOD = "use_method";
    public static final String SHARE_GOODS_NUMBER = "SHARE_GOODS_NUMBER";
    //SHARE_ID
    public static final String SHARE_ID = "SHARE_ID";
    /**
     * Goods id sent as "id" in both the quote and the order request.
     */
    private int share_goods_id;
    //使用方式
    private int use_method;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_confirm_share_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // In this class mPresenter is assigned only in setPresenter, so the presenter has to reach
        // it before startHtppDtata at the end of this method uses it.
        new ContentPresenterImp(mContext, this);
        EventBus.getDefault().register(this);
        tv_pagetitle.setText("确认共享订单");
        tv_pagetitle.setVisibility(View.VISIBLE);
        order=getIntent().getIntExtra("ORDER_TYPE",0);
        share_goods_id = getIntent().getIntExtra(SHARE_ID, 0);
        // Quantity stays a String and is sent unchanged as "number" in both requests; it is null
        // if the extra is absent.
        goods_num = getIntent().getStringExtra(SHARE_GOODS_NUMBER);
        // Defaults to 1 when the caller passes nothing.
        use_method = getIntent().getIntExtra(USE_METHOD, 1);
        // Starting icons match the initial order_type of 1, which is delivery.
        img_send.setImageResource(R.mipmap.selected2);
        img_shop_extraction.setImageResource(R.mipmap.unselected);
        shoppingCarPayDialog = new ShoppingCarPayDialog(mContext);
        shoppingCarPayDialog.setAnimationEnable(true);
        // The quote comes back asynchronously, so the page shows real prices only after
        // responseObjSuc handles SHARE_ORDER_CODE.
        startHtppDtata();

    }

    @Override
    protected void setListener() {
        ll_address.setOnClickListener(this);
        ll_send.setOnClickListener(this);
        ll_shop_extraction.setOnClickListener(this);
        img_share.setOnClickListener(this);
        img_ticket.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
        ll_shouhuo_address.setOnClickListener(this);
        ib_back.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        Intent intent = null;
        switch (id) {
            case R.id.ll_address:
                intent = new Intent(mContext, MyAddressActivity.class);
                // Request code 400 is handled in onActivityResult, which copies the chosen address
                // into the page and into address_id.
                startActivityForResult(intent, 400);
                break;
            case R.id.tv_commit:
                // Label text is empty until a method is picked in the dialog, or until showPrice
                // switches it to balance payment when the price reaches zero.
                mPayType = tv_pay.getText().toString();
                total_money.getText().toString();
                // An address is required only for delivery (order_type 1); pickup orders go
                // through with address_id 0.
                if (address_id == 0 && order_type == 1) {
                    ToastUtil.TextToast(mContext, "请添加收货地址");
                    return;
                }
                if (TextUtils.isEmpty(mPayType)) {
                    ToastUtil.TextToast(mContext, "请选择支付方式");
                    return;
                }
                sureOrder();
                break;
            case R.id.tv_pay:
                shoppingCarPayDialog.show();
                // The callback only writes the label, and the label is later mapped to a pay code
                // by UserDataUtil.getPayType.
                shoppingCarPayDialog.setMonPay(new ShoppingCarPayDialog.onPay() {
                    @Override
                    public void payType(String payTpye) {
                        tv_pay.setText(payTpye);
                        shoppingCarPayDialog.dismiss();
                    }
                });
                break;
            case R.id.ll_shouhuo_address:
                intent = new Intent(mContext, MyAddressActivity.class);
                startActivityForResult(intent, 400);
                break;
            case R.id.img_ticket:
                // A tap before the quote arrives is ignored and does not flip isSelectTicket, so
                // the icon and the flag stay in step.
                if (shareOrderPro == null) {
                    break;
                }
                if (!isSelectTicket) {
                    img_ticket.setImageResource(R.mipmap.selected2);
                    is_ticket=1;
                    if (shareOrderPro != null&&shareOrderPro.getTicket()!=null)
                    {
                        // Coupon money is a String parsed on each toggle. Example: price 100 and
                        // coupon "10" give 90, and unchecking gives 100 again.
                        price -= Double.valueOf(shareOrderPro.getTicket().getMoney());
                        showPrice();
                    }

                } else {
                    img_ticket.setImageResource(R.mipmap.unselected);
                    is_ticket=0;
                    if (shareOrderPro != null&&shareOrderPro.getTicket()!=null) {
                        price += Double.valueOf(shareOrderPro.getTicket().getMoney());
                        showPrice();
                    }
                }
                // Flipped after the price change, so the branch taken above matches the state
                // before the tap.
                isSelectTicket = !isSelectTicket;
                break;
            case R.id.img_share:
                if (shareOrderPro == null) {
                    break;
                }
                if (!isSelectCoin) {
                    use_share_coin = 1;
                    img_share.setImageResource(R.mipmap.selected2);
                    if (shareOrderPro != null) {
                        // Both coin amounts are taken off together. Example: price 100, share_coin
                        // "5", reshare_coin "3" gives 92, and unchecking restores 100.
                        price = price - Double.valueOf(shareOrderPro.getShare_coin()) -
                                Double.valueOf(shareOrderPro.getReshare_coin());
                        showPrice();
                    }
                } else {
                    use_share_coin = 0;
                    img_share.setImageResource(R.mipmap.unselected);
                    if (shareOrderPro != null) {
                        price = price + Double.valueOf(shareOrderPro.getShare_coin()) +
                                Double.valueOf(shareOrderPro.getReshare_coin());
                        showPrice();
                    }
                }
                isSelectCoin = !isSelectCoin;
                break;
            case R.id.ll_send:
                // Freight is added back only when switching from pickup. Tapping delivery while it
                // is already selected leaves price unchanged, so it is never counted twice.
                if (order_type == 2) {
                    price += freight();
                    showPrice();
                }
                order_type = 1;
                img_send.setImageResource(R.mipmap.selected2);
                img_shop_extraction.setImageResource(R.mipmap.unselected);
                ll_address.setVisibility(View.VISIBLE);
                ll_shop.setVisibility(View.GONE);
                ll_yf.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_shop_extraction:
                // Mirror of the delivery case: freight is removed only when leaving delivery.
                // Example: 58 with 8 freight becomes 50.
                if (order_type == 1) {
                    price -= freight();
                    showPrice();
                }
                order_type = 2;
                img_shop_extraction.setImageResource(R.mipmap.selected2);
                img_send.setImageResource(R.mipmap.unselected);
                ll_shop.setVisibility(View.VISIBLE);
                ll_address.setVisibility(View.GONE);
                ll_yf.setVisibility(View.GONE);
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. A result for request 200 closes this screen, and for 400 only
        // a non-null data intent updates the address.
        switch (requestCode) {
            case 200:
                finish();
                break;
            case 400:
                //地址接口
                if (data != null) {
                    AddressPro recieveAddressPro = (AddressPro) data.getSerializableExtra("INRENTREQUEST_CODE_PECIEVE");
                    ll_address.setVisibility(View.VISIBLE);
                    ll_shouhuo_address.setVisibility(View.GONE);
                    tv_name.setText(recieveAddressPro.getName());
                    tv_address.setText(recieveAddressPro.getAddress());
                    tv_phone.setText(recieveAddressPro.getTelephone());
                    // Replaces the quote's default address id, which sureOrder then sends as
                    // address_id.
                    address_id = recieveAddressPro.getId();
                }
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * POSTING delivers on the thread that posted the event. Codes 111, 114 and 115 close the
     * screen, 116 opens the order details, 9999999 opens the success page, and any other code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {
        if (message.getMsgType() == 111) {
            finish();
        } else if (message.getMsgType() == 114) {
            finish();
        } else if (message.getMsgType() == 115) {
            finish();
        } else if (message.getMsgType() == 116) {
            startDetails();
        } else if (message.getMsgType() == 9999999) {
            startSuccess();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so the subscriber is removed when the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    private IHomeContentContract.Presenter mPresenter;
    /**
     * Each flag mirrors its selected icon and decides whether the next tap subtracts or adds the
     * amount back.
     */
    private boolean isSelectCoin = false;
    private boolean isSelectTicket = false;
    //配送与提起类型
    private int order_type = 1;
    /**
     * 0 or 1. Only when it is 1 does sureOrder send ticket_id.
     */
    private int is_ticket;
    /**
     * 0 or 1, and it is always sent as use_share_coin.
     */
    private int use_share_coin;
    /**
     * Amount payable shown to the user. It is set from the quote in responseObjSuc and then
     * adjusted by the coupon, coin and delivery toggles.
     */
    private double price;

    /**
     * Freight is due only when is_yf is 1 and the goods total is at or below yf_top. Example:
     * total 50, yf 8, yf_top 99 gives 8, so 58 is paid. Total 120 with the same freight terms
     * gives 0. The comparison is inclusive, so a total of exactly 99 still pays freight.
     */
    private double freight() {
        if (shareOrderPro != null && shareOrderPro.getIs_yf() == 1
                && Double.valueOf(shareOrderPro.getTotal_price()) <= Double.valueOf(shareOrderPro.getYf_top())) {
            //未达到包邮金额，加运费
            // Double.valueOf throws if the server sends an empty or non-numeric string.
            return Double.valueOf(shareOrderPro.getYf());
        }
        return 0;
    }

    /**
     * At zero or below, the pay label changes to balance payment. tv_commit then reads that label
     * as the pay method.
     */
    private void showPrice() {
        // The field itself is not clamped, so later toggles start from the negative value.
        // Example: price -3, then the coupon of 10 is unchecked, gives 7.
        if (price > 0) {
            tv_fact_price.setText("¥" + UserDataUtil.getGoodsFormPeice(price));
            total_money.setText("¥" + UserDataUtil.getGoodsFormPeice(price));
        } else {
            tv_fact_price.setText("¥" + UserDataUtil.getGoodsFormPeice(0));
            total_money.setText("¥" + UserDataUtil.getGoodsFormPeice(0));
            tv_pay.setText("余额支付");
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
        // Each request in this class uses its own code, so the code alone tells which response
        // this is.
        if (PresenterUtil.SHARE_ORDER_CODE == code) {
            shareOrderPro = (ShareOrderPro) baseBean;
            ShareDetails shareDetails = shareOrderPro.getShare();
            AddressPro addressPro = shareOrderPro.getAddress();
            // The server's default address. 0 means none, which the branch below uses to show the
            // add-address row instead.
            address_id = shareOrderPro.getAddress_id();
            ShopPro shopPro = shareOrderPro.getCshop();
            //优惠券
            ticket_id = shareOrderPro.getTicket_id();
            tv_shop_title.setText(shareDetails.getName());
            //商品总钱
            String total_price = shareOrderPro.getTotal_price();
            tv_goods_price.setText("¥" + total_price);
            // Freight is paid for delivery only, so pickup chosen before the quote came leaves it out.
            price = Double.valueOf(total_price) + (order_type == 1 ? freight() : 0);

            // Written directly instead of through showPrice, so a quote at or below zero does not
            // switch the pay label to balance.
            tv_fact_price.setText("¥" + UserDataUtil.getGoodsFormPeice(price));
            total_money.setText("¥" + UserDataUtil.getGoodsFormPeice(price));
            ImageUtil.loadPicture(mContext, iv_image, shareDetails.getPic(), 0);
            tv_price.setText("¥" + shareDetails.getPrice());
            one_goods_num.setText("x" + shareOrderPro.getNumber());
            //是否有地址
            if (shareOrderPro.getAddress_id() == 0) {
                ll_address.setVisibility(View.GONE);
                ll_shouhuo_address.setVisibility(View.VISIBLE);
            } else {
                tv_name.setText(addressPro.getName());
                tv_address.setText(addressPro.getAddress());
                tv_phone.setText(addressPro.getTelephone());
                ll_shouhuo_address.setVisibility(View.GONE);
                ll_address.setVisibility(View.VISIBLE);
            }
            tv_shop_name.setText(shopPro.getName());
            tv_shop_phone.setText(shopPro.getPhone());
            tv_shop_address.setText(shopPro.getAddress());
            tv_yf_price.setText("+¥" + shareOrderPro.getYf());
            // Hidden for every quote; the coin toggle on img_share still changes price.
            ll_share_coin.setVisibility(View.GONE);
            //运费与包邮
            if (shareOrderPro.getIs_yf() == 1) {
                tv_yf.setVisibility(View.VISIBLE);
                tv_yf.setText("满" + shareOrderPro.getYf_top() + "元免邮");
            } else {
                tv_yf.setVisibility(View.GONE);
            }
            //优惠券
            if (shareOrderPro.getTicket_id() == 0) {
                ll_coupon.setVisibility(View.GONE);
            } else {
                TicketPro ticketPro = shareOrderPro.getTicket();
                ll_coupon.setVisibility(View.VISIBLE);
                tv_coupon.setText(ticketPro.getMoney());

            }
        } else if (PresenterUtil.CREATE_SHARE_ORDER_CODE == code) {
            // Order id is saved first because every later path (success, details, event messages)
            // forwards it.
            PayData payInfo = (PayData) baseBean;
            order_id=payInfo.getPay_data().getId();
            // The label is mapped to "money", "alipay", "wxpay" or "offline". Any other value
            // matches no branch and leaves this screen open.
            if (UserDataUtil.getPayType(mPayType).equals("money")) {
                //余额支付
                ToastUtil.TextToast(mContext, "支付成功");
                startSuccess();
            } else if (UserDataUtil.getPayType(mPayType).equals("alipay")) {
                //支付宝支付
                alipay(payInfo);
            } else if (UserDataUtil.getPayType(mPayType).equals("wxpay")) {
                //微信支付
                weixinpay(payInfo);

            } else if (UserDataUtil.getPayType(mPayType).equals("offline")) {
                // Offline orders are treated as placed without any payment step.
                startSuccess();
                ToastUtil.TextToast(mContext, "订单已经生成");
            }
        }
    }

    //微信支付
    public void weixinpay(PayData mPayInfoPo) {
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext, "获取支付信息失败,请稍后！");
        } else {
            PayReq req = new PayReq();
            req.appId = mPayInfoPo.getRetinfo().getAppid();
            req.partnerId = mPayInfoPo.getRetinfo().getPartnerid();
            // Concatenating with "" turns the prepay id into a String whatever type getPrepayid
            // returns.
            req.prepayId = "" + mPayInfoPo.getRetinfo().getPrepayid();
            req.nonceStr = mPayInfoPo.getRetinfo().getNoncestr();
            req.timeStamp = mPayInfoPo.getRetinfo().getTimestamp();
            req.packageValue = "Sign=WXPay";
            req.sign = mPayInfoPo.getRetinfo().getSign();
            api.sendReq(req);
        }
    }

    //支付宝支付
    private static final int SDK_PAY_FLAG = 1;

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the result
     * map is handed to mHandler to be handled on the main thread.
     */
    public void alipay(final PayData mPayInfoPo) {
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext, "获取充值信息失败,请稍后！");
        } else {

            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造PayTask 对象
                    if (mPayInfoPo != null && !TextUtils.isEmpty(mPayInfoPo.getRetinfo().getAlipay())) {
                        PayTask alipay = new PayTask(ConfirmShareDetailsActivity.this);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(mPayInfoPo.getRetinfo().getAlipay(), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates it, which is the main
     * thread for an activity field initializer, so toasts and navigation below run there.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult reads the status and result out of the map that payV2 returned.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Gson gson = new Gson();
                        PayInfo payInfo = gson.fromJson(resultInfo, new TypeToken<PayInfo>() {
                        }.getType());
                        payInfo.getAlipay_trade_app_pay_response();
                        ToastUtil.TextToast(mContext, "支付成功");
                        //跳转支付成功
                        startSuccess();
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // Pending status starts no navigation and the user stays on this page.
                            ToastUtil.TextToast(mContext, "支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            startDetails();
                            // “4000”代表支付失败：系统异常
                            if (TextUtils.equals(resultStatus, "4000")) {
                                // startDetails has already called finish, but the failure toast is
                                // still shown through mContext. Statuses with no matching check
                                // get no toast, only the details screen.
                                ToastUtil.TextToast(mContext, "支付失败：系统异常");
                            }
                            // “4001”代表支付失败：订单参数错误
                            if (TextUtils.equals(resultStatus, "4001")) {
                                ToastUtil.TextToast(mContext, "支付失败：订单参数错误");
                            }
                            // “6001”：代表支付失败：用户取消支付
                            if (TextUtils.equals(resultStatus, "6001")) {
                                ToastUtil.TextToast(mContext, "支付失败：用户取消支付");
                            }
                            // “6002”：代表支付失败：网络连接异常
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



    /*
    * 失败
    * */
    private void startDetails() {
        // Opens the order detail screen with order_id and closes this one. It is used for failed
        // Alipay payments and for event 116.
        Intent intent = new Intent(mContext, AttendShareOrderDetailsActivity.class);
        intent.putExtra("ORDER_ID", order_id);
        startActivity(intent);
        finish();
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    /**
     * The show argument is ignored: every call hides the loading dialog and overlay and reveals
     * the order content. The null check skips the view changes when loading_layout is not bound.
     */
    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLiading();
        if (loading_layout != null) {
            loading_layout.setVisibility(View.GONE);
            ll_share_order.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void startData() {

    }
    @BindView(R.id.ll_share_order)
    LinearLayout ll_share_order;
    /**
     * Passes type 1, the order id and the caller's ORDER_TYPE to PaySuccessActivity, then closes
     * this screen.
     */
    private void startSuccess() {
        Intent intent = new Intent(mContext, PaySuccessActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("id", order_id);
        intent.putExtra("ORDER_TYPE", order);
        startActivity(intent);
        finish();
    }

    /**
     * Asks for the quote with the goods id, use method and quantity. The answer arrives in
     * responseObjSuc under SHARE_ORDER_CODE.
     */
    @Override
    public void startHtppDtata() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", share_goods_id + "");
        params.put("use_method", use_method + "");
        params.put("number", goods_num);
        mPresenter.queryPostHttpData(params, new TypeReference<ShareOrderPro>() {
        }.getType(), "https://www.shop.example/api/share/sureshare", PresenterUtil.SHARE_ORDER_CODE);
    }

    /*
    * 确认订单
    * */
    private void sureOrder() {
        // Shows a modal loading dialog; DismissDialogLiading in showProcess is the matching hide
        // in this class.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", share_goods_id + "");
        params.put("order_type", order_type + "");
        params.put("address_id", address_id + "");
        // The coupon id is sent only while the coupon is checked, so an unchecked coupon is never
        // applied even though ticket_id holds the quote's value.
        if (is_ticket==1)
        {
            params.put("ticket_id", ticket_id + "");
        }
        params.put("use_method", use_method + "");
        params.put("use_share_coin", use_share_coin + "");
        // Same mapping as the branch test in responseObjSuc, so the payment path taken there
        // matches the method sent here.
        params.put("pay_method", UserDataUtil.getPayType(mPayType));
        params.put("number", goods_num);
        mPresenter.queryPostHttpData(params, new TypeReference<PayData>() {
        }.getType(), "https://www.shop.example/api/share/shareorder", PresenterUtil.CREATE_SHARE_ORDER_CODE);
    }
}
