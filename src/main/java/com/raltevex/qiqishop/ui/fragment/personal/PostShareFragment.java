/*
 * Shows a paged, pull-to-refresh list of the user's posted share items, and a tap opens
 * ShareGoodsDetailsActivity with the item's id. initData builds the presenter, adapter and
 * RecyclerView. onResume, refresh and load-more each send a page request through startHtppDtata,
 * and the PostShare reply is handled in responseObjSuc. pageIndex ties these together: it is reset
 * to 1 to replace the list and advanced after each non-empty page to append. Requests need
 * mPresenter, which is only assigned in initData.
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
import com.raltevex.qiqishop.model.entity.home.personal.PostShare;
import com.raltevex.qiqishop.model.entity.home.personal.PostSharePro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.base.OnItemClickListener;
import com.raltevex.qiqishop.ui.activity.adapter.personal.MyPostShareListAdapter;
import com.raltevex.qiqishop.ui.activity.home.community.ShareGoodsDetailsActivity;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PostShareFragment extends BaseFragment implements IHomeContentContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MyPostShareListAdapter mAdapter;
    private IHomeContentContract.Presenter mPresenter;
    private FragmentActivity mContext;
    /**
     * Items displayed by the adapter; the click handler indexes this list directly with the
     * adapter position.
     */
    private List<PostSharePro> mList;
    /**
     * Next page number to send; 1 means the coming reply replaces the list.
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

        mList = new ArrayList<>();
        // The adapter is handed mList, which the response handler clears and fills before
        // notifying it.
        mAdapter = new MyPostShareListAdapter();
        mAdapter.setList(mList);
        // A single span makes the grid behave as a one-column list.
        GridLayoutManager mgr = new GridLayoutManager(mContext, 1);
        recyclerview.setLayoutManager(mgr);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, ShareGoodsDetailsActivity.class);
                // TYPE_CODE 1 and SHARE_ID are the two extras the detail screen is opened with.
                intent.putExtra("TYPE_CODE", 1);
                intent.putExtra("SHARE_ID", mList.get(position).getId());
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
                // Resetting to page 1 makes the reply clear the old rows first.
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // No reset here, so the request uses the page after the last non-empty one
                // received.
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
        // Only MY_POST_SHARE_CODE replies are used; the reply is cast to PostShare, the type
        // requested in startHtppDtata, and its data holds the rows.
        if (PresenterUtil.MY_POST_SHARE_CODE == code) {
            PostShare postShare = (PostShare) baseBean;
            List<PostSharePro> list = postShare.getData();
            if (pageIndex == 1) {
                mList.clear();
            }
            // Example: page 1 with 10 rows gives 10 rows on screen and pageIndex 2; an empty page
            // 2 changes nothing, so the next load more requests page 2 again.
            if (list.size() > 0) {
                pageIndex++;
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
        // Closes load-more and refresh indicators regardless of show; a null field means the view
        // is not bound and nothing is done.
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
        params.put("num", pageNumber);
        // The TypeReference subclass preserves PostShare as the target type, and the code routes
        // the reply to responseObjSuc.
        mPresenter.queryGetHttpData(params, new TypeReference<PostShare>() {
        }.getType(), "https://www.shop.example/api/user/fshare", PresenterUtil.MY_POST_SHARE_CODE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming always reloads from page 1, replacing whatever was listed before.
        pageIndex = 1;
        startHtppDtata();
    }
}
