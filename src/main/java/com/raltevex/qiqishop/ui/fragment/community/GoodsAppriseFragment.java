/*
 * Shows the paged list of reviews for a product inside a header view pager. initData reads the
 * product id and review type from the arguments, binds an adapter to mList and asks for page 1.
 * Pull-to-refresh restarts at page 1, and load-more asks for the next page. Replies come back
 * through responseListSuc, which clears the rows on a page-1 reply, appends any results and
 * advances pageIndex. showProcess ends both the refresh and the load-more indicators.
 */
package com.raltevex.qiqishop.ui.fragment.community;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.HeaderViewPagerFragment;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.goods.AppriseItem;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.shop.GoodsAppriseListAdapter;
import com.raltevex.qiqishop.utils.ObjectToInfoUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsAppriseFragment extends HeaderViewPagerFragment implements IHomeContentContract.View {
    private FragmentActivity mContext;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private IHomeContentContract.Presenter mPresenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * Next page to request, counted from 1; it moves forward only in responseListSuc when a page
     * brings items, and refresh puts it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Page size, sent as limit with every request.
     */
    private int pageNumber = 10;
    private GoodsAppriseListAdapter mAdapter;
    private List<AppriseItem> mList;
    private String goods_id;
    private int type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_apprise, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        // The new presenter is not kept here; mPresenter is assigned only in setPresenter, and
        // startHtppDtata at the end of this method calls through it.
        new ContentPresenterImp(mContext, this);
        // Needs an arguments Bundle; a missing id leaves goods_id null, which startHtppDtata
        // treats like empty, and a missing type reads as 0.
        goods_id = getArguments().getString("id");
        type = getArguments().getInt("type");
        mAdapter = new GoodsAppriseListAdapter(mContext);
        mList = new ArrayList<>();
        // responseListSuc changes mList in place and then calls notifyDataSetChanged rather than
        // handing the adapter a new list.
        mAdapter.setList(mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        // Stops the list from dispatching nested scroll events to its parents.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);
        startHtppDtata();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from the first page, and responseListSuc then clears the old
                // rows because pageIndex is 1.
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more reuses the current pageIndex, which already points one past the last
                // page that returned items.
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
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        // Replies with any other request code are ignored.
        if (PresenterUtil.GOODS_APPRISE_CODE == code) {
            ObjectToInfoUtil<AppriseItem> listobj = new ObjectToInfoUtil<>();
            List<AppriseItem> list = listobj.getList(baseBean);
            // Clearing is decided by pageIndex before it is advanced, so only a page-1 reply
            // replaces the list.
            if (pageIndex == 1) {
                mList.clear();
            }
            // Example: page 1 returns 10 items, pageIndex becomes 2 and the next load-more asks
            // for page 2; a null or empty page leaves pageIndex unchanged, so a later load-more
            // asks for that same page again.
            if (list != null && list.size() > 0) {
                pageIndex++;
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
            // With nothing to show, the empty-state text takes the place of the refresh layout;
            // nothing in this class makes the layout visible again.
            if (mList.size() == 0) {
                tv_content.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }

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
        // Ends both the refresh and the load-more animations whatever the show flag is; the null
        // check covers a call when the views are not bound.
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
        params.put("page", pageIndex);
        params.put("limit", pageNumber);
        params.put("type", type);
        // proid is sent only when a product id was given; page, limit and type are always sent.
        if (!TextUtils.isEmpty(goods_id)) {
            params.put("proid", goods_id);
        }
        // The AppriseItem list type and PresenterUtil.GOODS_APPRISE_CODE tie this request to the
        // branch in responseListSuc.
        mPresenter.queryGetListHttpData(params, new TypeReference<List<AppriseItem>>() {
        }.getType(), "http://www.shop.example/api/shop/productreviews", PresenterUtil.GOODS_APPRISE_CODE);
    }

    @Override
    public View getScrollableView() {
        // Hands the review list to the base class as its scrollable view.
        return recyclerview;
    }
}
