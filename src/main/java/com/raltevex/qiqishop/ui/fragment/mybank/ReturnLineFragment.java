/*
 * Shows a paged list of score records fetched with GET requests. onResume and pull-to-refresh
 * reset pageIndex to 1 and request the first page, while load-more requests the current pageIndex.
 * The presenter hands each page to responseObjSuc, which replaces or extends mList and advances
 * pageIndex. pageIndex is read both when a request is sent and when its answer is handled.
 * showProcess stops both refresh animations.
 */
package com.raltevex.qiqishop.ui.fragment.mybank;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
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
import com.raltevex.qiqishop.model.entity.home.bank.ReturnLinePro;
import com.raltevex.qiqishop.model.entity.home.bank.ReturnPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.bank.MyReturnListAdapter;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ReturnLineFragment extends BaseFragment implements IHomeContentContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private FragmentActivity mContext;
    private IHomeContentContract.Presenter mPresenter;
    private MyReturnListAdapter mAdapter;
    private List<ReturnLinePro> mList;

    /**
     * Next page to request, starting at 1; it advances only when a page comes back non-empty.
     */
    private int pageIndex = 1;
    /**
     * Page size, sent as "num" in every request.
     */
    private int pageNumber = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_return_currency, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        // The presenter is not kept here; startHtppDtata relies on setPresenter having assigned
        // mPresenter.
        new ContentPresenterImp(mContext, this);

        mAdapter = new MyReturnListAdapter();
        mList = new ArrayList<>();
        // The adapter holds this same list, so responseObjSuc changes it in place and then calls
        // notifyDataSetChanged.
        mAdapter.setList(mList);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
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
                // Starting over from page 1 makes the answer replace the list instead of appending
                // to it.
                pageIndex = 1;
                startHtppDtata();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more sends the current pageIndex, which already points past the last page
                // received.
                startHtppDtata();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on each resume, so pages loaded earlier are dropped when the
        // fragment comes back.
        getData();
    }

    @Override
    protected void onClick(int viewId) {
    }

    private void startActivity(Class mClass) {
        Intent intent = new Intent(mContext, mClass);
        startActivity(intent);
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
        if (PresenterUtil.RETURN_SCORE_LINE_CODE == code) {
            ReturnPro returnPro = (ReturnPro) baseBean;
            List<ReturnLinePro> list = returnPro.getList();
            // Example: after pages 1 and 2, pageIndex is 3. A refresh sets it to 1, and the answer
            // clears mList, fills it with page 1 and sets pageIndex to 2.
            if (pageIndex == 1) {
                mList.clear();
            }
            // An empty page leaves pageIndex unchanged, so the next load-more asks for the same
            // page again; list must be non-null here.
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
    public void showProcess(boolean statu) {
        // statu is ignored; both animations are stopped whichever one was running, after checking
        // that the layout is bound.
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
        // page is put as an int and num as a string, and type is fixed to "list"; the answer is
        // parsed as ReturnPro and tagged RETURN_SCORE_LINE_CODE.
        HttpParams params = new HttpParams();
        params.put("type", "list");
        params.put("page", pageIndex);
        params.put("num", pageNumber + "");
        mPresenter.queryGetHttpData(params,
                new TypeReference<ReturnPro>() {
                }.getType(),
                "https://www.shop.example/api/bank/score", PresenterUtil.RETURN_SCORE_LINE_CODE);
    }

    /**
     * Public reload from the first page; same request as pull-to-refresh but without the
     * animation.
     */
    public void getData() {
        pageIndex = 1;
        startHtppDtata();
    }
}
