/*
 * Shows two paged, two-column grids of ShareGoods: one loaded from the shares endpoint and one
 * from the rents endpoint, with two tab labels switching which grid is visible. initData builds
 * both lists and adapters and fires the first request for each. Refresh and load-more gestures
 * call the same two request methods, and responseListSuc routes each reply by its request code
 * into the matching list. Each grid has its own page counter, list and adapter, shared between the
 * request method and the response handler, and showProcess ends the spinners on both layouts.
 * Tapping an item opens a details screen with that item's id.
 */
package com.raltevex.qiqishop.ui.activity.home.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.community.ShareGoods;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.base.OnItemClickListener;
import com.raltevex.qiqishop.ui.activity.adapter.community.ShareListAdapter;
import com.raltevex.qiqishop.utils.ObjectToInfoUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsListLineActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @BindView(R.id.refreshLayout1)
    SmartRefreshLayout refreshLayout1;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_rent)
    TextView tv_rent;
    private Context mContext;
    /**
     * Used by both request methods; if it is still null, the first request throws
     * NullPointerException.
     */
    private IHomeContentContract.Presenter mPresenter;
    //分享商品
    private ShareListAdapter mAdapter;
    /**
     * Backing list of the share grid. It is the same object handed to mAdapter, so changes appear
     * after notifyDataSetChanged.
     */
    private List<ShareGoods> mList;
    //出租商品
    private ShareListAdapter mAdapterOne;
    private List<ShareGoods> mListOne;

    /**
     * Next page to request for the share grid. It starts at 1, is reset to 1 by pull-to-refresh
     * and advances only when a non-empty page arrives.
     */
    private int pageIndex = 1;
    /**
     * Same rules as pageIndex, for the rent grid.
     */
    private int pageIndexOne = 1;
    /**
     * Page size sent as num for both grids.
     */
    private int pageNumber = 10;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_goods_list_line;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // The constructed object is discarded. The presenter must reach this view through
        // setPresenter before startHtppDtata runs at the end of this method.
        new ContentPresenterImp(mContext,this);
        tv_pagetitle.setText("商品列表");
        tv_pagetitle.setVisibility(View.VISIBLE);
        mList = new ArrayList<>();
        mListOne = new ArrayList<>();
        mAdapter = new ShareListAdapter();
        mAdapter.setList(mList);
        // Two items per row, in a grid.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext,2);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of the grid itself on updates.
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(mAdapter);

        mAdapterOne = new ShareListAdapter();
        mAdapterOne.setList(mListOne);
        GridLayoutManager linearLayoutManager1 = new GridLayoutManager(mContext,2);
        recyclerview1.setLayoutManager(linearLayoutManager1);
        recyclerview1.setNestedScrollingEnabled(false);
        recyclerview1.setHasFixedSize(true);
        recyclerview1.setAdapter(mAdapterOne);

        // Only the view-taking callback acts. The position indexes mList directly, which holds
        // because this adapter was given mList.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext,ShareGoodsDetailsActivity.class);
                intent.putExtra("SHARE_ID",mList.get(position).getId());
                startActivity(intent);
            }
        });
        // Same as above for the rent grid, opening the rent details screen with a RENT_ID extra.
        mAdapterOne.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext,RentGoodsDetailsActivity.class);
                intent.putExtra("RENT_ID",mListOne.get(position).getId());
                startActivity(intent);
            }
        });
        //分享商品数据
        startHtppDtata();
        //出租商品数据
        getRentData();



    }

    @Override
    protected void setListener() {
        tv_share.setOnClickListener(this);
        tv_rent.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes responseListSuc clear the old items before adding the first
                // page again.
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Requests pageIndex as it stands, which already points past the last non-empty
                // page received; for example, after two pages of 10 it asks for page 3.
                startHtppDtata();
            }
        });

        refreshLayout1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets the rent counter so the next reply replaces mListOne.
                pageIndexOne = 1;
                getRentData();
            }
        });
        refreshLayout1.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                getRentData();
            }
        });
    }

    @Override
    protected void onClick(int id) {
        // Switches tabs. The chosen label gets the bt_unclick background and white text, the other
        // gets black_a1 and black_35, and only the chosen grid's refresh layout stays visible. No
        // data is reloaded here.
        switch (id){
            case R.id.tv_share:
                tv_share.setBackgroundResource(R.color.bt_unclick);
                tv_rent.setBackgroundResource(R.color.black_a1);
                tv_share.setTextColor(getResources().getColor(R.color.white));
                tv_rent.setTextColor(getResources().getColor(R.color.black_35));
                refreshLayout.setVisibility(View.VISIBLE);
                refreshLayout1.setVisibility(View.GONE);
                break;
            case R.id.tv_rent:
                tv_rent.setBackgroundResource(R.color.bt_unclick);
                tv_share.setBackgroundResource(R.color.black_a1);
                tv_share.setTextColor(getResources().getColor(R.color.black_35));
                tv_rent.setTextColor(getResources().getColor(R.color.white));
                refreshLayout1.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        // Both grids share this callback, so the request code decides which list, counter and
        // adapter the page belongs to.
        if(PresenterUtil.SHARE_GOODS_LIST_CODE == code) {
            ObjectToInfoUtil<ShareGoods> listobj = new ObjectToInfoUtil();
            List<ShareGoods> list = listobj.getList(baseBean);
            // A reply for page 1 replaces the list, so a refresh does not append duplicates; later
            // pages append.
            if (pageIndex == 1) {
                mList.clear();
            }
            // A null or empty page keeps the counter, so the next load-more asks for the same page
            // again. Example: with 25 items at 10 per page, pages 1 to 3 arrive and pageIndex ends
            // at 4, and every later load-more requests page 4.
            if (list != null && list.size() > 0) {
                pageIndex++;
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
        }else if(PresenterUtil.RENT_GOODS_LIST_CODE == code){
            ObjectToInfoUtil<ShareGoods> listobj = new ObjectToInfoUtil();
            List<ShareGoods> list = listobj.getList(baseBean);
            if (pageIndexOne == 1) {
                mListOne.clear();
            }
            if (list != null && list.size() > 0) {
                pageIndexOne++;
                mListOne.addAll(list);
            }
            mAdapterOne.notifyDataSetChanged();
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
        // The show flag is ignored: every call ends refresh and load-more on both layouts. The
        // null checks cover a call made after the bound views were cleared.
        if(refreshLayout != null) {
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh();
        }
        if(refreshLayout1 != null) {
            refreshLayout1.finishLoadmore();
            refreshLayout1.finishRefresh();
        }
    }

    @Override
    public void startData() {

    }


    /**分享商品
     *
     */
    @Override
    public void startHtppDtata(){
        // Filters are sent empty, so only page and num vary. The reply returns through
        // responseListSuc with SHARE_GOODS_LIST_CODE.
        HttpParams params = new HttpParams();
        params.put("cate_id","");
        params.put("name","");
        params.put("district_id","");
        params.put("order","");
        params.put("page",pageIndex);
        params.put("num",pageNumber);
        mPresenter.queryGetListHttpData(params,new TypeReference<List<ShareGoods>>(){}.getType(), "http://www.shop.example/api/share/shares",PresenterUtil.SHARE_GOODS_LIST_CODE);
    }

    /**出租商品
     *
     */
    private void getRentData(){
        // Same request as startHtppDtata, sent to the rents path with the rent counter. Replies
        // carry RENT_GOODS_LIST_CODE.
        HttpParams params = new HttpParams();
        params.put("cate_id","");
        params.put("name","");
        params.put("district_id","");
        params.put("order","");
        params.put("page",pageIndexOne);
        params.put("num",pageNumber);
        mPresenter.queryGetListHttpData(params,new TypeReference<List<ShareGoods>>(){}.getType(), "http://www.shop.example/api/share/rents",PresenterUtil.RENT_GOODS_LIST_CODE);
    }

}
