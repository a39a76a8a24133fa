/*
 * Shows a paged, pull-to-refresh list of the user's posted rent items and opens
 * RentGoodsDetailsActivity for a tapped row. initData creates the presenter, adapter and
 * RecyclerView. onResume, refresh and load-more call startHtppDtata, which asks the presenter for
 * a list reply. That reply arrives in responseListSuc, which converts the raw beans to
 * PostRentPro, then resets or extends mList according to pageIndex. mPresenter is set only while
 * initData runs, so requests depend on initData having run first.
 */
package com.raltevex.qiqishop.ui.fragment.personal;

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
import com.raltevex.qiqishop.model.entity.home.personal.PostRentPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.base.OnItemClickListener;
import com.raltevex.qiqishop.ui.activity.adapter.personal.MyPostRentListAdapter;
import com.raltevex.qiqishop.ui.activity.home.community.RentGoodsDetailsActivity;
import com.raltevex.qiqishop.utils.ObjectToInfoUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PostRentFragment extends BaseFragment implements IHomeContentContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MyPostRentListAdapter mAdapter;
    private IHomeContentContract.Presenter mPresenter;
    private FragmentActivity mContext;
    /**
     * Rows backing the adapter; the click handler looks items up here by position, so the order
     * must match the display.
     */
    private List<PostRentPro> mList;
    /**
     * Page to request next; it starts at 1 and advances only when a page comes back non-empty.
     */
    private int pageIndex = 1;
    private int pageNumber = 10;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_share, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        mContext = this.getActivity();
        // the presenter registers itself through setPresenter
        new ContentPresenterImp(mContext, this);

        // The list is created before the adapter gets it, so the adapter and the response handler
        // work on the same rows.
        mList = new ArrayList<>();
        mAdapter = new MyPostRentListAdapter();
        mAdapter.setList(mList);
        // One span gives a plain vertical list.
        GridLayoutManager mgr = new GridLayoutManager(mContext, 1);
        recyclerview.setLayoutManager(mgr);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, RentGoodsDetailsActivity.class);
                // The detail screen receives TYPE_CODE 1 together with the item's id under
                // RENT_ID.
                intent.putExtra("TYPE_CODE", 1);
                intent.putExtra("RENT_ID", mList.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void onItemClick(int position) {

            }
        });

    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes the next reply replace the list instead of adding to
                // it.
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load more reuses pageIndex, which already points one past the last non-empty
                // page received.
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
        // Replies for other request codes are ignored; this one is parsed as a list because
        // startHtppDtata used queryGetListHttpData.
        if (PresenterUtil.MY_POST_RENT_CODE == code) {
            ObjectToInfoUtil<PostRentPro> listobj = new ObjectToInfoUtil<>();
            List<PostRentPro> list = listobj.getList(baseBean);
            if (pageIndex == 1) {
                mList.clear();
            }
            // Example: 10 items on page 1 raise pageIndex to 2 and show 10 rows; a following empty
            // reply adds nothing and keeps pageIndex at 2.
            if (list.size() > 0) {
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
    public void showProcess(boolean show) {
        // Ends both the load-more and refresh animations on every call, and skips them when the
        // view field is null.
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
        params.put("page", pageIndex);
        // The page size goes out as text here, while page stays an int.
        params.put("num", pageNumber+"");
        // The TypeReference for List<PostRentPro> carries the element type at runtime so the
        // presenter can build the list.
        mPresenter.queryGetListHttpData(params, new TypeReference<List<PostRentPro>>() {
        }.getType(), "https://www.shop.example/api/user/frent", PresenterUtil.MY_POST_RENT_CODE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts from page 1 and reloads, which refreshes the list after the detail
        // screen closes.
        pageIndex = 1;
        startHtppDtata();
    }
}
