/*
 * Shows the recommendation records carried in the fragment's "recommendPro" argument as a vertical
 * list. It makes no network request, and nothing refreshes the list after initData.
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

import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragment;
import com.raltevex.qiqishop.model.entity.home.bank.RecommendListPro;
import com.raltevex.qiqishop.model.entity.home.bank.RecommendPro;
import com.raltevex.qiqishop.ui.activity.adapter.bank.RecommendRecordListAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecommendRecordFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private FragmentActivity mContext;
    private RecommendRecordListAdapter mAdapter;
    private List<RecommendListPro> mList;
    private RecommendPro recommendPro;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend_record, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        mAdapter = new RecommendRecordListAdapter();
        mList = new ArrayList<>();

        // getArguments() must be non-null. A missing "recommendPro" entry, or a null or empty
        // getList(), leaves the list empty, but the RecyclerView is still set up with the adapter.
        recommendPro = (RecommendPro) getArguments().getSerializable("recommendPro");

        if (recommendPro != null) {
            List<RecommendListPro> list = recommendPro.getList();
            if (list != null && list.size() > 0) {
                mList.clear();
                mList.addAll(list);
            }
        }

        // The adapter gets mList only after it is filled, so no notify call is needed before
        // setAdapter.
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

    }


    @Override
    protected void onClick(int viewId) {
    }

    /**
     * Starts the given activity class with an explicit intent built from mContext.
     */
    private void startActivity(Class mClass) {
        Intent intent = new Intent(mContext, mClass);
        startActivity(intent);
    }

}
