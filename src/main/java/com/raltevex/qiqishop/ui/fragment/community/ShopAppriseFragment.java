/*
 * Lists the reviews of one shop in a vertical list with pull-to-refresh and load-more paging.
 * initData reads the shop id, attaches the adapter over mList and sends the first request. The
 * refresh and load-more listeners call startHtppDtata again, and the reply returns through
 * responseObjSuc under GOODS_APPRISE_CODE. pageIndex is shared by all these paths: it names the
 * next page to ask for and moves on only when a page brings items.
 */
package com.raltevex.qiqishop.ui.fragment.community;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragment;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.community.StoreApprisePro;
import com.raltevex.qiqishop.model.entity.home.goods.AppriseItem;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.shop.GoodsAppriseListAdapter;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShopAppriseFragment extends BaseFragment implements IHomeContentContract.View {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_content)
    TextView tv_content;

    private FragmentActivity mContext;
    private IHomeContentContract.Presenter mPresenter;
    private GoodsAppriseListAdapter mAdapter;
    private List<AppriseItem> mList;
    /**
     * Next page to request: 1 at start and after a refresh, plus one for each non-empty reply.
     * pageNumber is sent as the page size.
     */
    private int pageIndex = 1;
    private int pageNumber = 10;
    private String shop_id;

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
        // mPresenter is set only through setPresenter, and startHtppDtata at the end of this
        // method uses it, so it must be assigned by then.
        new ContentPresenterImp(mContext, this);
        // Reads the shop id under the key "id"; a fragment created without arguments throws here.
        shop_id = getArguments().getString("id");
        mAdapter = new GoodsAppriseListAdapter(mContext);
        mList = new ArrayList<>();
        mAdapter.setList(mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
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
                // Goes back to page 1 so that responseObjSuc clears the old rows before adding the
                // fresh ones.
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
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

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (PresenterUtil.GOODS_APPRISE_CODE == code) {
            StoreApprisePro storeApprisePro = (StoreApprisePro) baseBean;
            List<AppriseItem> list = storeApprisePro.getReviews();
            // Example: after a refresh, a reply of 10 reviews clears mList, fills it to 10 and
            // sets pageIndex to 2, so the next load-more asks for page 2.
            if (pageIndex == 1) mList.clear();
            // A null or empty page leaves pageIndex unchanged, so the next load-more repeats the
            // same page.
            if (list != null && list.size() > 0) {
                ++pageIndex;
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
            // When no review is held after the update, the tv_content text takes the place of the
            // list.
            if (mList.size() == 0) {
                tv_content.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // The show flag is not read: each call ends both the refresh and the load-more animation,
        // and the null check skips this while refreshLayout is unbound.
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
        // Sends page, limit and the shop id through queryGetHttpData with StoreApprisePro as the
        // response type; the result code makes the reply land in responseObjSuc.
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("limit", pageNumber);
        params.put("id", shop_id);
        mPresenter.queryGetHttpData(params, new TypeReference<StoreApprisePro>() {
        }.getType(), "http://www.shop.example/api/share/storereviews", PresenterUtil.GOODS_APPRISE_CODE);
    }


}
