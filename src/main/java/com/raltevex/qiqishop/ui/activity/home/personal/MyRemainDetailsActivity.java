/*
 * Shows the balance history as a paged vertical list, with pull-to-refresh and load-more.
 * pageIndex is the shared state: refresh resets it to 1, and each non-empty page of results
 * advances it. startHtppDtata requests the current page with pageIndex and pageNumber, tagged with
 * REMIAN_BALANCE_INFO_CODE. responseListSuc replaces or extends mList and notifies the adapter.
 * showProcess ends whichever refresh indicator is running.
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
import com.raltevex.qiqishop.model.entity.home.personal.RemainDetails;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.personal.MyRemainIngoListAdapter;
import com.raltevex.qiqishop.utils.ObjectToInfoUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
* 我的余额明细
 */
public class MyRemainDetailsActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Context mContext;
    private IHomeContentContract.Presenter mPresenter;
    private MyRemainIngoListAdapter mAdapter;
    /**
     * Handed to the adapter once in initData and afterwards only cleared and extended in place.
     */
    private List<RemainDetails> mList;

    /**
     * Next page to request, starting at 1.
     */
    private int pageIndex = 1;
    /**
     * Page size, sent as "num".
     */
    private int pageNumber = 20;
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_remain_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // the presenter registers itself with this view through setPresenter
        new ContentPresenterImp(mContext, this);
        tv_pagetitle.setText("余额明细");
        tv_pagetitle.setVisibility(View.VISIBLE);



        mList = new ArrayList<>();

        mAdapter = new MyRemainIngoListAdapter();
        mAdapter.setList(mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);

        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);

        // First load, with pageIndex still at 1.
        startHtppDtata();

    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before requesting, so the page-1 reply clears the old rows instead of
                // appending to them.
                pageIndex = 1;
                startHtppDtata();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Requests the page pageIndex already points to, since it was advanced after the
                // previous non-empty reply.
                startHtppDtata();
            }
        });
    }

    @Override
    protected void onClick(int viewId) {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        // Worked example: the first reply of 20 rows at page 1 clears mList, adds 20 and sets
        // pageIndex to 2. A load-more reply of 5 appends them and sets it to 3. An empty reply
        // adds nothing and leaves it at 3, so the next load-more asks for page 3 again.
        if (PresenterUtil.REMIAN_BALANCE_INFO_CODE == code){
            ObjectToInfoUtil<RemainDetails> listobj = new ObjectToInfoUtil<>();
            List<RemainDetails> list = listobj.getList(baseBean);
            if (pageIndex==1){
                mList.clear();
            }

            if (list.size()>0){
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
    public void showProcess(boolean isShow) {

        // Stops both indicators, since either a refresh or a load-more may have started the
        // request.
        if (refreshLayout!=null) {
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
        params.put("page",pageIndex);
        params.put("num",pageNumber);
        // Captures List<RemainDetails> as the runtime type the list reply is parsed into.
        Type type = new TypeReference<List<RemainDetails>>() {
        }.getType();
        mPresenter.queryGetListHttpData(params, type, "https://www.shop.example/api/user/balanceinfo", PresenterUtil.REMIAN_BALANCE_INFO_CODE);
    }
}
