/*
 * Shows the user's dividend records in pages, under a header with a level, a coin total and a day
 * count. Requests carry the current page and a size of 10 and go through the presenter. Replies
 * arrive in responseObjSuc under PresenterUtil.MY_SHAREOU_BONUS_CODE, which fills the header,
 * resets or extends mList and moves the page on. onResume and pull-to-refresh restart at page 1,
 * while load-more continues from pageIndex. showProcess stops the refresh and load-more animations
 * and hides the loading overlay.
 */
package com.raltevex.qiqishop.ui.activity.home.mybank;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.bank.ShareOutPro;
import com.raltevex.qiqishop.model.entity.home.bank.ShareoutDetails;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.bank.MyShareoutListAdapter;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分红列表
 */

public class ShareoutBonusActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_hhrLevel)
    TextView tv_hhrLevel;

    @BindView(R.id.tv_share_coin)
    TextView tv_share_coin;

    @BindView(R.id.tv_share_day)
    TextView tv_share_day;

    @BindView(R.id.loading_layout)
    FrameLayout loading_layout;

    private Context mContext;
    /**
     * Set only through setPresenter, and startHtppDtata uses it without a null check, so it must
     * be assigned before onResume fires.
     */
    private IHomeContentContract.Presenter mPresenter;
    private MyShareoutListAdapter mAdapter;
    /**
     * This is the same list instance the adapter reads from; it is only cleared or appended to,
     * and then the adapter is notified.
     */
    private List<ShareoutDetails> mList;
    /**
     * Page to ask for next; refresh and onResume reset it to 1, and each non-empty reply increases
     * it by one.
     */
    private int pageIndex = 1;
    private int pageNumber = 10;
    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_shareout_bonus;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        new ContentPresenterImp(mContext,this);
        tv_pagetitle.setText("我的分红");
        tv_pagetitle.setVisibility(View.VISIBLE);

        mList  = new ArrayList<>();
        mAdapter = new MyShareoutListAdapter();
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
                pageIndex = 1;
                startHtppDtata();

            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // No reset here: the current pageIndex is already the next page, since each
                // non-empty reply increased it.
                startHtppDtata();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from the first page, and the list is cleared when that
        // reply arrives.
        pageIndex = 1;
        startHtppDtata();
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter  =  presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }


    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if(PresenterUtil.MY_SHAREOU_BONUS_CODE == code){
            ShareOutPro shareOutPro = (ShareOutPro)baseBean;
            List<ShareoutDetails> list = shareOutPro.getLogs();
            // The header fields are updated from every reply, including later pages, not only page
            // 1.
            tv_hhrLevel.setText(shareOutPro.getHhrLevel());
            tv_share_coin.setText(shareOutPro.getCount()+"分享币");
            tv_share_day.setText(shareOutPro.getDay()+"天");
            // This is checked when the reply arrives: pageIndex 1 means a fresh load, so old rows
            // are dropped, and 10 rows on page 1 then set pageIndex to 2 for the next load-more.
            if(pageIndex==1){
                mList.clear();
            }
            if(list.size()>0){
                pageIndex = pageIndex+1;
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
        if(refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
        // The overlay is hidden on every call whatever show is; the null checks cover calls after
        // the views have been cleared.
        if(loading_layout!=null){
            loading_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page",pageIndex);
        httpParams.put("num",""+pageNumber);
        mPresenter.queryGetHttpData(httpParams,new TypeReference<ShareOutPro>() {
                }.getType(),"http://shop.example/api/bank/bonus",
                PresenterUtil.MY_SHAREOU_BONUS_CODE);
    }
}
