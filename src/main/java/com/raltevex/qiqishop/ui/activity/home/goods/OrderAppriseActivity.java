/*
 * Loads the products of one order for review and submits the review. The order id from the intent
 * drives a GET when the screen opens, and the reply fills the list and the order number. The
 * submit button posts whatever the adapter collects, after handing it the order id. Both replies
 * arrive in responseObjSuc and are told apart by request code; a successful submit closes the
 * screen.
 */
package com.raltevex.qiqishop.ui.activity.home.goods;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.goods.ApprisePro;
import com.raltevex.qiqishop.model.entity.home.personal.ProductDetails;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.personal.OrderAppriseListAdapter;
import com.raltevex.qiqishop.utils.DialogUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class OrderAppriseActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    private Context mContext;
    private IHomeContentContract.Presenter mPresenter;
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_apprise)
    TextView tv_apprise;
    private List<ProductDetails> mList;
    private OrderAppriseListAdapter mAdapter;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    /**
     * Order id from the ORDER_ID extra. It is sent as orderid when loading and given to the
     * adapter before submitting.
     */
    private String order_id;

    public static final String ORDER_ID = "ORDER_ID";

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_apprise;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        new ContentPresenterImp(mContext, this);
        tv_pagetitle.setText("评价");
        tv_pagetitle.setVisibility(View.VISIBLE);
        order_id = getIntent().getStringExtra(ORDER_ID);
        mList = new ArrayList<>();
        mAdapter = new OrderAppriseListAdapter();
        mAdapter.setList(mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);
        // The list is loaded once here. onResume only calls super, so returning to the screen
        // keeps the current list.
        startHtppDtata();
    }

    @Override
    protected void setListener() {
        tv_apprise.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_apprise:
                // Submits first, then hides the keyboard.
                apprise();
                closeKeyWord();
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
        if (PresenterUtil.ORDER_APPRISE_CODE == code) {
            ApprisePro apprisePro = (ApprisePro) baseBean;
            List<ProductDetails> list = apprisePro.getProducts();
            // Clearing before filling makes a repeated load replace the list rather than append to
            // it. A null or empty product list leaves it empty.
            mList.clear();
            if (list != null && list.size() > 0) {
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
            // The order number comes from the nested order object of the same reply.
            tv_order_no.setText(apprisePro.getOrder().getNo());
        } else if (PresenterUtil.APPRISE_ORDER_CODE == code) {
            ToastUtil.TextToast(mContext, "评价成功");
            // After the success toast, finishing returns to the previous screen.
            finish();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // Ignores the flag and always dismisses the loading dialog that apprise shows.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        HttpParams params = new HttpParams();
        params.put("orderid", order_id);
        mPresenter.queryGetHttpData(params, new TypeReference<ApprisePro>() {
        }.getType(), "http://www.shop-api.example/api/user/review", PresenterUtil.ORDER_APPRISE_CODE);
    }

    private void apprise() {
        DialogUtil.ShowDialogLiading(mContext, false);
        // The adapter gets the order id before OnSelectData builds the posted body. The load uses
        // the same address, and only the request code tells the two replies apart.
        mAdapter.setmOrderId(order_id);
        mPresenter.queryPostBeanHttpData(mAdapter.OnSelectData(), new TypeReference<ApprisePro>() {
        }.getType(), "http://www.shop-api.example/api/user/review", PresenterUtil.APPRISE_ORDER_CODE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
