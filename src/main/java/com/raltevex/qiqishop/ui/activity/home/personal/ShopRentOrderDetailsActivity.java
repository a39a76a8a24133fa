/*
 * Shows one rental order by id and lets the shop move it to its next status. initData reads
 * ORDER_ID from the intent, attaches an adapter to the shared mList and requests the details at
 * once. The reply, tagged MY_SHOP_RENT_ORDER_DETAILS_CODE, fills the product rows, prices,
 * discount rows, buyer contact and the action button's label. A tap on tv_commit turns that label
 * back into a status keyword and posts it with the order id; the reply tagged
 * MY_SHOP_RENT_ORDER_UPDATE_CODE shows a toast and closes the screen. The button label is the only
 * state linking the loaded order to the action sent.
 */
package com.raltevex.qiqishop.ui.activity.home.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.common.library.utils.DialogUtil;
import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.personal.AttendOrder;
import com.raltevex.qiqishop.model.entity.home.personal.AttendShareOrderDetails;
import com.raltevex.qiqishop.model.entity.home.personal.ProductDetails;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.personal.AttendRentDetailsAdapter;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订单详情
 */
public class ShopRentOrderDetailsActivity extends BaseFragmentActivity implements IHomeContentContract.View
{
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_phone)
    TextView tv_shop_phone;
    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_pay_way)
    TextView tv_pay_way;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_share_coin)
    TextView tv_share_coin;
    @BindView(R.id.tv_buy_coin)
    TextView tv_buy_coin;
    @BindView(R.id.tv_orderno)
    TextView tv_orderno;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_commitone)
    TextView tv_commitone;
    @BindView(R.id.tv_apprise)
    TextView tv_apprise;
    @BindView(R.id.loading_layout)
    FrameLayout loading_layout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_ship_name)
    LinearLayout ll_ship_name;
    @BindView(R.id.ll_ship_no)
    LinearLayout ll_ship_no;
    @BindView(R.id.ll_shop_address)
    LinearLayout ll_shop_address;
    @BindView(R.id.ll_user_addresss)
    LinearLayout ll_user_addresss;
    @BindView(R.id.ll_sure)
    LinearLayout ll_sure;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.ll_share_coin)
    LinearLayout ll_share_coin;
    @BindView(R.id.ll_buy_coin)
    LinearLayout ll_buy_coin;
    @BindView(R.id.tv_ship_name)
    TextView tv_ship_name;
    @BindView(R.id.tv_ship_no)
    TextView tv_ship_no;
    private Context mContext;
    private IHomeContentContract.Presenter mPresenter;
    /**
     * Read once from the intent; it is 0 when ORDER_ID is absent, and is then sent unchanged in
     * both the detail GET and the status POST.
     */
    private int order_id;
    private AttendRentDetailsAdapter mAdapter;
    /**
     * The same list instance handed to mAdapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<ProductDetails> mList;
    /**
     * Intent extra key that callers use to pass the int order id.
     */
    public static final  String ORDER_ID="ORDER_ID";

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_attend_share_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext=this;
        new ContentPresenterImp(mContext,this);
        tv_pagetitle.setText("订单详情");
        tv_pagetitle.setVisibility(View.VISIBLE);

        order_id=getIntent().getIntExtra(ORDER_ID,0);
        mAdapter=new AttendRentDetailsAdapter();
        mList=new ArrayList<>();
        mAdapter.setList(mList);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);

        // Loaded once here, not on resume, so the screen shows the order as it was at creation
        // until it closes.
        startHtppDtata();
    }

    @Override
    protected void setListener()
    {
        tv_commit.setOnClickListener(this);
        tv_apprise.setOnClickListener(this);
        tv_commitone.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id)
        {
            case R.id.tv_commit:
                // The label set in responseObjSuc decides the keyword: "已退还" posts return, "租赁中"
                // posts receive2, and "已付款" posts payed; any other text sends nothing.
                String content=tv_commit.getText().toString();
                if(!TextUtils.isEmpty(content)&&content.equals("已退还"))
                {
                    payMethod("return");
                }else if(!TextUtils.isEmpty(content)&&content.equals("租赁中"))
                {
                    payMethod("receive2");
                }else if(!TextUtils.isEmpty(content)&&content.equals("已付款"))
                {
                    payMethod("payed");
                }
                break;
            case R.id.tv_commitone:
                // tv_commitone has no action here; responseObjSuc hides it for each status it
                // handles.
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter=presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean,int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean,int code) {

        if (PresenterUtil.MY_SHOP_RENT_ORDER_DETAILS_CODE == code) {

            AttendShareOrderDetails attendShareOrderDetails=(AttendShareOrderDetails)baseBean;
            List<ProductDetails> list=attendShareOrderDetails.getProducts();
            // A null or empty product list leaves the earlier rows in place; the adapter is
            // notified either way.
            if(list!=null&&list.size()>0)
            {
                mList.clear();
                mList.addAll(list);
            }

            mAdapter.notifyDataSetChanged();

            AttendOrder orderData=attendShareOrderDetails.getOrder();
            // Each discount row below is shown only when its source is non-zero: ticket_id for the
            // coupon, and the parsed coin counts for the two coin rows, whose shown amounts come
            // from the separate *_price strings.
            int ticket_id=orderData.getTicket_id();//卡券
            // Parsed so that "0" and "0.00" both count as zero; for example, sharecoin "0.00"
            // hides the share-coin row, while "5" shows "-¥" plus sharecoin_price.
            double share_coin= Double.valueOf(orderData.getSharecoin());//分享币
            double resharecoin= Double.valueOf(orderData.getResharecoin());//购物币
            String ticket_price=orderData.getTicket_price();//卡券金额
            String sharecoin_price=orderData.getSharecoin_price();//分享币金额
            String resharecoin_price=orderData.getResharecoin_price();//购物币金额

            String product_price=orderData.getProduct_price();//商品金额
            String result_price=orderData.getResult_price();//实际支付
            tv_goods_price.setText("¥"+product_price);
            tv_money.setText("¥"+result_price);

            tv_status.setText(orderData.getStatus());
            tv_orderno.setText(orderData.getNo());
            tv_order_time.setText(orderData.getAdded_time());
            tv_pay_way.setText(orderData.getPay_name());

            if(ticket_id==0)
            {
                ll_coupon.setVisibility(View.GONE);
            }else
                {
                ll_coupon.setVisibility(View.VISIBLE);
                tv_coupon.setText("-¥"+ticket_price);
            }

            if(share_coin==0)
            {
                ll_share_coin.setVisibility(View.GONE);
            }else
                {
                ll_share_coin.setVisibility(View.VISIBLE);
                tv_share_coin.setText("-¥"+sharecoin_price);
            }

            if(resharecoin==0)
            {
                ll_buy_coin.setVisibility(View.GONE);
            }else
                {
                ll_buy_coin.setVisibility(View.VISIBLE);
                tv_buy_coin.setText("-¥"+resharecoin_price);
            }

            int order_status=orderData.getOrder_status();
            String pay_method=orderData.getPay_method();


            // The buyer's name, phone and address are shown for every order state.
            ll_user_addresss.setVisibility(View.VISIBLE);
            tv_name.setText(orderData.getName());
            tv_phone.setText(orderData.getTelephone());
            tv_address.setText(orderData.getAddress());



            // Maps order_status to the tv_commit label that the click handler reads: 2 gives 租赁中,
            // 15 gives 已退还, and 1 gives 已付款 only when pay_method is offline. Other statuses, or
            // status 1 with any other payment method, leave the label and ll_sure as they were.
            if(order_status==2)//租赁
            {
                tv_commit.setText("租赁中");
                tv_commitone.setVisibility(View.GONE);
                ll_sure.setVisibility(View.VISIBLE);
            }else if(order_status==15)//已退还
            {
                tv_commit.setText("已退还");
                tv_commitone.setVisibility(View.GONE);
                ll_sure.setVisibility(View.VISIBLE);
            }else if(order_status==1)//已付款
            {
                if(pay_method.equals("offline"))
                {
                    tv_commit.setText("已付款");
                    tv_commitone.setVisibility(View.GONE);
                    ll_sure.setVisibility(View.VISIBLE);
                }

            }

        }else if(PresenterUtil.MY_SHOP_RENT_ORDER_UPDATE_CODE==code)
        {
            // The status post succeeded; the screen closes instead of reloading the order.
            ToastUtil.TextToast(mContext,"提交成功");
            finish();
        }
    }

    @Override
    public void showErrorInfo(int code,String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // Closes the dialog opened by payMethod and hides the loading overlay, whatever show is.
        DialogUtil.DismissDialogLiading();
        if(loading_layout!=null)
            loading_layout.setVisibility(View.GONE);

    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        HttpParams params = new HttpParams();
        params.put("id",order_id);
        mPresenter.queryGetHttpData(params,new TypeReference<AttendShareOrderDetails>(){}.getType(), "https://mall.example/api/user/srentdetail",
                PresenterUtil.MY_SHOP_RENT_ORDER_DETAILS_CODE);
    }

    private void payMethod(String type)
    {
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        // The id goes as a string because these POST params are a String map; for example, order
        // 42 is sent as "42".
        params.put("id",""+order_id);
        // One of return, receive2 or payed, chosen from the button label in onClick.
        params.put("type",type);
        mPresenter.queryPostHttpData(params,new TypeReference<AttendShareOrderDetails>(){}.getType(), "https://mall.example/api/user/srentstatus",
                PresenterUtil.MY_SHOP_RENT_ORDER_UPDATE_CODE);
    }
}
