/*
 * Shows a paged, pull-to-refresh list of the user's shop rent orders, and tapping a row opens
 * ShopRentOrderDetailsActivity. initData sets up the presenter, adapter and RecyclerView, and
 * mPresenter is only assigned there, so no request can be sent before it. onResume, refresh and
 * load-more all go through startHtppDtata, which asks for a list reply. responseListSuc turns that
 * reply into ShopRentOrder rows and, according to pageIndex, replaces or extends mList before
 * redrawing.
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
import com.raltevex.qiqishop.model.entity.home.personal.ShopRentOrder;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.base.OnItemClickListener;
import com.raltevex.qiqishop.ui.activity.adapter.personal.MyShopRentOrderListAdapter;
import com.raltevex.qiqishop.ui.activity.home.personal.ShopRentOrderDetailsActivity;
import com.raltevex.qiqishop.utils.ObjectToInfoUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShopRentOrderFragment extends BaseFragment implements IHomeContentContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MyShopRentOrderListAdapter mAdapter;
    private IHomeContentContract.Presenter mPresenter;
    private FragmentActivity mContext;
    /**
     * Rows the adapter displays; the click handler reads the tapped order from here by position.
     */
    private List<ShopRentOrder> mList;
    /**
     * Page to fetch next; starts at 1 and moves up by one only after a non-empty page.
     */
    private int pageIndex = 1;
    private int pageNumber = 10;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_order, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        mContext = this.getActivity();
        // the presenter registers itself through setPresenter
        new ContentPresenterImp(mContext, this);

        mList = new ArrayList<>();
        // The adapter and responseListSuc share mList, so the handler updates rows by mutating it
        // and notifying the adapter.
        mAdapter = new MyShopRentOrderListAdapter();
        mAdapter.setList(mList);
        // A span count of 1 gives one order per row.
        GridLayoutManager mgr = new GridLayoutManager(mContext, 1);
        recyclerview.setLayoutManager(mgr);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, ShopRentOrderDetailsActivity.class);
                // ORDER_ID carries getId() as returned, without conversion.
                intent.putExtra("ORDER_ID", mList.get(position).getId());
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
                // Going back to page 1 makes the coming reply clear the old rows before adding.
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load more sends the current pageIndex, one past the last non-empty page loaded.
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
        // Replies with other codes are skipped; this one arrives as a list because startHtppDtata
        // used queryGetListHttpData.
        if (PresenterUtil.MY_SHOP_RENT_ORDER_CODE == code) {
            ObjectToInfoUtil<ShopRentOrder> listobj = new ObjectToInfoUtil<>();
            List<ShopRentOrder> list = listobj.getList(baseBean);
            if (pageIndex == 1) {
                mList.clear();
            }
            // Example: a first page of 10 orders shows 10 rows and sets pageIndex to 2; if page 2
            // is empty, nothing is added and pageIndex stays at 2.
            if (list.size() > 0) {
                pageIndex++;
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {

    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
    }

    @Override
    public void showProcess(boolean show) {
        // Stops the refresh and load-more indicators on every call, whatever show says, unless the
        // view field is null.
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
        // The TypeReference for List<ShopRentOrder> keeps the element type at runtime for parsing,
        // and the code routes the reply to responseListSuc.
        mPresenter.queryGetListHttpData(params, new TypeReference<List<ShopRentOrder>>() {
        }.getType(), "https://www.shop.example/api/user/srent", PresenterUtil.MY_SHOP_RENT_ORDER_CODE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume resets to page 1 and refetches, so the list is rebuilt after returning from
        // the detail screen.
        pageIndex = 1;
        startHtppDtata();
    }
}
