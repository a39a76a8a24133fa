/*
 * Shows a single-column list of stores for the category id passed in the intent, fetched through
 * the content presenter. initData reads the intent extras, points the adapter at the shared mList
 * and sends the first request; pull-to-refresh sends the same request again. The presenter answers
 * through responseListSuc, which replaces the contents of mList and redraws the list, and through
 * showProcess, which ends both the refresh and load-more animations. Tapping a row opens the shop
 * details screen with that store's id.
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
import com.raltevex.qiqishop.model.entity.LocationData;
import com.raltevex.qiqishop.model.entity.home.community.StorePro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.base.OnItemClickListener;
import com.raltevex.qiqishop.ui.activity.adapter.community.StoreListAdapter;
import com.raltevex.qiqishop.utils.ObjectToInfoUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.raltevex.qiqishop.utils.UserDataUtil;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 联盟商店
 */
public class CommunityShopActivity extends BaseFragmentActivity implements IHomeContentContract.View{

    /**
     * Intent extra keys: callers put the category id and page title under these, and initData
     * reads them back.
     */
    public static final String INTENT_REQUEST_CODE_TYPE_ID = "INTENT_REQUEST_CODE_TYPE_ID";//分类ID
    public static final String INTENT_REQUEST_CODT_TITLE = "INTENT_REQUEST_CODT_TITLE";//标题

    private Context mContext;
    /**
     * Both come from the intent and may be null; a null title falls back to the default heading,
     * and mShopType is passed unchanged as cate_id.
     */
    private String mShopType,mTitle;
    private double mLng, mLat;
    /**
     * Sent as page and limit with every request, so each call asks for page 1 with 10 items.
     */
    private int indexPage = 1;
    private int pageNum = 10;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private StoreListAdapter mAdapter;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<StorePro> mList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Assigned only in setPresenter; startHtppDtata dereferences it, so it must be set before the
     * first request.
     */
    private IHomeContentContract.Presenter mPresenter;
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_community_shop;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        mShopType = getIntent().getStringExtra(INTENT_REQUEST_CODE_TYPE_ID);
        mTitle = getIntent().getStringExtra(INTENT_REQUEST_CODT_TITLE);
        // The instance is not kept here; mPresenter is filled only when setPresenter is called
        // with a presenter.
        new ContentPresenterImp(mContext,this);
        tv_pagetitle.setText(mTitle == null ? "联盟商店查询" : mTitle);
        tv_pagetitle.setVisibility(View.VISIBLE);
        mList = new ArrayList<>();
        mAdapter =new StoreListAdapter();
        mAdapter.setList(mList);
        // One span makes the grid a single vertical column.
        GridLayoutManager mgr = new GridLayoutManager(mContext, 1);
        recyclerview.setLayoutManager(mgr);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                // position indexes mList directly, which matches the rows because the adapter was
                // given this same list.
                intent.putExtra("SHOP_ID",mList.get(position).getId());
                startActivity(intent);
            }
            @Override
            public void onItemClick(int position) {
            }
        });

        // Runs last, after the title, list and adapter are ready to receive a response.
        startHtppDtata();
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh repeats the same query; the reply replaces the rows rather than adding
                // to them.
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load more only closes its indicator; no further page is requested.
                refreshLayout.finishLoadmore();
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
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        // Replies tagged with other request codes are ignored here.
        if(PresenterUtil.GET_CSHOP_CODE == code){
            ObjectToInfoUtil<StorePro> listobj = new ObjectToInfoUtil<>();
            List<StorePro> list = listobj.getList(baseBean);
            // Cleared before the null check, so a null or empty reply empties the list instead of
            // keeping the old rows.
            mList.clear();
            if (list != null && list.size() > 0) {
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {

    }

    @Override
    public void showErrorInfo(int code,String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // Whenever progress is reported, both indicators are ended, whichever one started the
        // request.
        if(refreshLayout != null){
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh();
        }

    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        LocationData locationData = UserDataUtil.getLocationData(mContext);
        HttpParams params = new HttpParams();
        params.put("cate_id",mShopType);
        // lng and lat are sent only when a stored location exists; otherwise only the category and
        // paging go out.
        if(locationData != null){
            params.put("lng",locationData.getLongitude());
            params.put("lat",locationData.getLatitude());
        }
        params.put("page",indexPage);
        params.put("limit",pageNum);
        // The anonymous TypeReference keeps List<StorePro> as its type, so the reply can be parsed
        // into StorePro elements; GET_CSHOP_CODE comes back as the code in responseListSuc to
        // route the result.
        mPresenter.queryGetListHttpData(params,new TypeReference<List<StorePro>>() {
        }.getType(), "http://www.shop.example/api/share/getcshop", PresenterUtil.GET_CSHOP_CODE);
    }
}
