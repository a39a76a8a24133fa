/*
 * Shows one shared order's details on the shop side and lets the shop move the order to its next
 * status. initData wires the presenter, product list and ship dialog, then requests the details
 * for the order id taken from the intent. The presenter answers through responseObjSuc, told apart
 * by request tag. The details answer fills the product list and price rows and picks the label of
 * the single action button. Tapping that button turns its label into a status type and posts it,
 * and a successful update closes the screen.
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
import com.raltevex.qiqishop.ui.activity.adapter.personal.OrderDetailsListAdapter;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.raltevex.qiqishop.utils.UpdateShipDialog;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopShareOrderDetailsActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    /**
     * Intent extra key for the integer order id. A missing extra yields 0, which is then sent as
     * the id.
     */
    public static final String ORDER_ID="ORDER_ID";
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.ll_user_addresss)
    LinearLayout ll_user_addresss;
    @BindView(R.id.ll_shop_address)
    LinearLayout ll_shop_address;
    @BindView(R.id.ll_buy_coin)
    LinearLayout ll_buy_coin;
    @BindView(R.id.ll_ship_name)
    LinearLayout ll_ship_name;
    @BindView(R.id.ll_ship_no)
    LinearLayout ll_ship_no;
    @BindView(R.id.ll_sure)
    LinearLayout ll_sure;
    @BindView(R.id.ll_pay_zz)
    LinearLayout ll_pay_zz;
    @BindView(R.id.ll_bank_zz)
    LinearLayout ll_bank_zz;
    @BindView(R.id.ll_share_coin)
    LinearLayout ll_share_coin;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.bank_name)
    TextView bank_name;
    @BindView(R.id.bank_no)
    TextView bank_no;
    @BindView(R.id.pay_name)
    TextView pay_name;
    @BindView(R.id.pay_no)
    TextView pay_no;
    @BindView(R.id.bank_type)
    TextView bank_type;
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_commitone)
    TextView tv_commitone;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_orderno)
    TextView tv_orderno;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_share_coin)
    TextView tv_share_coin;
    @BindView(R.id.tv_buy_coin)
    TextView tv_buy_coin;
    @BindView(R.id.tv_pay_way)
    TextView tv_pay_way;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_phone)
    TextView tv_shop_phone;
    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_ship_name)
    TextView tv_ship_name;
    @BindView(R.id.tv_ship_no)
    TextView tv_ship_no;
    @BindView(R.id.loading_layout)
    FrameLayout loading_layout;


    /**
     * Assigned only in setPresenter, and every request goes through it.
     */
    private IHomeContentContract.Presenter mPresenter;
    private Context mContext;
    private int order_id;

    private OrderDetailsListAdapter mAdapter;
    /**
     * Shared with mAdapter by reference. responseObjSuc refills this same instance and notifies
     * the adapter, so it must not be replaced by a new list.
     */
    private List<ProductDetails> mList;
    private UpdateShipDialog updateShipDialog;
    /**
     * Ship name and code picked in the ship dialog. They stay null until its confirm callback
     * runs, and payMethod sends them only when non-empty.
     */
    private String method,method_code;
    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_attend_share_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext=this;
        // The presenter object is not kept here. mPresenter is set only through setPresenter, so
        // this constructor must call back into it before startHtppDtata below, or that request
        // dereferences null.
        new ContentPresenterImp(mContext,ShopShareOrderDetailsActivity.this);
        tv_pagetitle.setText("订单详情");
        tv_pagetitle.setVisibility(View.VISIBLE);
        order_id =getIntent().getIntExtra(ORDER_ID,0);

        updateShipDialog=new UpdateShipDialog(mContext);
        updateShipDialog.setAnimationEnable(true);
        mAdapter=new OrderDetailsListAdapter();
        mList=new ArrayList<>();
        // Hands the adapter the list instance before any data arrives; later updates change it in
        // place.
        mAdapter.setList(mList);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(ShopShareOrderDetailsActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);
        startHtppDtata();
    }

    @Override
    protected void setListener() {
       // Only tv_commit gets this listener; tv_commitone has none here and setView hides it.
       tv_commit.setOnClickListener(this);
    }


    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.tv_commit:
                // The button's own text picks the action, so these strings must match exactly
                // those passed to setView in responseObjSuc. Any other text, empty included, does
                // nothing.
                String content=tv_commit.getText().toString();
                if(!TextUtils.isEmpty(content) && content.equals("已退还")){
                    payMethod("return");
                }else if(!TextUtils.isEmpty(content) && content.equals("已提货")){
                    payMethod("receive2");
                }else if(!TextUtils.isEmpty(content) && content.equals("已发货")){
                    // Shipping needs a carrier name and code first. The request is sent only from
                    // the dialog's confirm callback, after it stores both values for payMethod.
                    updateShipDialog.show();
                    updateShipDialog.setItemClick(new UpdateShipDialog.ItemClick() {
                        @Override
                        public void sureBtn(String ship_method, String ship_method_code) {
                            method=ship_method;
                            method_code=ship_method_code;
                            payMethod("send");
                        }
                    });
                }else if(!TextUtils.isEmpty(content) && content.equals("已付款")){
                    payMethod("payed");
                }

                break;
            default:break;
        }

    }
    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter=presenter;
    }

    /**
     * List responses are not used; both requests made here are answered through responseObjSuc.
     */
    @Override
    public void responseListSuc(List<BaseBean> baseBean, int tag_id) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int tag_id) {
        if(PresenterUtil.MY_SHOP_SHARE_ORDER_DETAILS_CODE == tag_id){
            AttendShareOrderDetails attendShareOrderDetails= (AttendShareOrderDetails) baseBean;
            List<ProductDetails> list=attendShareOrderDetails.getProducts();
            // A null or empty product list leaves the earlier rows in place instead of clearing
            // them. The adapter is notified either way.
            if(list!=null && list.size()>0){
                mList.clear();
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
            AttendOrder orderData=   attendShareOrderDetails.getOrder();
            int ticket_id=orderData.getTicket_id();
            // The raw coin amounts are parsed only to test for zero, while the rows show the
            // separate price strings. E.g. a sharecoin of "0.00" parses to 0.0 and hides the row,
            // while "5" shows "-¥" followed by sharecoin_price.
            double share_coin=Double.valueOf(orderData.getSharecoin());
            double resharecoin=Double.valueOf(orderData.getResharecoin());
            String ticket_price=orderData.getTicket_price();
            String sharecoin_price=orderData.getSharecoin_price();
            String resharecoin_price=orderData.getResharecoin_price();
            String product_price=orderData.getProduct_price();
            String result_price=orderData.getResult_price();
            tv_status.setText(orderData.getStatus());
            tv_goods_price.setText("¥"+product_price);
            tv_money.setText("¥"+result_price);

            // A ticket id of 0 means no coupon, so the coupon row is hidden.
            if(ticket_id==0){
                ll_coupon.setVisibility(View.GONE);
            }else{
                ll_coupon.setVisibility(View.VISIBLE);
                tv_coupon.setText("-¥"+ticket_price);
            }
            if(share_coin==0){
                ll_share_coin.setVisibility(View.GONE);
            }else{
                ll_share_coin.setVisibility(View.VISIBLE);
                tv_share_coin.setText("-¥"+sharecoin_price);
            }

            if(resharecoin==0){
                ll_buy_coin.setVisibility(View.GONE);
            }else{
                ll_buy_coin.setVisibility(View.VISIBLE);
                tv_buy_coin.setText("-¥"+resharecoin_price);
            }


            int order_status=orderData.getOrder_status();
            String ship_method=orderData.getShip_method();
            String ship_method_code=orderData.getShip_method_code();
            int use_method=orderData.getUse_method();
            String pay_method=orderData.getPay_method();
            int order_type=orderData.getOrder_type();

            tv_orderno.setText(orderData.getNo());
            tv_order_time.setText(orderData.getAdded_time());
            tv_pay_way.setText(orderData.getPay_name());

            // Type 1 fills the customer address block and type 2 fills the shop block, both from
            // the same name, phone and address fields. Any other type changes neither block's
            // visibility.
            if(order_type==1){
                ll_user_addresss.setVisibility(View.VISIBLE);
                ll_shop_address.setVisibility(View.GONE);
                tv_name.setText(orderData.getName());
                tv_phone.setText(orderData.getTelephone());
                tv_address.setText(orderData.getAddress());
            }else if(order_type==2){
                ll_user_addresss.setVisibility(View.GONE);
                ll_shop_address.setVisibility(View.VISIBLE);
                tv_shop_name.setText(orderData.getName());
                tv_shop_phone.setText(orderData.getTelephone());
                tv_shop_address.setText(orderData.getAddress());

            }

            orderData.getUnret();

            // Pick the action button label from the order status
            if(order_status==12){
                setView("已提货",tv_commit);
            } else if(order_status==2){
                setView("已发货",tv_commit);
            }else if(use_method==2){
                if(order_status==13 | order_status==4){
                    setView("已退还",tv_commit);
                }else{
                    if(order_status==1 && pay_method.equals("offline")){
                        setView("已付款",tv_commit);
                    }
                }

            }else{
                if(order_status==1 && pay_method.equals("offline")){
                    setView("已付款",tv_commit);
                }
            }
            // The ship rows are only ever made visible here, never hidden. They appear only when
            // status is above 2 and both ship values are non-empty, and otherwise keep their
            // layout visibility.
            if(order_status>2 && !TextUtils.isEmpty(ship_method_code) && !TextUtils.isEmpty(ship_method)){
                ll_ship_name.setVisibility(View.VISIBLE);
                ll_ship_no.setVisibility(View.VISIBLE);
                tv_ship_name.setText(ship_method);
                tv_ship_no.setText(ship_method_code);
            }


        }else if(PresenterUtil.MY_SHOP_SHARE_ORDER_UPDATE_CODE==tag_id){
            // A successful status update ends the screen; the parsed response body is not read.
            ToastUtil.TextToast(mContext,"提交成功");
            finish();
        }

    }

    /**
     * Sets and shows the label on textView, hides tv_commitone and shows ll_sure.
     */
    private void setView(String tiltle, TextView textView) {
        textView.setText(tiltle);
        textView.setVisibility(View.VISIBLE);
        tv_commitone.setVisibility(View.GONE);
        ll_sure.setVisibility(View.VISIBLE);
    }

    /**
     * Failures show the error text as a toast; only showProcess clears the loading state.
     */
    @Override
    public void showErrorInfo(int tag_id, String errorInfo) {
        ToastUtil.TextToast(mContext,errorInfo);
    }

    @Override
    public void showProcess(boolean showProcess) {
        // The flag is ignored: every call dismisses the dialog opened by payMethod and hides the
        // loading overlay.
        DialogUtil.DismissDialogLiading();
        if(loading_layout !=null){
            loading_layout.setVisibility(View.GONE);
        }

    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // Fetches the details for order_id with GET. The answer arrives in responseObjSuc under
        // the details tag.
        HttpParams params=new HttpParams();
        params.put("id",order_id);
        mPresenter.queryGetHttpData(params, new TypeReference<AttendShareOrderDetails>(){
                }.getType(),
                "https://www.shop.example/api/user/ssharedetail",
                PresenterUtil.MY_SHOP_SHARE_ORDER_DETAILS_CODE);
    }

    /**
     * Posts a status change of the given type, with the id sent as a string. The ship fields are
     * added only when non-empty. That happens only once the ship dialog has been confirmed, and
     * they stay on later posts because nothing resets them.
     */
    private void payMethod(String type){
        // The loading dialog shown here is dismissed in showProcess; the result comes back under
        // the update tag.
        DialogUtil.ShowDialogLiading(mContext,false);
        HashMap<String,String> params=new HashMap<>();
        params.put("id",""+order_id);
        params.put("type",type);
        if(!TextUtils.isEmpty(method)){
            params.put("ship_method",method);
        }
        if(!TextUtils.isEmpty(method_code)){
            params.put("ship_method_code",method_code);
        }
        mPresenter.queryPostHttpData(params, new TypeReference<AttendShareOrderDetails>(){
                }.getType(),
                "https://www.shop.example/api/user/ssharestatus",
                PresenterUtil.MY_SHOP_SHARE_ORDER_UPDATE_CODE);
    }
}
