/*
 * Shows a one-column list of share entries that it reads from a SharePro passed in through the
 * fragment arguments; it makes no network request of its own. initData copies the entries into
 * mList, and the adapter is handed that same list, so an adapter position is also an index into
 * mList. Tapping an item opens the details screen for that entry's id. Tapping the tv_share_goods
 * button opens the full share list screen. The presenter contract methods are empty here because
 * all the data arrives with the arguments.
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
import com.raltevex.qiqishop.ui.activity.adapter.community.ShareGoodsListAdapter;
import com.raltevex.qiqishop.ui.activity.home.community.ShareGoodsDetailsActivity;
import com.raltevex.qiqishop.ui.activity.home.community.ShareGoodsLineActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 晒单
 */
public class ShareGoodsFragment extends BaseFragment implements IHomeContentContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_share_goods)
    TextView tv_share_goods;
    private ShareGoodsListAdapter mShareGoodsListAdapter;
    /**
     * Set from getActivity() in initData and then used as the Context for the intents and the
     * layout manager.
     */
    private FragmentActivity mContext;
    /**
     * Filled only through setPresenter; nothing in this fragment calls the presenter.
     */
    private IHomeContentContract.Presenter mPresenter;
    private List<RecomOnePro> mList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_goods, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        // The presenter is built with this view but not stored here, so mPresenter depends on
        // setPresenter being called.
        new ContentPresenterImp(mContext, this);
        mList=new ArrayList<>();
        // Expects arguments holding a SharePro under the key "sharePro"; if the arguments or that
        // value are absent, the next line fails.
        SharePro sharePro= ((SharePro) getArguments().getSerializable("sharePro"));
        List<RecomOnePro> list=sharePro.getRecoms1();
        // A null or empty recoms1 list leaves mList empty, and the adapter then shows no rows.
        if (list!=null && list.size()>0){
            mList.clear();
            mList.addAll(list);
        }
        mShareGoodsListAdapter=new ShareGoodsListAdapter();
        mShareGoodsListAdapter.setList(mList);
        // A grid with a span of 1 lays the items out as a single vertical column.
        GridLayoutManager mgr = new GridLayoutManager(mContext, 1);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setLayoutManager(mgr);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(mShareGoodsListAdapter);

        mShareGoodsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(mContext, ShareGoodsDetailsActivity.class);
                // Safe to index mList because it is the same list the adapter displays.
                intent.putExtra("SHARE_ID",mList.get(position).getId());
                startActivity(intent);
            }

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
        // Only this button gets a click handler, and its id is handled in onClick(int).
        tv_share_goods.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.tv_share_goods:
                Intent intent=new Intent(mContext, ShareGoodsLineActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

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
    public void showProcess(boolean boo) {

    }
}
