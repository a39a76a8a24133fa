/*
 * Shows one shop's share goods in a two-column grid with pull-to-refresh and load-more paging, and
 * opens a detail screen when an item is tapped. initData reads the shop id, sets up the grid over
 * mList and sends the first request. The refresh and load-more listeners call startHtppDtata
 * again, and replies come back through responseObjSuc under SHARE_GOODS_LIST_CODE. pageIndex,
 * shared by these paths, is the next page to ask for.
 */
package com.raltevex.qiqishop.ui.fragment.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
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
import com.raltevex.qiqishop.model.entity.home.community.ShareGoods;
import com.raltevex.qiqishop.model.entity.home.community.ShopGoodsList;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.base.OnItemClickListener;
import com.raltevex.qiqishop.ui.activity.adapter.community.ShareListAdapter;
import com.raltevex.qiqishop.ui.activity.home.community.ShareGoodsDetailsActivity;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsLineFragment extends BaseFragment implements IHomeContentContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private FragmentActivity mContext;
    private IHomeContentContract.Presenter mPresenter;
    private ShareListAdapter mAdapter;
    /**
     * Next page to request: 1 at start and after a refresh, plus one for each non-empty reply;
     * pageNumber goes out as num, the page size.
     */
    private int pageIndex = 1;
    private int pageNumber = 10;
    private String shop_id;
    private List<ShareGoods> mList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_goods_line, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        // mPresenter is set only through setPresenter, and startHtppDtata at the end of this
        // method uses it, so it must be assigned by then.
        new ContentPresenterImp(mContext, this);
        mList = new ArrayList<>();
        // Reads the shop id under the key "shop_id"; a fragment created without arguments throws
        // here.
        shop_id = getArguments().getString("shop_id");
        mAdapter = new ShareListAdapter();
        mAdapter.setList(mList);
        // Lays the goods out two per row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);
        // Only the callback that receives the view acts; the position-only one does nothing.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, ShareGoodsDetailsActivity.class);
                // position indexes mList directly, so it has to match the adapter's row order; the
                // id goes out as SHARE_ID together with ORDER_TYPE 1.
                intent.putExtra("SHARE_ID", mList.get(position).getId());
                intent.putExtra("ORDER_TYPE", 1);
                startActivity(intent);
            }
        });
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
        if (PresenterUtil.SHARE_GOODS_LIST_CODE == code) {
            ShopGoodsList shopGoodsList = (ShopGoodsList) baseBean;
            List<ShareGoods> list = shopGoodsList.getShare();
            // Example: after a refresh, a reply of 10 goods clears mList, fills it to 10 and sets
            // pageIndex to 2, so the next load-more asks for page 2.
            if (pageIndex == 1) mList.clear();
            // A null or empty page leaves pageIndex unchanged, so the next load-more repeats the
            // same page.
            if (list != null && list.size() > 0) {
                ++pageIndex;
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
        // The show flag is not read: each call ends both animations, and the null check skips this
        // while refreshLayout is unbound.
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
        HttpParams params = new HttpParams();
        params.put("id", shop_id);
        params.put("page", pageIndex);
        params.put("num", pageNumber);
        // The type "share" selects this list; the rent fragment sends "rent" to the same endpoint
        // with the same result code, and this class reads only getShare from the reply.
        params.put("type", "share");
        mPresenter.queryGetHttpData(params, new TypeReference<ShopGoodsList>() {
        }.getType(), "http://www.shop.example/api/share/storepros", PresenterUtil.SHARE_GOODS_LIST_CODE);
    }

}
