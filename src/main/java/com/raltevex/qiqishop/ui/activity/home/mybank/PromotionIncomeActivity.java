/*
 * Shows the user's accumulated promotion income: a header with the total in share coins and a
 * paged list of entries. initData runs the first fetch, pull-to-refresh resets to page 1, and
 * load-more requests the current pageIndex. Each reply updates the total, clears the list only
 * when it answers page 1, and appends rows and advances pageIndex only when the page has rows.
 * showProcess ends both the refresh and load-more animations.
 */
package com.raltevex.qiqishop.ui.activity.home.mybank;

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
import com.raltevex.qiqishop.model.entity.home.bank.PromotionIncomePro;
import com.raltevex.qiqishop.model.entity.home.bank.PromotionPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.bank.MyPromotionListAdapter;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PromotionIncomeActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_share_coin)
    TextView tv_share_coin;
    private Context mContext;
    private IHomeContentContract.Presenter mPresenter;
    /**
     * pageIndex is the next 1-based page to request; pageSize is the row count per request, sent
     * as "num".
     */
    private int pageIndex = 1, pageSize = 10;
    /**
     * Backing list shared with mAdapter, filled in place so the adapter keeps the same reference.
     */
    private List<PromotionPro> mList;
    private MyPromotionListAdapter mAdapter;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_promotion_income;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        new ContentPresenterImp(mContext, this);
        tv_pagetitle.setText("累计推广收入");
        tv_pagetitle.setVisibility(View.VISIBLE);
        mList=new ArrayList<>();
        mAdapter = new MyPromotionListAdapter();
        mAdapter.setList(mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);
        // First fetch for page 1; mPresenter must already be set through setPresenter.
        startHtppDtata();
    }


    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resets to page 1 so that the reply replaces the list instead of appending to it.
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // Uses pageIndex as it stands, advanced by the last non-empty reply. Example:
                // after page 1 returned 10 rows pageIndex is 2, so load-more asks for page 2.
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
    public void responseListSuc(List<BaseBean> baseBean, int requestCode) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestCode) {
        if (PresenterUtil.PROMOTION_INCOME_CODE == requestCode) {
            PromotionIncomePro promotionIncomePro=(PromotionIncomePro)baseBean;
            List<PromotionPro> list=promotionIncomePro.getList();
            // The total is refreshed on every reply, page 1 or not, as the count followed by
            // "分享币".
            tv_share_coin.setText(promotionIncomePro.getCount()+"分享币");
            // A page-1 reply replaces the list contents; replies for later pages append to it.
            if (pageIndex == 1) {
                mList.clear();
            }
            // An empty page leaves pageIndex unchanged, so the next load-more asks for the same
            // page again.
            if (list.size() > 0) {
                pageIndex++;
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorInfo(int requestCode, String devMsg) {

    }

    @Override
    public void showProcess(boolean isShow) {
        // Skips the calls when the view binding has already been cleared.
        if(refreshLayout!=null){
            // Finishes both animations, whichever gesture started the request.
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        HttpParams params = new HttpParams();
        // Sends the page number and page size as "page" and "num"; the reply is parsed as
        // PromotionIncomePro under PROMOTION_INCOME_CODE.
        params.put("page", pageIndex);
        params.put("num", pageSize);
        mPresenter.queryGetHttpData(params, new TypeReference<PromotionIncomePro>() {}.getType(), "https://api.shop.example/api/bank/extend_income", PresenterUtil.PROMOTION_INCOME_CODE);
    }
}
