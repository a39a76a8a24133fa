/*
 * Shows the user's consumption-return score records as a paged list that is loaded from the server
 * and supports pull-to-refresh and load-more. initData builds a ContentPresenterImp for this view
 * and binds an adapter to mList, and mPresenter is assigned only in setPresenter. onResume,
 * pull-to-refresh and getData reset pageIndex to 1 before calling startHtppDtata, while load-more
 * calls it with the current pageIndex. The reply arrives in responseObjSuc, which replaces the
 * rows on page 1 and appends them on later pages. showProcess ends both indicators.
 */
package com.raltevex.qiqishop.ui.fragment.mybank;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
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
import com.raltevex.qiqishop.model.entity.home.bank.ReturnPro;
import com.raltevex.qiqishop.model.entity.home.bank.ReturnRecordPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.bank.MyReturnRecordListAdapter;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费返积分记录
 */
public class ReturnRecordFragment extends BaseFragment
        implements IHomeContentContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private FragmentActivity mContext;
    private MyReturnRecordListAdapter mAdapter;
    /**
     * The adapter holds this same instance, so responses change it in place and then notify the
     * adapter; assigning a new list here would leave the adapter showing the old one.
     */
    private List<ReturnRecordPro> mList;
    private IHomeContentContract.Presenter mPresenter;
    /**
     * 1-based page sent as "page". It only moves forward after a non-empty page arrives, so after
     * an empty page the next load-more asks for that same page again.
     */
    private int pageIndex = 1;
    private int pageNumber = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_return_record, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        // The new object is not kept here. startHtppDtata dereferences mPresenter, so every
        // request relies on setPresenter having been called before it.
        new ContentPresenterImp(mContext, this);
        mAdapter = new MyReturnRecordListAdapter();
        mList = new ArrayList<>();
        mAdapter.setList(mList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Returning to page 1 makes responseObjSuc clear the old rows before it adds the
                // fresh ones.
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // No reset here: this requests pageIndex, which already points one past the last
                // non-empty page received.
                startHtppDtata();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including the first, reloads from page 1, so the list is refreshed after
        // the user comes back from another screen.
        pageIndex = 1;
        startHtppDtata();
    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * 界面点击跳转
     *
     * @param mClass
     */
    private void startActivity(Class mClass) {
        Intent intent = new Intent(mContext, mClass);
        startActivity(intent);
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
        // Replies tagged with any other request code are ignored.
        if (PresenterUtil.RETURN_SCORE_RECORD_CODE == code){
            ReturnPro returnPro = (ReturnPro) baseBean;
            List<ReturnRecordPro> list = returnPro.getLogs();
            // Example: after pages 1 and 2 have shown 20 rows, a refresh brings back page 1, and
            // the rows become just those of that page.
            if (pageIndex == 1){
                mList.clear();
            }
            // Example: with pageIndex 2, a reply of 10 logs appends them and moves pageIndex to 3.
            // An empty reply adds nothing and leaves pageIndex at 2, but the adapter is still
            // notified.
            if (list.size()>0){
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
        // Both indicators are stopped whatever the value of show. The null check skips this when
        // no layout is bound.
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // The query carries type "log", the page and the page size. The reply is parsed as
        // ReturnPro and tagged with RETURN_SCORE_RECORD_CODE, which is how responseObjSuc
        // recognises it.
        HttpParams params = new HttpParams();
        params.put("type", "log");
        params.put("page", pageIndex);
        params.put("num", pageNumber);
        mPresenter.queryGetHttpData(params,
                new TypeReference<ReturnPro>() {
                }.getType(),
                "http://www.shop.example/api/bank/score",
                PresenterUtil.RETURN_SCORE_RECORD_CODE);
    }

    /**
     * Lets other code reload from the first page, the same way pull-to-refresh does.
     */
    public void getData() {
        pageIndex = 1;
        startHtppDtata();
    }
}
