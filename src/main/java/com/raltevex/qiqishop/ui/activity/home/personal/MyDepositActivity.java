/*
 * Shows the user's deposit total and a paged list of deposit records, with pull-to-refresh and
 * load-more. pageIndex is the page that the next request asks for: onResume and refresh reset it
 * to 1, each non-empty reply advances it, and startHtppDtata sends it with a page size of 10.
 * responseObjSuc receives one Deposit per reply, updates the total label, and either replaces
 * mList (page 1) or appends to it.
 */
package com.raltevex.qiqishop.ui.activity.home.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.personal.Deposit;
import com.raltevex.qiqishop.model.entity.home.personal.DepositPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.personal.MyDepositListAdapter;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyDepositActivity extends BaseFragmentActivity implements IHomeContentContract.View {


    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_deposit)
    TextView tv_deposit;

    private Context mContext;
    private IHomeContentContract.Presenter mPresenter;
    private MyDepositListAdapter mAdapter;
    private List<DepositPro> mList;
    /**
     * The page the next request asks for, starting at 1.
     */
    private int pageIndex = 1;
    /**
     * Page size sent as num with every request.
     */
    private int pageNumber = 10;


    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_deposit;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        new ContentPresenterImp(mContext, this);
        tv_pagetitle.setText("我的押金");
        tv_pagetitle.setVisibility(View.VISIBLE);
        mList = new ArrayList<>();
        mAdapter = new MyDepositListAdapter();
        mAdapter.setList(mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume restarts from page 1, so the list and the total reload every time the screen is
        // shown.
        pageIndex = 1;
        startHtppDtata();
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more uses the current pageIndex, which the last non-empty reply already
                // advanced.
                startHtppDtata();
            }
        });
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (PresenterUtil.MY_DEPOSIT_CODE == code) {
            // The request for this code names Deposit as the reply type, so the reply is cast back
            // to it.
            Deposit deposit = (Deposit) baseBean;
            List<DepositPro> list = deposit.getList();
            // The total is replaced on every reply, including later pages.
            tv_deposit.setText("¥" + deposit.getTotal());
            // Only a first-page reply clears the list; later pages are appended.
            if (pageIndex == 1) {
                mList.clear();
            }
            if (list != null && list.size() > 0) {
                // For example, page 1 returns 10 records and pageIndex becomes 2; load-more then
                // asks for page 2, and if 3 records come back they are appended and pageIndex
                // becomes 3. An empty reply leaves pageIndex unchanged, so the next load-more asks
                // for the same page again.
                pageIndex++;
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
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
        mPresenter.queryGetHttpData(params, new TypeReference<Deposit>() {
        }.getType(), "http://www.shop-api.example/api/user/yajin", PresenterUtil.MY_DEPOSIT_CODE);
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // Ends whichever spinner started the request, whatever show says.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

}
