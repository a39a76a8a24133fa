/*
 * Shows a paged, pull-to-refresh list of the user's orders filtered by the "orderType" argument,
 * and opens the order's detail screen when a row is tapped. initData wires the presenter, adapter
 * and RecyclerView. onResume, refresh and load-more all call startHtppDtata, whose reply arrives
 * in responseObjSuc, where mList is cleared or extended according to pageIndex. startHtppDtata
 * uses mPresenter, which is only assigned during initData, so initData must run before any
 * request.
 */
package com.raltevex.qiqishop.ui.fragment.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragment;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.personal.OrderListPro;
import com.raltevex.qiqishop.model.entity.home.personal.OrderPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.base.OnItemClickListener;
import com.raltevex.qiqishop.ui.activity.adapter.personal.OrderListAdapter;
import com.raltevex.qiqishop.ui.activity.home.personal.OrderDetailsActivity;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment implements IHomeContentContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private OrderListAdapter mAdapter;
    private IHomeContentContract.Presenter mPresenter;
    private FragmentActivity mContext;
    /**
     * Status filter read from the arguments and sent as order_status on every request.
     */
    private int order_status;
    /**
     * Rows shown by the adapter; the click handler indexes this list by adapter position, so its
     * order must match the screen.
     */
    private List<OrderListPro> mList;
    /**
     * Next page to ask for, starting at 1; raised only after a non-empty page arrives.
     */
    private int pageIndex = 1;
    private int pageNumber = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        mContext = this.getActivity();
        // the presenter registers itself through setPresenter
        new ContentPresenterImp(mContext, this);
        // The fragment must be created with an arguments bundle holding an int under "orderType".
        order_status = getArguments().getInt("orderType");
        mList = new ArrayList<>();
        mAdapter = new OrderListAdapter();
        mAdapter.setList(mList);
        // A span count of 1 lays the rows out in a single column.
        GridLayoutManager mgr = new GridLayoutManager(mContext, 1);
        recyclerview.setLayoutManager(mgr);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                // Concatenation turns the id into a String, so ORDER_ID arrives as a String extra.
                intent.putExtra("ORDER_ID", "" + mList.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void onItemClick(int position) {

            }
        });

    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to page 1, so responseObjSuc clears the list before adding the reply and a
                // refresh replaces rather than appends.
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                startHtppDtata();
            }
        });

    }

    @Override
    protected void onClick(int id) {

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
        // Only replies tagged ORDER_LIST_CODE are handled; the cast holds because startHtppDtata
        // asked for OrderPro.
        if (PresenterUtil.ORDER_LIST_CODE == code) {
            OrderPro orderPro = (OrderPro) baseBean;
            List<OrderListPro> list = orderPro.getData();
            if (pageIndex == 1) {
                mList.clear();
            }
            // Example: a first reply of 10 orders moves pageIndex from 1 to 2, so the next load
            // more asks for page 2; an empty page leaves pageIndex unchanged, so a later load more
            // asks for the same page again.
            if (list.size() > 0) {
                pageIndex++;
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
    }

    @Override
    public void showProcess(boolean show) {
        // Both indicators are closed whatever show is; the null check skips this when the bound
        // view field is unset.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("num", pageNumber);
        params.put("order_status", order_status);
        // The anonymous TypeReference subclass keeps OrderPro as a runtime type for parsing, and
        // the code routes the reply back to responseObjSuc.
        mPresenter.queryGetHttpData(params, new TypeReference<OrderPro>() {
        }.getType(), "https://www.shop.example/api/user/order", PresenterUtil.ORDER_LIST_CODE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so coming back from the detail screen shows the
        // current orders.
        pageIndex = 1;
        startHtppDtata();
    }
}
