/*
 * Shows a paged recharge log list with pull-to-refresh and load-more. pageIndex is shared by
 * request and reply: startHtppDtata asks for page pageIndex of pageNumber rows, and responseObjSuc
 * clears the list when that page was 1 and advances pageIndex only when rows came back. Refresh
 * resets to page 1, while load-more reuses the current value. showProcess stops both spinners
 * after each request.
 */
package com.raltevex.qiqishop.ui.activity.home.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.raltevex.qiqishop.model.entity.home.personal.RemainAdd;
import com.raltevex.qiqishop.model.entity.home.personal.RemainAddPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.personal.RemainAddListAdapter;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RemainAddLogoActivity extends BaseFragmentActivity implements IHomeContentContract.View{
    private IHomeContentContract.Presenter mPresenter;
    private Context mContext;

    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private RemainAddListAdapter mAdapter;
    private List<RemainAddPro> mList;

    /**
     * Next page to request, starting at 1; after a first reply of 20 rows it is 2, so load-more
     * asks for page 2, and an empty page 2 leaves it at 2 so the next load-more asks for it again.
     */
    private int pageIndex = 1;
    private int pageNumber = 20;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_remain_add_logo;
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        new ContentPresenterImp(mContext, this);
        tv_pagetitle.setText("余额充值记录");
        tv_pagetitle.setVisibility(View.VISIBLE);
        mList = new ArrayList<>();
        mAdapter = new RemainAddListAdapter();
        // mList is handed to the adapter; replies change mList and then call notifyDataSetChanged.
        mAdapter.setList(mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);
        // The first load runs from initData, so mPresenter has to be set by then; this screen does
        // not reload on resume.
        startHtppDtata();

    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Reset before the request so the reply clears the old rows instead of appending
                // to them.
                pageIndex =1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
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
        if (PresenterUtil.REMIAN_BALANCE_INFO_CODE == code) {
            RemainAdd remainAdd = (RemainAdd)baseBean;
            List<RemainAddPro> list = remainAdd.getLogs();
            // Clearing on page 1 happens even when the reply is empty, so a refresh with no rows
            // shows an empty list.
            if(pageIndex == 1){
                mList.clear();
            }
            if(list!= null && list.size() >0){
                pageIndex ++;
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
        // Called after both refresh and load-more requests, so both animations are finished
        // whichever one started.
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
        params.put("type",1);
        // page and num come from the paging fields; the reply returns to responseObjSuc with
        // REMIAN_BALANCE_INFO_CODE.
        params.put("page",pageIndex);
        params.put("num",pageNumber);
        mPresenter.queryGetHttpData(params, new TypeReference<RemainAdd>() {
        }.getType(), "https://api.shop.example/api/recharge/log", PresenterUtil.REMIAN_BALANCE_INFO_CODE);
    }

}
