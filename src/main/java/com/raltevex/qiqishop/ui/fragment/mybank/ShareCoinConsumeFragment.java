/*
 * Displays the consumption logs of a ShareCoinPro that is passed in through the fragment
 * arguments; no network request is made. initData copies those logs into mList, gives mList to the
 * adapter and attaches the adapter to a vertical RecyclerView. No code shown here changes the list
 * after initData, so the rows stay as they were first set.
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
import com.raltevex.qiqishop.model.entity.home.bank.ConsumePro;
import com.raltevex.qiqishop.model.entity.home.bank.ShareCoinPro;
import com.raltevex.qiqishop.ui.activity.adapter.bank.ShareCoinConsumeListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费余额
 */
public class ShareCoinConsumeFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private FragmentActivity mContext;
    private ShareCoinConsumeListAdapter mAdapter;
    /**
     * The adapter is handed this list, which is filled once from the argument logs.
     */
    private List<ConsumePro> mList;
    private ShareCoinPro shareCoinPro;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_coin_consume, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        mAdapter = new ShareCoinConsumeListAdapter();
        mList = new ArrayList<>();
        // getArguments() is dereferenced without a check, so the fragment has to be created with
        // an arguments Bundle. If the "shareCoinPro" entry is missing, the cast gives null and the
        // list stays empty.
        shareCoinPro = (ShareCoinPro) getArguments().getSerializable("shareCoinPro");
        if (shareCoinPro != null) {
            // When shareCoinPro is present, getLogs() goes straight into addAll, so it must return
            // a non-null list.
            List<ConsumePro> list = shareCoinPro.getLogs();
            mList.clear();
            mList.addAll(list);
        }

        // The list is filled before it is handed over, so the adapter has every row when the
        // RecyclerView first lays out.
        mAdapter.setList(mList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The size is declared fixed: changes to the adapter's content are not expected to resize
        // the RecyclerView itself.
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * 界面点击跳转
     *
     * @param mClass
     */
    private void startActivity(Class mClass) {
        Intent intent = new Intent(mContext, mClass);
        startActivity(intent);
    }
}
