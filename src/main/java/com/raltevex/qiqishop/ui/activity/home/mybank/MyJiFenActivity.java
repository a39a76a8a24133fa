/*
 * Shows the user's points balance and a paged list of point log entries, fetched from the server
 * through the content presenter. initData wires up the refresh layout and the list, then makes the
 * first request. startHtppDtata sends the current pageIndex and pageSize, and the presenter
 * answers through responseObjSuc (tagged with MY_JIFEN_CODE) and through showProcess, which stops
 * the refresh indicators. pageIndex is the shared paging state: pull-to-refresh resets it to 1,
 * and each non-empty reply moves it on by one. Three labels open JiFenTransferActivity,
 * JiFenRechargeActivity and ReturnCurrencyActivity.
 */
package com.raltevex.qiqishop.ui.activity.home.mybank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.bank.JiFenPro;
import com.raltevex.qiqishop.model.entity.home.bank.MyJiFenDetails;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.bank.MyJiFenRecycleListAdapter;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分
 */
public class MyJiFenActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    /**
     * MyJiFenActivity_ViewBinding assigns these fields directly and later nulls them, so they must
     * not be private, and each id must be found in the window's views or binding fails.
     */
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.tv_count_number)
    TextView tv_count_number;
    @BindView(R.id.tv_fb_number)
    TextView tv_fb_number;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_jf_pay)
    TextView tv_jf_pay;
    @BindView(R.id.tv_jf_zhuanzhang)
    TextView tv_jf_zhuanzhang;
    @BindView(R.id.ll_jifen)
    LinearLayout ll_jifen;
    @BindView(R.id.tv_re_jifen)
    TextView tv_re_jifen;

    private Context mContext;

    /**
     * It is only assigned in setPresenter, and startHtppDtata dereferences it, so setPresenter
     * must have run before the first request at the end of initData.
     */
    private IHomeContentContract.Presenter mPresenter;

    //分页参数
    private int pageIndex = 1;
    /**
     * It is sent as num with every request; a reply advances pageIndex whenever it has at least
     * one entry, whatever its size.
     */
    private int pageSize = 10;

    private MyJiFenRecycleListAdapter mAdapter;
    private List<JiFenPro> mList;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_jifen;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;

        new ContentPresenterImp(mContext, this);

        tv_pagetitle.setText("积分增值队列");
        tv_pagetitle.setVisibility(View.VISIBLE);

        mList = new ArrayList<>();
        //初始化SmartRefreshLayout
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting before the request makes responseObjSuc clear the old rows when the
                // reply arrives, so a refresh replaces the list instead of adding to it.
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for whatever pageIndex the last non-empty reply left; after an
                // empty reply pageIndex is unchanged, so the same page is asked for again.
                startHtppDtata();
            }
        });
        mAdapter = new MyJiFenRecycleListAdapter();
        // After this, mList is only cleared and appended to, never replaced, and responseObjSuc
        // follows each change with notifyDataSetChanged.
        mAdapter.setList(mList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);

        // The first load runs with pageIndex 1, so its reply starts from an empty list.
        startHtppDtata();
    }

    @Override
    protected void setListener() {
        // The activity itself is the listener, and onClick(int) below switches on these same three
        // ids.
        tv_jf_zhuanzhang.setOnClickListener(this);
        tv_jf_pay.setOnClickListener(this);
        tv_re_jifen.setOnClickListener(this);
    }

    @Override
    protected void onClick(int v) {
        switch (v) {
            case R.id.tv_jf_zhuanzhang:
                startActivity(new Intent(mContext, JiFenTransferActivity.class));  // 积分转账
                break;
            case R.id.tv_jf_pay:  //积分充值
                startActivity(new Intent(mContext, JiFenRechargeActivity.class));
                break;
            case R.id.tv_re_jifen:  //返回积分
                startActivity(new Intent(mContext, ReturnCurrencyActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showErrorInfo(int type, String devMsg) {

    }

    @Override
    public void showProcess(boolean isShow) {
        // isShow is ignored, and both the load-more and refresh indicators are stopped on every
        // call; the null check covers a call made after unbind has cleared refreshLayout.
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // For example, the first load sends page=1 and num=10, and after one non-empty reply the
        // next load-more sends page=2.
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", pageIndex);
        httpParams.put("num", pageSize);

        // The anonymous TypeReference subclass keeps MyJiFenDetails as the target type for parsing
        // the reply, and MY_JIFEN_CODE tags the request so responseObjSuc can pick out its answer.
        mPresenter.queryGetHttpData(httpParams, new TypeReference<MyJiFenDetails>() {
                }.getType(), "http://shop.example/api/bank/integral",
                PresenterUtil.MY_JIFEN_CODE);
    }


    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // Replies with any other request code are ignored here.
        if (PresenterUtil.MY_JIFEN_CODE == code) {
            MyJiFenDetails myJiFenDetails = (MyJiFenDetails) baseBean;
            if (myJiFenDetails != null) {
                // The ll_jifen block is shown only when is_cshop is exactly 1; any other value
                // hides it.
                if (myJiFenDetails.getIs_cshop() == 1) {
                    ll_jifen.setVisibility(View.VISIBLE);
                } else {
                    ll_jifen.setVisibility(View.GONE);
                }
                tv_count_number.setText(String.valueOf(myJiFenDetails.getScore()));
                tv_fb_number.setText("可用返回积分：" + myJiFenDetails.getRscore());

                List<JiFenPro> list = myJiFenDetails.getLogs();
                // pageIndex still holds the page just requested, because it is only advanced
                // below, so a value of 1 means this reply is a first page and replaces the rows.
                if (pageIndex == 1) {
                    mList.clear();
                }
                // An empty page adds nothing and leaves pageIndex as it was; for example, pages 1
                // and 2 with 10 entries each give 20 rows and pageIndex 3, and an empty page 3
                // keeps it at 3.
                if (list.size() > 0) {
                    pageIndex++;
                    mList.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
            }

        }
    }
}
