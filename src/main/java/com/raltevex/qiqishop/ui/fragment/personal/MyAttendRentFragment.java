/*
 * Lists the rent records the user has joined, one page at a time from the server, with
 * pull-to-refresh, load-more and tap-to-open details. initData builds a ContentPresenterImp for
 * this view, sets up the adapter over mList and routes item taps to
 * AttendRentOrderDetailsActivity. onResume and refresh start again from page 1, and load-more asks
 * for pageIndex. The typed rows arrive through responseListSuc, which clears mList on page 1 and
 * otherwise appends. showProcess ends both indicators.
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
import com.raltevex.qiqishop.model.entity.home.share.AttendSharePro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.base.OnItemClickListener;
import com.raltevex.qiqishop.ui.activity.adapter.personal.MyAttendRentListAdapter;
import com.raltevex.qiqishop.ui.activity.home.personal.AttendRentOrderDetailsActivity;
import com.raltevex.qiqishop.utils.ObjectToInfoUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 参与合租记录
 */
public class MyAttendRentFragment extends BaseFragment implements IHomeContentContract.View{

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private FragmentActivity mContext ;
    private MyAttendRentListAdapter mAdapter;
    /**
     * The adapter shares this instance, so a tap position is also an index into it, and in-place
     * updates followed by notifyDataSetChanged redraw the rows.
     */
    private List<AttendSharePro> mList;
    private IHomeContentContract.Presenter mPresenter;
    /**
     * The next page to fetch, starting at 1. It goes up only when a non-empty page comes back, so
     * an empty page is asked for again on the next load-more.
     */
    private int pageIndex = 1;
    private int pageNumber = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_share, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        // The instance is discarded here. mPresenter, which startHtppDtata uses, is assigned only
        // through setPresenter.
        new ContentPresenterImp(mContext,this);
        mList = new ArrayList<>();
        mAdapter = new MyAttendRentListAdapter();
        mAdapter.setList(mList);
        // A span count of 1 makes the grid behave as a single-column vertical list.
        GridLayoutManager mgr = new GridLayoutManager(mContext, 1);
        recyclerview.setLayoutManager(mgr);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);
        //列表点击
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext,AttendRentOrderDetailsActivity.class);
                // The order id is sent as a string extra under "ORDER_ID". It relies on position
                // still matching mList, which holds as long as the adapter and fragment share the
                // list.
                intent.putExtra("ORDER_ID",""+mList.get(position).getId());//订单ID
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes responseListSuc drop the current rows before adding the new ones.
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Fetches the page after the last non-empty one, because pageIndex was already
                // advanced when it arrived.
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
        // Only replies tagged ATTEND_RENT_CODE are handled here.
        if (PresenterUtil.ATTEND_RENT_CODE == code){
            // Turns the generic BaseBean list into typed AttendSharePro items.
            ObjectToInfoUtil<AttendSharePro> listobj = new ObjectToInfoUtil<>();
            List<AttendSharePro> list = listobj.getList(baseBean);
            // Example: if three pages are showing and the user pulls to refresh, pageIndex is 1,
            // so all 30 rows are removed and only the new first page is shown.
            if (pageIndex == 1){
                mList.clear();
            }
            // Example: if page 2 returns 10 items, they are appended and pageIndex becomes 3. If
            // it returns 0, nothing changes except a redraw.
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
    public void showProcess(boolean show) {
        // Both indicators stop regardless of show. The guard skips this when there is no bound
        // layout.
        if (refreshLayout != null){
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
        // Sends page and page size. The reply is typed as List<AttendSharePro> and tagged
        // ATTEND_RENT_CODE for responseListSuc.
        params.put("page",pageIndex);
        params.put("num",pageNumber);
        mPresenter.queryGetListHttpData(params,new TypeReference<List<AttendSharePro>>(){}.getType(),
                "http://www.shop.example/api/user/rent",PresenterUtil.ATTEND_RENT_CODE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also performs the first load, because initData does not request anything itself.
        pageIndex = 1;
        startHtppDtata();
    }
}
