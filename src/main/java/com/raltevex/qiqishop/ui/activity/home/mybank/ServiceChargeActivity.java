/*
 * Shows a paged list of service-fee records with a total at the top. Each request goes through the
 * presenter with the current page number and a page size. The answer comes back in responseObjSuc
 * under PresenterUtil.SERVICE_CODE, which updates the total, replaces or extends the list and
 * advances the page. Pull-to-refresh and onResume restart at page 1, load-more asks for the
 * current page, and showProcess ends both spinner states.
 */
package com.raltevex.qiqishop.ui.activity.home.mybank;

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
import com.raltevex.qiqishop.model.entity.home.bank.ServiceDetails;
import com.raltevex.qiqishop.model.entity.home.bank.ServicePro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.bank.MyServiceListAdapter;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务费列表
 */

public class ServiceChargeActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.share_coin)
    TextView share_coin;

    private Context mContext;
    private List<ServiceDetails> mList;
    private MyServiceListAdapter mAdapter;
    /**
     * Next page to request, starting at 1; it only advances when a reply holds at least one
     * record.
     */
    private int pageIndex = 1;
    private int pageNumber = 15;

    /**
     * Assigned only in setPresenter, and startHtppDtata uses it, so it must be set before the
     * first onResume request.
     */
    private IHomeContentContract.Presenter mPresenter;
    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_service_charge;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        new ContentPresenterImp(mContext,this);
        tv_pagetitle.setText("服务费");
        tv_pagetitle.setVisibility(View.VISIBLE);

        mList  = new ArrayList<>();
        mAdapter = new MyServiceListAdapter();
        // The adapter holds this same list object, which is why later code clears and adds to
        // mList instead of replacing it.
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
                // No reset here, because pageIndex already points at the page after the last
                // non-empty reply.
                startHtppDtata();
            }
        });
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter =  presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if(PresenterUtil.SERVICE_CODE==code){
            ServicePro servicePro = (ServicePro)baseBean;
            List<ServiceDetails> list =servicePro.getLogs();
            share_coin.setText(servicePro.getCount()+"分享币");
            // Page 1 replaces the list: after a refresh, for example, the old 30 rows are cleared
            // before the new 15 are added.
            if(pageIndex==1){
                mList.clear();
            }
            // An empty page leaves pageIndex unchanged: 15 rows on page 1 move it to 2, and if
            // page 2 is empty the next load-more asks for page 2 again.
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
        // Both finish calls run whatever the show flag is, ending whichever of refresh or
        // load-more is active; the null check covers a call after the bound view is cleared.
        if(refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page",pageIndex);
        // page is sent as a number and num as text; the type reference tells the presenter to
        // parse the reply as ServicePro.
        httpParams.put("num",""+pageNumber);
        mPresenter.queryGetHttpData(httpParams,new TypeReference<ServicePro>() {
        }.getType(),"http://shop.example/api/bank/service", PresenterUtil.SERVICE_CODE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageIndex = 1;
        startHtppDtata();
    }
}
