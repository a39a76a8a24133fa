/*
 * Shows a fixed list of rental items that arrives in the arguments inside a SharePro, without any
 * network request. initData copies SharePro.getRecoms2 into mList and binds it to a one-column
 * grid. Tapping a row opens RentGoodsDetailsActivity with that item's id, and tapping the label
 * below the list opens ShareGoodsLineActivity. The presenter callbacks satisfy the view contract
 * and have empty bodies here.
 */
package com.raltevex.qiqishop.ui.fragment.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragment;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.share.RecomOnePro;
import com.raltevex.qiqishop.model.entity.home.share.SharePro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.base.OnItemClickListener;
import com.raltevex.qiqishop.ui.activity.adapter.community.RentGoodsListAdapter;
import com.raltevex.qiqishop.ui.activity.home.community.RentGoodsDetailsActivity;
import com.raltevex.qiqishop.ui.activity.home.community.ShareGoodsLineActivity;

import java.util.ArrayList;
import java.util.List;

public class RentGoodsFragment extends BaseFragment implements IHomeContentContract.View {

    private FragmentActivity mContext;
    private IHomeContentContract.Presenter mPresenter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Rows shown by the adapter; item clicks look up ids in this list by position.
     */
    private List<RecomOnePro> mList;
    private RentGoodsListAdapter mRentGoodsListAdapter;
    @BindView(R.id.tv_share_goods)
    TextView tv_share_goods;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_goods, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        // A presenter is created, though no method here sends a request through mPresenter.
        new ContentPresenterImp(mContext, this);
        mList = new ArrayList<>();
        tv_share_goods.setText("更多租赁商品");
        // Requires arguments holding a SharePro under the key sharePro; its recoms2 list supplies
        // the rows.
        SharePro sharePro= (SharePro) getArguments().getSerializable("sharePro");
        List<RecomOnePro> list = sharePro.getRecoms2();
        // A null or empty list leaves mList empty, so the grid shows no rows.
        if (list != null && list.size() > 0) {
            mList.clear();
            mList.addAll(list);
        }
        mRentGoodsListAdapter = new RentGoodsListAdapter();
        mRentGoodsListAdapter.setList(mList);
        // A grid with a span count of 1 lays the items out as a single column.
        GridLayoutManager mgr = new GridLayoutManager(mContext, 1);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setLayoutManager(mgr);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(mRentGoodsListAdapter);
        mRentGoodsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, RentGoodsDetailsActivity.class);
                // position indexes mList, the list handed to setList, so the two must hold the
                // same rows in the same order.
                intent.putExtra("RENT_ID", mList.get(position).getId());
                startActivity(intent);
            }

            // The position-only callback is not used.
            @Override
            public void onItemClick(int position) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setListener() {
        // Registers this fragment as the label's click listener; the label's id is the only one
        // handled in onClick.
        tv_share_goods.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {

        switch (id) {
            // Any other id falls through the switch with no effect.
            case R.id.tv_share_goods:
                Intent intent = new Intent(mContext, ShareGoodsLineActivity.class);
                startActivity(intent);
                break;
        }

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

    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
    }

    @Override
    public void showProcess(boolean show) {
    }

    @Override
    public void startData() {
    }

    @Override
    public void startHtppDtata() {

    }

}
