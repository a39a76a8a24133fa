/*
 * Shows a checkout screen for a set of cart entries and places the order. initData reads the cart
 * ids and order type from the intent and asks the presenter for an order preview. responseObjSuc,
 * called with the preview code, fills in the goods list, address, freight, coupon and coin rows
 * and sets the running price. The coupon and coin toggles then change that price, and the commit
 * button sends a create-order request. Its response is routed by payment method to balance
 * success, Alipay, WeChat Pay or offline, and payment results and EventBus messages end the screen
 * on the success page or the order details page.
 */
package com.raltevex.qiqishop.ui.activity.home.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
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
import com.raltevex.qiqishop.model.entity.home.community.CartPro;
import com.raltevex.qiqishop.model.entity.home.goods.CarListOrderRequest;
import com.raltevex.qiqishop.model.entity.home.goods.GoodsOrderPro;
import com.raltevex.qiqishop.model.entity.home.goods.PayData;
import com.raltevex.qiqishop.model.entity.home.goods.PayInfo;
import com.raltevex.qiqishop.model.entity.home.goods.PayOrderRequest;
import com.raltevex.qiqishop.model.entity.home.goods.PayResult;
import com.raltevex.qiqishop.model.entity.home.goods.YfPro;
import com.raltevex.qiqishop.model.entity.home.personal.AddressPro;
import com.raltevex.qiqishop.model.entity.home.personal.TicketPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.community.OrderGoodsListAdapter;
import com.raltevex.qiqishop.ui.activity.home.personal.MyAddressActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.OrderDetailsActivity;
import com.raltevex.qiqishop.utils.DialogUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.raltevex.qiqishop.utils.ShoppingCarPayDialog;
import com.raltevex.qiqishop.utils.UserDataUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderDetailsActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.ll_sharecoin)
    LinearLayout ll_sharecoin;
    @BindView(R.id.ll_buy_coin)
    LinearLayout ll_buy_coin;
    @BindView(R.id.loading_layout)
    FrameLayout loading_layout;
    @BindView(R.id.tv_ticket)
    TextView tv_ticket;
    @BindView(R.id.ll_ticket)
    LinearLayout ll_ticket;
    @BindView(R.id.tv_coin)
    TextView tv_coin;
    @BindView(R.id.ll_coin_ticket)
    LinearLayout ll_coin_ticket;
    @BindView(R.id.ll_share_coin)
    LinearLayout ll_share_coin;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_yf_price)
    TextView tv_yf_price;
    @BindView(R.id.tv_good_price)
    TextView tv_good_price;
    @BindView(R.id.total_money)
    TextView total_money;//总计
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_share_sxf)
    TextView tv_share_sxf;
    @BindView(R.id.tv_pay)
    TextView tv_pay;//支付方式
    /**
     * Intent extra key for the cart id list; initData reads it, and both the preview request and
     * the create-order request send that list.
     */
    public static final String INTENT_REQUEST_CODE_CAR_ID = "INTENT_REQUEST_CODE_CAR_ID";
    /**
     * initData replaces this empty list with the intent's list, which is null when the extra is
     * absent.
     */
    private List<String> mCarId = new ArrayList<>();
    @BindView(R.id.tv_yf)
    TextView tv_yf;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.img_ticket)
    ImageView img_ticket;
    @BindView(R.id.ll_shouhuo_address)
    LinearLayout ll_shouhuo_address;
    @BindView(R.id.ll_yf)
    LinearLayout ll_yf;
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    private Context mContext;
    private OrderGoodsListAdapter mAdapter;
    private IHomeContentContract.Presenter mPresenter;//本类逻辑presenter
    /**
     * The same list instance is handed to mAdapter, so responses clear and refill it in place and
     * then call notifyDataSetChanged rather than giving the adapter a new list.
     */
    private List<CartPro> mList;
    /**
     * 1 while the share coin toggle is on and 0 otherwise; getOrderPay sends it as the
     * use_share_coin flag.
     */
    private int use_share_coin;
    /**
     * Id of the applied coupon, where 0 means none; it is set when the coupon is toggled on and
     * reset to 0 when it is toggled off.
     */
    private int ticket_id;
    /**
     * Running amount due: goods total plus freight, minus the active deductions. It may go
     * negative, and only the display is clamped to zero, so toggling a deduction off restores the
     * exact earlier value.
     */
    private double price;
    /**
     * Read from the ORDER_TYPE extra (default 0) and only passed on to the success page.
     */
    private int order_type;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_confirm_order_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // 将自己注册到presenter
        new ContentPresenterImp(mContext, this);
        //把类注册给EventBus
        EventBus.getDefault().register(this);
        tv_pagetitle.setText("确认订单");
        tv_pagetitle.setVisibility(View.VISIBLE);
        order_type = getIntent().getIntExtra("ORDER_TYPE", 0);
        mCarId = getIntent().getStringArrayListExtra(INTENT_REQUEST_CODE_CAR_ID);
        mAdapter = new OrderGoodsListAdapter();
        // Created once and reused; each tv_pay click shows this same dialog.
        shoppingCarPayDialog = new ShoppingCarPayDialog(mContext);
        shoppingCarPayDialog.setAnimationEnable(true);
        //列表
        {
            // The list is attached empty, so the screen shows no goods until the preview response
            // fills it.
            mList = new ArrayList<>();
            mAdapter.setList(mList);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview.setLayoutManager(linearLayoutManager);
            recyclerview.setHasFixedSize(true);
            recyclerview.setNestedScrollingEnabled(false);
            recyclerview.setAdapter(mAdapter);
        }
        //获取订单详情
        getOrderListByCarId();
    }

    @Override
    protected void setListener() {
        // Both address rows open the same picker with request code 400, so whichever row the
        // preview left visible leads to the same result handling.
        ll_address.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
        img_share.setOnClickListener(this);
        img_ticket.setOnClickListener(this);
        ll_shouhuo_address.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Toggle states for the share coin and coupon rows. Each click reads them to choose between
     * subtracting and adding back, then flips them.
     */
    private boolean isSelectCoin = false;
    private boolean isSelectTicket = false;

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.ll_address:
                Intent intent = new Intent(mContext, MyAddressActivity.class);
                // Request code 400 is matched in onActivityResult, which reads the chosen address
                // from the returned intent.
                startActivityForResult(intent, 400);
                break;
            case R.id.tv_commit:
                // The label shown in tv_pay, written either by the payment dialog or by a branch
                // that dropped the price to zero.
                mPayType = tv_pay.getText().toString();
                total_money.getText().toString();
                // Checks run in order: a missing address is reported first, then a missing payment
                // label. When price is zero or below, the label is forced to balance payment
                // whatever the user picked.
                if (address_id == 0) {
                    ToastUtil.TextToast(mContext, "请添加收货地址");
                    return;
                } else if (TextUtils.isEmpty(mPayType)) {
                    ToastUtil.TextToast(mContext, "请选择支付方式");
                    return;
                }else if (this.price<=0){
                    mPayType="余额支付";
                    getOrderPay();
                }
                else {
                    getOrderPay();
                }

                break;
            case R.id.ll_shouhuo_address:
                Intent intent1 = new Intent(mContext, MyAddressActivity.class);
                startActivityForResult(intent1, 400);
                break;
            case R.id.img_ticket:
                // With no preview or no coupon this click returns early, and isSelectTicket is not
                // flipped.
                if (goodsOrderPro == null || goodsOrderPro.getTicket() == null) {
                    break;
                }
                if (!isSelectTicket) {
                    //选中
                    img_ticket.setImageResource(R.mipmap.selected2);
                    tv_ticket.setVisibility(View.VISIBLE);
                    if (goodsOrderPro != null) {
                        if (goodsOrderPro.getTicket() != null) {
                            ticket_id = goodsOrderPro.getTicket().getId();
                            tv_ticket.setText("优惠券省" + goodsOrderPro.getTicket().getMoney() + "元");
                            // The coupon amount is a string parsed with Double.valueOf, which
                            // throws on non-numeric text. For example, 110 minus a "20" coupon
                            // gives 90.
                            price -= Double.valueOf(goodsOrderPro.getTicket().getMoney());
                            if (price > 0) {
                                tv_money.setText("¥" + UserDataUtil.getGoodsFormPeice(price));
                                total_money.setText("¥" + UserDataUtil.getGoodsFormPeice(price));
                            } else {
                                tv_money.setText("¥" + UserDataUtil.getGoodsFormPeice(0));
                                total_money.setText("¥" + UserDataUtil.getGoodsFormPeice(0));
                                tv_pay.setText("余额支付");
                            }
                        }
                    }
                } else {
                    //取消
                    ticket_id = 0;
                    img_ticket.setImageResource(R.mipmap.unselected);
                    tv_ticket.setVisibility(View.GONE);
                    if (goodsOrderPro != null) {
                        if (goodsOrderPro.getTicket() != null) {
                            // Adds back exactly what was subtracted, for example 90 + 20 = 110, so
                            // repeated toggling does not drift.
                            price += Double.valueOf(goodsOrderPro.getTicket().getMoney());
                            if (price > 0) {
                                tv_money.setText("¥" + UserDataUtil.getGoodsFormPeice(price));
                                total_money.setText("¥" + UserDataUtil.getGoodsFormPeice(price));
                            } else {
                                tv_money.setText("¥" + UserDataUtil.getGoodsFormPeice(0));
                                total_money.setText("¥" + UserDataUtil.getGoodsFormPeice(0));
                                tv_pay.setText("余额支付");
                            }
                        }
                    }

                }
                // The flag is only flipped after a preview with a coupon exists, because the early
                // break above skips this line.
                isSelectTicket = isSelectTicket ? false : true;
                break;
            case R.id.img_share:
                // Only the preview is checked here. The toggle works even when the preview
                // reported no coins, and the deduction then comes from whatever share_price and
                // reshare_coin hold.
                if (goodsOrderPro == null) {
                    break;
                }
                if (!isSelectCoin) {
                    use_share_coin = 1;
                    //选中
                    img_share.setImageResource(R.mipmap.selected2);
                    tv_coin.setVisibility(View.VISIBLE);
                    if (goodsOrderPro != null) {
                        tv_coin.setText("分享币抵扣" + goodsOrderPro.getShare_price() + "元");
                        // Both the share coin amount and the reshare coin amount are deducted
                        // together. For example, 110 - 30 - 5 = 75.
                        price = price - Double.valueOf(goodsOrderPro.getShare_price()) - Double.valueOf(goodsOrderPro.getReshare_coin());
                        if (price > 0) {
                            tv_money.setText("¥" + UserDataUtil.getGoodsFormPeice(price));
                            total_money.setText("¥" + UserDataUtil.getGoodsFormPeice(price));
                        } else {
                            tv_money.setText("¥" + UserDataUtil.getGoodsFormPeice(0));
                            total_money.setText("¥" + UserDataUtil.getGoodsFormPeice(0));
                            tv_pay.setText("余额支付");
                        }
                    }
                } else {
                    use_share_coin = 0;
                    //取消
                    img_share.setImageResource(R.mipmap.unselected);
                    tv_coin.setVisibility(View.GONE);
                    if (goodsOrderPro != null) {
                        // Reverses the deduction above with the same two values, for example 75 +
                        // 30 + 5 = 110.
                        price = price + Double.valueOf(goodsOrderPro.getShare_price()) + Double.valueOf(goodsOrderPro.getReshare_coin());

                        if (price > 0) {
                            tv_money.setText("¥" + UserDataUtil.getGoodsFormPeice(price));
                            total_money.setText("¥" + UserDataUtil.getGoodsFormPeice(price));
                        } else {
                            tv_money.setText("¥" + UserDataUtil.getGoodsFormPeice(0));
                            total_money.setText("¥" + UserDataUtil.getGoodsFormPeice(0));
                            tv_pay.setText("余额支付");
                        }
                    }
                }
                isSelectCoin = isSelectCoin ? false : true;
                break;
            case R.id.tv_pay:
                // The callback is set again on each open. Picking a method writes its label into
                // tv_pay, which the commit button later reads, and closes the dialog.
                shoppingCarPayDialog.show();
                shoppingCarPayDialog.setMonPay(new ShoppingCarPayDialog.onPay() {
                    @Override
                    public void payType(String payTpye) {
                        tv_pay.setText(payTpye);
                        shoppingCarPayDialog.dismiss();
                    }
                });

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 200 closes this screen; code 400 is the address picker.
        switch (requestCode) {
            case 200:
                finish();
                break;
            case 400:
                // data is null when the picker returns without a result, in which case the current
                // address and address_id stay as they were.
                if (data != null) {
                    AddressPro recieveAddressPro = (AddressPro) data.getSerializableExtra("INRENTREQUEST_CODE_PECIEVE");
                    ll_address.setVisibility(View.VISIBLE);
                    ll_shouhuo_address.setVisibility(View.GONE);
                    tv_name.setText(recieveAddressPro.getName());
                    tv_address.setText(recieveAddressPro.getAddress());
                    tv_phone.setText(recieveAddressPro.getTelephone());
                    // A nonzero id here lets the commit check pass.
                    address_id = recieveAddressPro.getId();
                }
                break;
        }
    }

    /**
     * Wraps the text in a red font tag and parses it as HTML; the text is inserted without
     * escaping, so any markup in it is interpreted.
     */
    private Spanned getColorString(String string) {
        return Html.fromHtml("<font color='#e60203'>" + string + "</font>");
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        // getOrderListByCarId uses mPresenter directly in initData, so this callback has to have
        // run before that call.
        mPresenter = presenter;
    }

    /**
     * 0 means no delivery address; commit is blocked until the preview or the picker sets a
     * nonzero id.
     */
    private int address_id;
    /**
     * The latest preview response; it is null until the first one arrives, and the toggle handlers
     * check it before use.
     */
    private GoodsOrderPro goodsOrderPro;

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // Responses are told apart by request code: SRUE_ORDER_CODE is the preview from
        // getOrderListByCarId, and COUPON_CODE is the created order from getOrderPay.
        if (PresenterUtil.SRUE_ORDER_CODE == code) {
            goodsOrderPro = (GoodsOrderPro) baseBean;

            List<CartPro> cartPros = goodsOrderPro.getCart();
            // Clearing first means a repeated preview replaces the goods instead of appending; a
            // null or empty cart leaves the list empty.
            mList.clear();
            if (cartPros != null && cartPros.size() > 0) {
                mList.addAll(cartPros);
            }

            AddressPro addressPro = goodsOrderPro.getAddress();
            // An address id of 0 shows the add-address row instead of the filled address row.
            if (goodsOrderPro.getAddress_id() == 0) {
                ll_address.setVisibility(View.GONE);
                ll_shouhuo_address.setVisibility(View.VISIBLE);
            } else {
                tv_name.setText(addressPro.getName());
                tv_address.setText(addressPro.getAddress());
                tv_phone.setText(addressPro.getTelephone());
                ll_shouhuo_address.setVisibility(View.GONE);
                ll_address.setVisibility(View.VISIBLE);
            }
            // Stored even when it is 0, so the commit check then asks for an address.
            address_id = goodsOrderPro.getAddress_id();

            String total_price = goodsOrderPro.getTotal_price();
            tv_good_price.setText("¥" + total_price);
            //运费
            YfPro yfPro = goodsOrderPro.getYf();
            // is_yf of 0 hides the free-freight threshold note, but the freight price row below is
            // still filled in.
            if (yfPro.getIs_yf() == 0) {
                tv_yf.setVisibility(View.GONE);
            } else {
                tv_yf.setVisibility(View.VISIBLE);
                tv_yf.setText("满" + yfPro.getYf_top() + "元免运费");
            }

            String yf = yfPro.getYf();
            tv_yf_price.setText("+ ¥" + yf);
            //优惠券
            {
                // The coupon row is shown only when the preview carries a ticket id; only that one
                // ticket can be applied.
                if (goodsOrderPro.getTicket_id() == 0) {
                    ll_ticket.setVisibility(View.GONE);
                } else {
                    ll_ticket.setVisibility(View.VISIBLE);

                    TicketPro ticketPro = goodsOrderPro.getTicket();
                    tv_coupon.setText(ticketPro.getMoney());
                }
            }

            // Coin values come as strings and are parsed with Double.valueOf; a null or
            // non-numeric value throws here.
            double share_coin = Double.valueOf(goodsOrderPro.getShare_coin());
            double buy_coin = Double.valueOf(goodsOrderPro.getReshare_coin());
            double share_sxf = goodsOrderPro.getWithdraw_sc_sxf();
            String share_price = goodsOrderPro.getShare_price();

            // The running price starts from goods plus freight. For example, "100" + "10" = 110.
            // The toggle flags are not touched here.
            price = Double.valueOf(total_price) + Double.valueOf(yf);
            //分享币，购买币
            {
                // When both coin counts are positive, all three rows show. With only share coins
                // the buy row is hidden, with only buy coins the share row is hidden, and with
                // both zero the whole section is hidden. A negative count matches none of the
                // branches.
                if (share_coin > 0 && buy_coin > 0) {
                    ll_share_coin.setVisibility(View.VISIBLE);
                    ll_sharecoin.setVisibility(View.VISIBLE);
                    ll_buy_coin.setVisibility(View.VISIBLE);
                    tv_share.setText(String.valueOf(share_coin) + "分享币可抵扣" + share_price + "元");
                    tv_buy.setText(String.valueOf(buy_coin) + "购买币可抵扣" + String.valueOf(buy_coin) + "元");
                    tv_share_sxf.setText("（手续费" + share_sxf + "%)");

                } else if (share_coin > 0 && buy_coin == 0) {
                    ll_share_coin.setVisibility(View.VISIBLE);
                    ll_buy_coin.setVisibility(View.GONE);
                    tv_share.setText(share_coin + "分享币可抵扣");
                    tv_share.setText(String.valueOf(share_coin) + "分享币可抵扣" + share_price + "元");

                    tv_share_sxf.setText("（手续费" + share_sxf + "%)");


                } else if (buy_coin > 0 && share_coin == 0) {
                    ll_share_coin.setVisibility(View.VISIBLE);
                    ll_sharecoin.setVisibility(View.GONE);
                    tv_buy.setText(String.valueOf(buy_coin) + "购买币可抵扣" + String.valueOf(buy_coin) + "元");
                } else if (buy_coin == 0 && share_coin == 0) {
                    ll_share_coin.setVisibility(View.GONE);
                }
            }

            // This first display is not clamped; a zero or negative price is only clamped once a
            // toggle changes it.
            tv_money.setText("¥" + UserDataUtil.getGoodsFormPeice(price));
            total_money.setText("¥" + UserDataUtil.getGoodsFormPeice(price));
            mAdapter.notifyDataSetChanged();
        } else if (code == PresenterUtil.COUPON_CODE) {
            // The created order's id is saved before branching, so both the success page and the
            // details page receive it.
            PayData payInfo = (PayData) baseBean;
            id = payInfo.getPay_data().getId();
            // getPayType turns the label into a key, which is compared with money, alipay, wxpay
            // and offline; any other key leaves the screen as it is.
            if (UserDataUtil.getPayType(mPayType).equals("money")) {
                ToastUtil.TextToast(mContext, "支付成功");
                startSuccess();
            } else if (UserDataUtil.getPayType(mPayType).equals("alipay")) {
                alipay(payInfo);
            } else if (UserDataUtil.getPayType(mPayType).equals("wxpay")) {
                weixinpay(payInfo);
            } else if (UserDataUtil.getPayType(mPayType).equals("offline")) {
                startSuccess();
                ToastUtil.TextToast(mContext, "订单已经生成");
            }
        }

    }

    /**
     * Message code identifying an Alipay result posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The Handler is created with the activity on the main thread. It receives the payV2 result
     * from the worker thread, so the toasts and page changes run on the main thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On status 9000 the result text is parsed into PayInfo with Gson, and
                        // then the success page opens.
                        Gson gson = new Gson();
                        PayInfo alipayInfo = gson.fromJson(resultInfo, new TypeToken<PayInfo>() {
                        }.getType());
                        alipayInfo.getAlipay_trade_app_pay_response();
                        ToastUtil.TextToast(mContext, "支付成功");
                        startSuccess();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        ToastUtil.TextToast(mContext, "支付结果确认中");
                    } else {
                        // Any status other than 9000 or 8000 opens the order details page first.
                        // Codes 4000, 4001, 6001 and 6002 also show a reason; other codes show no
                        // toast.
                        startDetails();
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
                    break;
                }
            }
        }
    };
    private ShoppingCarPayDialog shoppingCarPayDialog;
    private String mPayType;

    /**
     * Builds a WeChat Pay request from the retinfo fields of the create-order response and sends
     * it. packageValue is fixed, and nothing in this method waits for the outcome.
     */
    public void weixinpay(final PayData mPayInfoPo) {
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext, "获取支付信息失败,请稍后！");
        } else {
            // 微信
            PayReq req = new PayReq();
            req.appId = mPayInfoPo.getRetinfo().getAppid();
            req.partnerId = mPayInfoPo.getRetinfo().getPartnerid();
            // Appending an empty string turns the prepay id into a String whatever type the getter
            // returns.
            req.prepayId = mPayInfoPo.getRetinfo().getPrepayid() + "";
            req.nonceStr = mPayInfoPo.getRetinfo().getNoncestr();
            req.timeStamp = mPayInfoPo.getRetinfo().getTimestamp();
            req.packageValue = "Sign=WXPay";
            req.sign = mPayInfoPo.getRetinfo().getSign();
            api.sendReq(req);
        }
    }

    /**
     * Pay online 开始支付
     */
    public void alipay(final PayData mPayInfoPo) {
        // The worker also checks that the order string is non-empty. If it is empty, no message is
        // posted and the screen stays as it is.
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext, "获取充值信息失败,请稍后！");
        } else {
            final Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    if (mPayInfoPo != null && !TextUtils.isEmpty(mPayInfoPo.getRetinfo().getAlipay())) {
                        // payV2 blocks until the Alipay flow finishes, which is why it runs on a
                        // separate thread. The true argument lets the SDK show its own loading UI.
                        PayTask alipay = new PayTask(ConfirmOrderDetailsActivity.this);
                        Map<String, String> result = alipay.payV2(mPayInfoPo.getRetinfo().getAlipay(),
                                true);

                        // The result map is posted to mHandler tagged with SDK_PAY_FLAG, which
                        // handleMessage matches.
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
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

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // The flag is not read: each call dismisses the loading dialog and hides the loading
        // layout.
        DialogUtil.DismissDialogLiading();
        if (loading_layout != null) {
            loading_layout.setVisibility(View.GONE);
        }
    }

    //接收订阅者
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {
        // Message types 111, 112, 114 and 115 close the screen, 116 opens order details, and
        // 9999999 opens the success page; any other type is ignored. POSTING runs this on the
        // thread that posted the event.
        if (message.getMsgType() == 111) {
            finish();
        } else if (message.getMsgType() == 112) {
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
        // Pairs with the register call in initData, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }

    /**
     * Order id from the create-order response. It stays null until that response arrives and is
     * passed to both result pages.
     */
    private String id;

    /**
     * Opens the order details page for id and closes this screen, so going back does not return to
     * checkout.
     */
    private void startDetails() {
        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
        intent.putExtra("ORDER_ID", id);
        startActivity(intent);
        finish();
    }

    /**
     * Opens the success page with type 3, the order id and order_type, then closes this screen.
     */
    private void startSuccess() {
        Intent intent = new Intent(mContext, PaySuccessActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("id", id);
        intent.putExtra("ORDER_TYPE", order_type);
        startActivity(intent);
        finish();
    }

    /**
     * Sends the cart ids for a preview. The result comes back through responseObjSuc under
     * SRUE_ORDER_CODE and is read as a GoodsOrderPro.
     */
    private void getOrderListByCarId() {
        CarListOrderRequest addShopRequest = new CarListOrderRequest();
        addShopRequest.setSelect_cart(mCarId);
        mPresenter.queryPostBeanHttpData(addShopRequest, new TypeReference<GoodsOrderPro>() {
        }.getType(), "http://api.example/api/shop/sureorder", PresenterUtil.SRUE_ORDER_CODE);
    }

    /**
     * Shows the loading dialog, which showProcess later dismisses, then sends the cart ids,
     * address id, coin flag, coupon id and payment key. The response arrives under COUPON_CODE as
     * PayData.
     */
    private void getOrderPay() {
        DialogUtil.ShowDialogLiading(mContext, false);
        PayOrderRequest addShopRequest = new PayOrderRequest();
        addShopRequest.setSelect_cart(mCarId);
        addShopRequest.setAddress_id(address_id);
        addShopRequest.setUse_share_coin(use_share_coin);
        addShopRequest.setTicket_id(ticket_id);
        addShopRequest.setPay_method(UserDataUtil.getPayType(mPayType));
        mPresenter.queryPostBeanHttpData(addShopRequest, new TypeReference<PayData>() {
        }.getType(), "http://api.example/api/shop/ceate_order", PresenterUtil.COUPON_CODE);
    }
}
