/*
 * Shows a rent order confirmation screen, lets the user pick a payment method and optionally apply
 * share coins, then creates the order and completes payment. initData reads the item id, day count
 * and order type from the intent and asks the presenter for the order summary; responseObjSuc
 * fills the views and seeds the running price that the coin toggle adjusts. Commit maps the label
 * in tv_pay to a pay_method and posts the order, and the create reply is routed by pay_method to
 * balance, offline, WeChat or Alipay handling. Alipay runs on a worker thread and reports back
 * through mHandler, and startSuccess or startDetails open the next screen and finish this one,
 * also when triggered by EventBus messages.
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
import com.raltevex.qiqishop.model.entity.home.community.RentOrderPro;
import com.raltevex.qiqishop.model.entity.home.community.RentPro;
import com.raltevex.qiqishop.model.entity.home.community.StorePro;
import com.raltevex.qiqishop.model.entity.home.goods.PayData;
import com.raltevex.qiqishop.model.entity.home.goods.PayInfo;
import com.raltevex.qiqishop.model.entity.home.goods.PayResult;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.home.personal.AttendRentOrderDetailsActivity;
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
 * Acts as the View of the home content contract: the presenter hands parsed replies to
 * responseObjSuc with a request code that tells the summary request and the create request apart.
 */
public class ConfirmRentOrderDetailsActivity extends BaseFragmentActivity implements
        IHomeContentContract.View{
    private Context mContext;
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;

    @BindView(R.id.ll_address)
    LinearLayout ll_address;

    @BindView(R.id.tv_commit)
    TextView tv_commit;

    @BindView(R.id.tv_shop_title)
    TextView tv_shop_title;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.one_goods_num)
    TextView one_goods_num;

    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;

    @BindView(R.id.tv_shop_phone)
    TextView tv_shop_phone;

    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;

    @BindView(R.id.tv_day_price)
    TextView tv_day_price;

    @BindView(R.id.tv_day_num)
    TextView tv_day_num;

    @BindView(R.id.iv_image)
    ImageView iv_image;

    @BindView(R.id.tv_total_price)
    TextView tv_total_price;

    @BindView(R.id.tv_share)
    TextView tv_share;

    @BindView(R.id.tv_share_coin)
    TextView tv_share_coin;

    @BindView(R.id.total_money)
    TextView total_money;

    @BindView(R.id.loading_layout)
    FrameLayout loading_layout;

    @BindView(R.id.tv_pay)
    TextView tv_pay;

    @BindView(R.id.img_share)
    ImageView img_share;

    @BindView(R.id.ll_share_coin)
    LinearLayout ll_share_coin;

    @BindView(R.id.ll_sharecoin)
    LinearLayout ll_sharecoin;

    @BindView(R.id.ll_buy_coin)
    LinearLayout ll_buy_coin;

    @BindView(R.id.tv_buy)
    TextView tv_buy;

    @BindView(R.id.tv_buy_coin)
    TextView tv_buy_coin;

    /**
     * Payment method picker; its callback writes the chosen label into tv_pay, which is where the
     * commit step reads the method from.
     */
    private ShoppingCarPayDialog shoppingCarPayDialog;

    private IHomeContentContract.Presenter mPresenter;

    /**
     * Rental item id from the intent, sent as "id" both when loading the summary and when creating
     * the order.
     */
    private int order_id;
    /**
     * Rental day count from the intent, sent as "day" with both requests.
     */
    private int day;
    private RentOrderPro rentOrderPro;
    /**
     * Whether share coins are applied; flipped on every tap of img_share, even before the order
     * data has arrived.
     */
    private boolean isSelectCoin = false;
    /**
     * Running amount due: set from the order total in responseObjSuc and lowered or raised by the
     * two coin amounts. It can reach zero or go below, in which case showPrice displays ¥0.00.
     */
    private double price;

    /**
     * Shows price, or ¥0.00 once coins cover it. Because commit reads the payment method from
     * tv_pay, switching it to balance payment here changes what pay_method is sent to the server.
     */
    private void showPrice() {
        if(price > 0){
            tv_total_price.setText("¥" + UserDataUtil.getGoodsFormPeice(price));
            total_money.setText("¥" + UserDataUtil.getGoodsFormPeice(price));
        }else{
            tv_total_price.setText("¥" + UserDataUtil.getGoodsFormPeice(0.00));
            total_money.setText("¥" + UserDataUtil.getGoodsFormPeice(0.00));
            tv_pay.setText("余额支付");
        }
    }
    /**
     * Server payment code chosen at commit: wxpay, offline, money or alipay. It keeps its last
     * value, or null, when tv_pay holds none of the four labels, and it selects the branch taken
     * after the order is created.
     */
    private String pay_method;
    private String mType;
    private int order_type;
    /**
     * Sent as use_share_coin when creating the order: 1 while coins are selected, 0 after
     * deselecting, and 0 by default.
     */
    private int use_share_coin;
    /**
     * Set only from the create reply's pay_data, then passed to the success and order detail
     * screens.
     */
    private String id;

    /**
     * Intent extra keys for the item id and the day count; the order type is read under the
     * literal key ORDER_TYPE.
     */
    public static final String ORDER_ID = "ORDER_ID";
    public static final String ORDER_DAY = "ORDER_DAY";

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_confirm_rent_order_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // The presenter is built here but not kept; mPresenter is assigned only in setPresenter,
        // which must have run before startHtppDtata below dereferences it.
        new ContentPresenterImp(mContext,this);
        // Registered here and unregistered in onDestroy, so StateType events reach this screen
        // only while it exists.
        EventBus.getDefault().register(this);
        tv_pagetitle.setText("确认租赁订单");
        shoppingCarPayDialog = new ShoppingCarPayDialog(mContext);
        shoppingCarPayDialog.setAnimationEnable(true);
        tv_pagetitle.setVisibility(View.VISIBLE);

        // Missing extras fall back to item id 1, one day and order type 0.
        order_id = getIntent().getIntExtra(ORDER_ID,1);
        day = getIntent().getIntExtra(ORDER_DAY,1);
        order_type = getIntent().getIntExtra("ORDER_TYPE",0);
        startHtppDtata();
    }

    @Override
    protected void setListener() {
        ll_address.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
        img_share.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
    }

    /**
     * Codes 111, 114 and 115 just close the screen; 116 opens the rent order detail screen and
     * 9999999 the pay success screen, and both of those also finish this one. Other codes are
     * ignored, and the handler runs on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {
        if(message.getMsgType() == 111){
            finish();
        }else if(message.getMsgType() == 114){
            finish();
        }else if(message.getMsgType() == 115){
            finish();
        }else if(message.getMsgType() == 116){
            startDetails();
        }else if(message.getMsgType() == 9999999){
            startSuccess();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.tv_commit:
                // The method is recovered from the displayed text, so the labels set by the dialog
                // and by showPrice must match these four strings exactly.
                String way = tv_pay.getText().toString();
                String money = total_money.getText().toString();
                if(!TextUtils.isEmpty(way) && way.equals("微信支付")){
                    pay_method = "wxpay";
                }else if(!TextUtils.isEmpty(way) && way.equals("线下支付")){
                    pay_method = "offline";
                }else if(!TextUtils.isEmpty(way) && way.equals("余额支付")){
                    pay_method = "money";
                }else if(!TextUtils.isEmpty(way) && way.equals("支付宝支付")){
                    pay_method = "alipay";
                }
                createRent(pay_method);
                break;
            case R.id.tv_pay:
                shoppingCarPayDialog.show();
                // A new listener is set on every tap, replacing the previous one; the chosen label
                // goes straight into tv_pay and the dialog closes.
                shoppingCarPayDialog.setMonPay(new ShoppingCarPayDialog.onPay() {
                    @Override
                    public void payType(String payTpye) {
                        tv_pay.setText(payTpye);
                        shoppingCarPayDialog.dismiss();
                    }
                });
                break;
            case R.id.img_share:
                // Example: total 100 with share_coin 30 and reshare_coin 10 gives 100 - 30 - 10 =
                // 60 on selecting, and adding both back on deselecting returns 100. With no order
                // data yet only the flag and icon change, and responseObjSuc applies the deduction
                // once the summary arrives.
                if(!isSelectCoin){
                    use_share_coin = 1;
                    img_share.setImageResource(R.mipmap.selected2);
                    if(rentOrderPro != null){
                        price = price - Double.valueOf(rentOrderPro.getShare_coin()) - Double.valueOf(rentOrderPro.getReshare_coin());
                        showPrice();
                    }
                }else{
                    use_share_coin = 0;
                    img_share.setImageResource(R.mipmap.unselected);
                    if(rentOrderPro != null){
                        price = price + Double.valueOf(rentOrderPro.getShare_coin()) + Double.valueOf(rentOrderPro.getReshare_coin());
                        showPrice();
                    }
                }
                // Flipped after the branch so that the branch above acts on the previous state.
                isSelectCoin = !isSelectCoin;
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
        // Summary reply: fills product, shop and day views from the RentOrderPro and resets the
        // running price from its total.
        if(PresenterUtil.RENT_ORDER_CODE == code){
            rentOrderPro = (RentOrderPro) baseBean;
            RentPro rentPro = rentOrderPro.getRent();
            // The share coin row is hidden whenever the summary loads, while the img_share toggle
            // stays wired.
            ll_share_coin.setVisibility(View.GONE);
            total_money.setText("¥" + rentOrderPro.getTotal_price());
            String pic = rentPro.getPic();
            String goodsprice = rentPro.getPrice();
            String name = rentPro.getName();
            ImageUtil.loadPicture(mContext,iv_image,pic,0);
            tv_shop_title.setText(name);
            tv_price.setText("¥"+goodsprice);
            StorePro storePro = rentOrderPro.getCshop();
            String shop_name = storePro.getName();
            String phone = storePro.getPhone();
            String address = storePro.getAddress();
            int daynum = rentOrderPro.getDay();
            tv_shop_name.setText(shop_name);
            tv_shop_phone.setText(phone);
            tv_shop_address.setText(address);
            tv_day_price.setText("¥" + goodsprice);
            tv_day_num.setText(daynum + "天");
            String total_price = rentOrderPro.getTotal_price();
            // This seeds the running price that the coin toggle adds to and subtracts from. If
            // coins are already selected, both coin amounts are taken off the full total.
            price = Double.valueOf(total_price);
            tv_total_price.setText("¥" + rentOrderPro.getTotal_price());
            if(isSelectCoin){
                price = price - Double.valueOf(rentOrderPro.getShare_coin()) - Double.valueOf(rentOrderPro.getReshare_coin());
                showPrice();
            }
        }else if(PresenterUtil.CREATE_RENT_ORDER_CODE == code){
            // Create reply: keeps the order id for the next screen and continues according to the
            // method that was sent with the request.
            PayData payInfo  = (PayData) baseBean;
            id = payInfo.getPay_data().getId();
            // Balance payment counts as paid as soon as the reply arrives, offline payment only
            // confirms the order, while Alipay and WeChat hand the returned data to their SDKs.
            if(pay_method.equals("money")){
                ToastUtil.TextToast(mContext,"支付成功");
                startSuccess();
            }else if(pay_method.equals("alipay")){
                alipay(payInfo);
            }else if(pay_method.equals("wxpay")){
                weixinpay(payInfo);
            }else if(pay_method.equals("offline")){
                startSuccess();
                ToastUtil.TextToast(mContext,"订单已经生成");
            }
        }
    }

    /**
     * Builds a WeChat Pay request from the signed fields the server returned in retinfo and sends
     * it through api; this method itself does not navigate away.
     */
    public void weixinpay(PayData mPayInfoPo) {
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext,"获取支付信息失败,请稍后！");
            return;
        }
        PayReq req = new PayReq();
        req.appId = mPayInfoPo.getRetinfo().getAppid();
        req.partnerId = mPayInfoPo.getRetinfo().getPartnerid();
        // Concatenating with an empty string turns prepayid into a String whatever the getter
        // returns.
        req.prepayId = mPayInfoPo.getRetinfo().getPrepayid() + "";
        req.nonceStr = mPayInfoPo.getRetinfo().getNoncestr();
        req.timeStamp = mPayInfoPo.getRetinfo().getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = mPayInfoPo.getRetinfo().getSign();
        api.sendReq(req);
    }

    public void alipay(final PayData mPayInfoPo){
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext,"获取充值信息失败,请稍后！");
            return;
        }
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread, and the result
        // map is posted to mHandler with what = 1. An empty order string sends nothing and leaves
        // the screen as it is.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                if(mPayInfoPo != null && !TextUtils.isEmpty(mPayInfoPo.getRetinfo().getAlipay())){
                    PayTask alipay = new PayTask(ConfirmRentOrderDetailsActivity.this);
                    Map<String, String> result = alipay.payV2(mPayInfoPo.getRetinfo().getAlipay(), true);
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

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views and start activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Status 9000 counts as paid: the result JSON is parsed and the success screen
                    // opened.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Gson gson = new Gson();
                        PayInfo payInfo = gson.fromJson(resultInfo, new TypeToken<PayInfo>() {
                        }.getType());
                        payInfo.getAlipay_trade_app_pay_response();
                        ToastUtil.TextToast(mContext, "支付成功");
                        startSuccess();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtil.TextToast(mContext, "支付结果确认中");
                    } else {
                        startDetails();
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
            }
        }
    };
    /**
     * Passes id, the created order's id, under ORDER_ID as a String and finishes this screen.
     */
    private void startDetails(){
        Intent intent = new Intent(mContext,AttendRentOrderDetailsActivity.class);
        intent.putExtra("ORDER_ID",id);
        startActivity(intent);
        finish();
    }
    /**
     * Sends type 2, the id as a string and the order type to the success screen, then finishes
     * this screen.
     */
    private void startSuccess(){
        Intent intent = new Intent(mContext,PaySuccessActivity.class);
        intent.putExtra("type",2);
        intent.putExtra("id","" + id);
        intent.putExtra("ORDER_TYPE",order_type);
        startActivity(intent);
        finish();
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    /**
     * Ignores the flag: always dismisses the loading dialog and hides the loading overlay,
     * checking first that the overlay is still bound.
     */
    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLiading();
        if(loading_layout != null){
            loading_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // Asks for the order summary for this item and day count; the reply returns to
        // responseObjSuc under RENT_ORDER_CODE as a RentOrderPro.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id",""+order_id);
        params.put("day",""+day);
        mPresenter.queryPostHttpData(params,new TypeReference<RentOrderPro>() {}.getType(), "https://shop.example/api/share/surerent", PresenterUtil.RENT_ORDER_CODE);
    }

    private void createRent(String method){
        // The loading dialog opened here is closed by showProcess.
        DialogUtil.ShowDialogLiading(mContext,false);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id",""+order_id);
        params.put("day",""+day);
        params.put("pay_method",method);
        // Same id and day as the summary request plus the chosen method and coin flag; the PayData
        // reply arrives under CREATE_RENT_ORDER_CODE.
        params.put("use_share_coin",""+use_share_coin);
        mPresenter.queryPostHttpData(params,new TypeReference<PayData>() {}.getType(), "https://shop.example/api/share/rentorder", PresenterUtil.CREATE_RENT_ORDER_CODE);
    }
}
