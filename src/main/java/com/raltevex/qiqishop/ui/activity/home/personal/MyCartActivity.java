/*
 * Shows the signed-in user's shopping cart and lets the user tick items, change quantities, delete
 * items and go to order confirmation with the ticked ones. Requests go through the presenter:
 * startHtppDtata fetches the cart, and responseListSuc refills mList. Every change to ticks or to
 * the list ends in getCarGoodsNumberPay, which recomputes the total price, the unit count and the
 * select-all icon from mList. The checked flag on each CartPro is the only selection state, and
 * the totals count only the value 1. Checkout first posts the ticked ids and opens the
 * confirmation screen only when the SRUE_ORDER_CODE reply arrives, passing the same mCarId list
 * along.
 */
package com.raltevex.qiqishop.ui.activity.home.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.raltevex.qiqishop.model.entity.event.StateType;
import com.raltevex.qiqishop.model.entity.home.community.CartPro;
import com.raltevex.qiqishop.model.entity.home.goods.CarListOrderRequest;
import com.raltevex.qiqishop.model.entity.home.goods.GoodsOrderPro;
import com.raltevex.qiqishop.model.entity.user.UserPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.shop.CarListAdapter;
import com.raltevex.qiqishop.ui.activity.home.community.ConfirmOrderDetailsActivity;
import com.raltevex.qiqishop.utils.ObjectToInfoUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.raltevex.qiqishop.utils.UserDataUtil;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCartActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_pay_number)
    TextView tv_pay_number;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.choose_circle)
    ImageView choose_circle;
    @BindView(R.id.lly_all)
    LinearLayout lly_all;

    private Context mContext;
    private IHomeContentContract.Presenter mPresenter;
    private CarListAdapter mAdapter;
    /**
     * Backing list for the adapter, given to it once in initData; after that it is cleared and
     * refilled in place, never reassigned.
     */
    private List<CartPro> mList;
    /**
     * Ids of ticked items as strings, rebuilt on each checkout tap and kept until the order reply
     * arrives, when they go to the confirmation screen; it is created as an ArrayList, which the
     * cast in responseObjSuc relies on.
     */
    private List<String> mCarId = new ArrayList<>();
    /**
     * Result of the last select-all tap; it is only read right after being set in onClick.
     */
    private boolean chooseState = false;
    /**
     * Taken from the ORDER_TYPE extra (0 if absent) and passed on unchanged to
     * ConfirmOrderDetailsActivity.
     */
    private int order_type;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_cart;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // mPresenter is only assigned in setPresenter, so the presenter built here must hand
        // itself back before onResume issues the first request.
        new ContentPresenterImp(mContext, this);
        // Registered here and unregistered in onDestroy, so helloEventBus receives StateType
        // events for the activity's whole life.
        EventBus.getDefault().register(this);
        tv_pagetitle.setText("我的购物车");
        tv_pagetitle.setVisibility(View.VISIBLE);
        order_type = getIntent().getIntExtra("ORDER_TYPE", 0);
        mUserPro = UserDataUtil.getUser(mContext);
        mAdapter = new CarListAdapter(mContext);
        mList = new ArrayList<>();
        mAdapter.setList(mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setCircleItemClick(new CarListAdapter.CircleItemClick() {
            @Override
            public void setPosition(int position, int id) {
                // Toggles the tick: any positive value counts as ticked and becomes 0, otherwise
                // it becomes 1; the row is then redrawn and the totals recomputed.
                CartPro bean = mList.get(position);
                if (bean.getChecked() > 0) {
                    bean.setChecked(0);
                } else {
                    bean.setChecked(1);
                }
                mAdapter.notifyItemChanged(position);
                getCarGoodsNumberPay();
            }

            @Override
            public void updateShopNumber(int id, int num) {
                // Sends the new quantity to the server, then recomputes the totals from mList at
                // once, without waiting for the reply.
                UpdateShopNumber(id, num);
                getCarGoodsNumberPay();
            }

            @Override
            public void deleteShopGoods(int proId) {
                // When the delete succeeds, responseObjSuc reloads the whole cart.
                deleteCart(proId);
            }
        });
    }

    /**
     * Sets every item's checked flag to isShow (1 or 0) and resets both labels to zero; its caller
     * follows it with getCarGoodsNumberPay, which overwrites those labels with the real totals.
     */
    private void setOrigin(int isShow) {
        for (int i = 0; i < mList.size(); i++) {
            CartPro bean = mList.get(i);
            bean.setChecked(isShow);
        }
        tv_goods_price.setText("￥0.00");
        tv_pay_number.setText("结算(" + 0 + ")");
    }

    /**
     * Closes the cart when a StateType event of message type 114 or 111 is posted; POSTING runs
     * this on the thread that posted it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {
        if (message.getMsgType() == 114) {
            finish();
        } else if (message.getMsgType() == 111) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setListener() {
        tv_pay_number.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads the whole cart.
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The cart is fetched in one piece, so load-more only stops its spinner.
                refreshLayout.finishLoadmore();
            }
        });
        lly_all.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_pay_number:
                mCarId.clear();
                // The checkout list is rebuilt from the current ticks on every tap, so ids from an
                // earlier tap never carry over.
                if (mList.size() > 0) {
                    mCarId.addAll(getGoodsCarCountSelectId(mList));
                }
                if (mCarId.size() == 0) {
                    ToastUtil.TextToast(mContext, "请勾选结算商品");
                    return;
                }
                getOrderListByCarId();
                break;
            case R.id.lly_all:
                // Select-all is refused while any item has zero storage, whether or not that item
                // is ticked.
                if (getGoodsNumberKuCun(mList)) {
                    ToastUtil.TextToast(mContext, "有商品库存不足，不能全选");
                    return;
                }
                // If every item is ticked, this unticks all of them; otherwise it ticks all. For
                // example, with 3 items and 2 ticked the check returns false, so chooseState is
                // true and all 3 become 1.
                chooseState = !getGoodsCarCountSelectNumber(mList);
                setOrigin(chooseState ? 1 : 0);
                mAdapter.notifyDataSetChanged();
                getCarGoodsNumberPay();

                break;

            default:
                break;
        }

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        if (PresenterUtil.CART_LIST_CODE == code) {
            ObjectToInfoUtil<CartPro> listobj = new ObjectToInfoUtil<CartPro>();
            List<CartPro> list = listobj.getList(baseBean);
            // The list is cleared first, so an empty or null reply leaves an empty cart instead of
            // stale rows.
            mList.clear();
            if (list != null && list.size() > 0) {
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
            // Items with zero storage are forced to unticked after loading, so they stay out of
            // the totals computed next and out of checkout.
            for (CartPro Info : mList) {
                if (Info.getStorage() == 0) {
                    Info.setChecked(0);
                }
            }
            getCarGoodsNumberPay();
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (PresenterUtil.DELETE_CART_CODE == code) {
            ToastUtil.TextToast(mContext, "删除成功");
            // Reloads the cart so the deleted row disappears and the totals follow.
            startHtppDtata();
        } else if (PresenterUtil.SRUE_ORDER_CODE == code) { //跳转订单详情
            Intent intent = new Intent(mContext, ConfirmOrderDetailsActivity.class);
            // The ids sent in the order request are the ones handed to the confirmation screen.
            intent.putStringArrayListExtra("INTENT_REQUEST_CODE_CAR_ID", (ArrayList<String>) mCarId);
            intent.putExtra("ORDER_TYPE", order_type);
            startActivity(intent);
        }
    }

    @Override
    public void startData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first start and any return from the confirmation
        // screen.
        startHtppDtata();
    }

    @Override
    public void startHtppDtata() {
        HttpParams params = new HttpParams();
        // The cart request takes no parameters; its reply arrives in responseListSuc under
        // CART_LIST_CODE.
        mPresenter.queryGetListHttpData(params, new TypeReference<List<CartPro>>() {
        }.getType(), "http://www.shop-api.example/api/shop/cart", PresenterUtil.CART_LIST_CODE);
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // Ignores show and always ends both refresh animations and dismisses the loading dialog
        // that the POST helpers open.
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh();
        }
        DialogUtil.DismissDialogLiading();
    }

    private void getOrderListByCarId() {
        DialogUtil.ShowDialogLiading(mContext, false);
        CarListOrderRequest addShopRequest = new CarListOrderRequest();
        // Sends the ticked ids collected in onClick; the reply comes back under SRUE_ORDER_CODE.
        addShopRequest.setSelect_cart(mCarId);
        mPresenter.queryPostBeanHttpData(addShopRequest, new TypeReference<GoodsOrderPro>() {
        }.getType(), "http://www.shop-api.example/api/shop/sureorder", PresenterUtil.SRUE_ORDER_CODE);

    }

    //删除购物车
    private void deleteCart(int proId) {
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        // The product id is sent as a string; the reply comes back under DELETE_CART_CODE.
        params.put("pid", "" + proId);
        mPresenter.queryPostHttpData(params, new TypeReference<CartPro>() {
        }.getType(), "http://www.shop-api.example/api/shop/del_cart", PresenterUtil.DELETE_CART_CODE);
    }

    //加购或减购
    private void UpdateShopNumber(int id, int number) {
        UserPro userPro = UserDataUtil.getUser(mContext);
        // The quantity change is sent only when a stored user exists, and its token goes into the
        // request with the product id and new count.
        if (userPro != null) {
            DialogUtil.ShowDialogLiading(mContext, false);
            HashMap<String, String> params = new HashMap<>();
            params.put("pid", "" + id);
            params.put("token", userPro.getToken());
            params.put("num", "" + number);
            mPresenter.queryPostHttpData(params, new TypeReference<CartPro>() {
            }.getType(), "http://www.shop-api.example/api/shop/edit_cart", PresenterUtil.UPDATE_CART_CODE);
        }
    }

    /**
     * 获取购物车勾选的id
     */
    public static List<String> getGoodsCarCountSelectId(List<CartPro> listp) {
        List<String> carId = new ArrayList<>();
        for (CartPro propertyInfo : listp) {
            // Only checked == 1 is collected; the row toggle treats any positive value as ticked,
            // but here other values are left out.
            if (propertyInfo.getChecked() == 1) {
                carId.add(String.valueOf(propertyInfo.getId()));
            }
        }
        return carId;
    }

    public void getCarGoodsNumberPay() {
        // With an empty list the labels show zero, and the select-all check below returns false,
        // so the icon shows unselected.
        if (mList.size() > 0) {
            tv_goods_price.setText("￥" + getGoodsCarCountPeice1(mList));
            tv_pay_number.setText("结算(" + getGoodsCarCountNumber(mList) + ")");
        } else {
            tv_goods_price.setText("￥0.00");
            tv_pay_number.setText("结算(" + 0 + ")");
        }
        if (getGoodsCarCountSelectNumber(mList)) {
            choose_circle.setImageResource(R.mipmap.selected2);
        } else {
            choose_circle.setImageResource(R.mipmap.unselected);
        }
    }

    /**
     * 获取购物车勾选的钱
     */
    public static String getGoodsCarCountPeice1(List<CartPro> listp) {
        double countPrice = 0.0;
        for (CartPro propertyInfo : listp) {
            if (propertyInfo.getChecked() == 1) {
                // Prices are strings parsed with Double.valueOf, which throws on non-numeric text.
                // For example, price "12.5" with 2 units plus "3" with 1 unit gives 28.0,
                // formatted as "28.00".
                countPrice += Double.valueOf(propertyInfo.getPrice()) * propertyInfo.getProduct_num();
            }
        }

        return new DecimalFormat("#0.00").format(countPrice);
    }

    /**
     * 获取购物车勾选的商品数量
     */
    public static int getGoodsCarCountNumber(List<CartPro> listp) {
        int count = 0;
        for (CartPro goods : listp) {
            if (goods.getChecked() == 1) {
                // Counts units, not rows: two ticked rows holding 2 and 3 units give 5.
                count += goods.getProduct_num();
            }
        }
        return count;
    }

    /**
     * 获取购物是否全选
     */
    public static boolean getGoodsCarCountSelectNumber(List<CartPro> listp) {
        boolean countPrice = true;
        // A null or empty list counts as not all selected.
        if (listp == null || listp.size() == 0) {
            countPrice = false;
        } else {
            for (CartPro propertyInfo : listp) {
                // Any single item with checked 0 makes the result false; the loop keeps going but
                // cannot turn it back to true.
                if (propertyInfo.getChecked() == 0) {
                    countPrice = false;    //有一个没有勾选则不全选
                }
            }
        }
        return countPrice;
    }

    /**
     * 判断商品是否库存不足
     */
    public static boolean getGoodsNumberKuCun(List<CartPro> listp) {
        boolean countKuCun = false;
        if (listp == null || listp.size() == 0) {
            countKuCun = false;
        } else {
            for (CartPro propertyInfo : listp) {
                // True when at least one item has storage 0; a null or empty list gives false.
                if (propertyInfo.getStorage() == 0) { //库存不足
                    countKuCun = true;    //有库存不足的
                }
            }
        }
        return countKuCun;
    }


}
