/*
 * Shows the user's share orders as a paged list that supports pull-to-refresh and load-more, and
 * opens a detail screen when a row is tapped. initData builds the list and adapter, setListener
 * wires the refresh and load-more gestures, and both of them, along with onResume, call
 * startHtppDtata. That method asks the presenter for one page of rows. The presenter calls back
 * into responseListSuc, which fills mList, and into showProcess, which stops the refresh spinners.
 * pageIndex is the state these callbacks share: it decides which page is asked for next and
 * whether the list is replaced or extended.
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
import com.raltevex.qiqishop.model.entity.home.share.AttendSharePro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.base.OnItemClickListener;
import com.raltevex.qiqishop.ui.activity.adapter.personal.MyShopShareOrderListAdapter;
import com.raltevex.qiqishop.ui.activity.home.personal.ShopShareOrderDetailsActivity;
import com.raltevex.qiqishop.utils.ObjectToInfoUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShopShareOrderFragment extends BaseFragment implements IHomeContentContract.View{
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private IHomeContentContract.Presenter mPresenter;
    private FragmentActivity mContext;
    /**
     * The next page number to request. It starts at 1 and is set back to 1 by pull-to-refresh and
     * by onResume. Only a response that brings at least one row moves it forward.
     */
    private int pageIndex=1;
    /**
     * The page size, sent to the server as the "num" parameter.
     */
    private int pageNumber=10;

    private MyShopShareOrderListAdapter mAdapter;
    private List<AttendSharePro> mList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_order, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        // The presenter object is not stored here. mPresenter gets its value only through
        // setPresenter, and startHtppDtata needs it to be non-null.
        new ContentPresenterImp(mContext, this);

        mList = new ArrayList<>();
        mAdapter = new MyShopShareOrderListAdapter();
        mAdapter.setList(mList);

        // A grid with a span count of 1 shows the rows as a single vertical column.
        GridLayoutManager mgr = new GridLayoutManager(mContext, 1);
        recyclerview.setLayoutManager(mgr);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent= new Intent(mContext, ShopShareOrderDetailsActivity.class);
                // The order id is read from mList at the clicked position, so mList must stay in
                // the same order as the rows the adapter shows.
                intent.putExtra("ORDER_ID",mList.get(pos).getId());
                startActivity(intent);
            }

            @Override
            public void onItemClick(int pos) {

            }
        });
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The page is reset before the request so that responseListSuc sees page 1 and
                // replaces the list instead of adding to it.
                pageIndex=1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for whatever pageIndex holds at that moment. The last response
                // that returned rows has already moved it forward.
                startHtppDtata();
            }
        });
    }

    @Override
    protected void onClick(int viewId) {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter=presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        // The code check makes sure only responses to this fragment's own list request change
        // mList.
        if (PresenterUtil.MY_SHOP_SHARE_ORDER_CODE==code){
            ObjectToInfoUtil<AttendSharePro> listobj = new ObjectToInfoUtil<>();
            final List<AttendSharePro> list = listobj.getList(baseBean);
            // For example, a refresh sets pageIndex to 1. A reply with 10 rows clears mList, adds
            // the 10 rows and moves pageIndex to 2, so the next load-more asks for page 2. An
            // empty reply leaves pageIndex where it was, so load-more asks for the same page
            // again.
            if (pageIndex == 1) {
                mList.clear();
            }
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
    public void showErrorInfo(int errocode, String devMsg) {

    }

    @Override
    public void showProcess(boolean b) {
        // Both the refresh and the load-more indicators are finished whatever the value of b is.
        // The null check covers a call that arrives when the view is not bound.
        if (refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        HttpParams params=new HttpParams();
        params.put("page",pageIndex);
        params.put("num",pageNumber);
        // The request carries the page and size, the list element type used to parse the reply,
        // and the code that responseListSuc later checks.
        mPresenter.queryGetListHttpData(params,
                new TypeReference<List<AttendSharePro>>() {}.getType(),
                "http://www.shop.example/api/user/sshare",PresenterUtil.MY_SHOP_SHARE_ORDER_CODE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every time the fragment comes back into view, the list reloads from page 1, which
        // replaces rows that may be out of date.
        pageIndex=1;
        startHtppDtata();
    }
}
