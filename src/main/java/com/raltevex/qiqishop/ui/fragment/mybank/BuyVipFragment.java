/*
 * Lists the VIP levels carried in the "vipRecharegePro" argument. Tapping a level opens a
 * MzsmDialog built from the argument's mz_url, and agreeing there starts RechargeDataActivity with
 * that level's id. Without the argument, no adapter is created and the list is never set up.
 */
package com.raltevex.qiqishop.ui.fragment.mybank;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragment;
import com.raltevex.qiqishop.model.entity.home.bank.LevelPro;
import com.raltevex.qiqishop.model.entity.home.bank.VipRecharegePro;
import com.raltevex.qiqishop.ui.activity.adapter.bank.BuyVipListAdapter;
import com.raltevex.qiqishop.ui.activity.home.personal.RechargeDataActivity;
import com.raltevex.qiqishop.utils.MzsmDialog;

import java.util.ArrayList;
import java.util.List;

public class BuyVipFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private FragmentActivity mContext;
    private BuyVipListAdapter mAdapter;
    private List<LevelPro> mList;

    private VipRecharegePro vipRecharegePro;
    private String mz_url;
    private MzsmDialog mzsmDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_vip, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        mList = new ArrayList<>();

        // getArguments() must be non-null; a missing key leaves vipRecharegePro null.
        vipRecharegePro = (VipRecharegePro) getArguments().getSerializable("vipRecharegePro");

        if (vipRecharegePro != null) {
            // The adapter is created only here, so a non-null mAdapter also means the argument was
            // present.
            mAdapter = new BuyVipListAdapter(vipRecharegePro);
            mz_url = vipRecharegePro.getMzsm_url();
            List<LevelPro> list = vipRecharegePro.getLevels();
            if (list != null && list.size() > 0) {
                mList.clear();
                mList.addAll(list);
            }
        }

        // Without an argument the RecyclerView gets no adapter and no click handler is registered.
        if (mAdapter == null) {
            return;
        }

        mAdapter.setList(mList);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnVipOnclick(new BuyVipListAdapter.OnVipOnclick() {
            @Override
            public void rechargevip(final LevelPro levelPro) {
                // With an empty or null mz_url the tap does nothing, so RechargeDataActivity is
                // reachable only through the dialog's agree button.
                if (!TextUtils.isEmpty(mz_url)) {
                    // A new dialog is made on each tap and kept in mzsmDialog, which the agree
                    // callback dismisses after starting the activity.
                    mzsmDialog = new MzsmDialog(mContext, mz_url);
                    mzsmDialog.setAnimationEnable(true);
                    mzsmDialog.show();

                    mzsmDialog.setAgreeOnclick(new MzsmDialog.AgreeOnclick() {
                        @Override
                        public void agree() {
                            Intent intent = new Intent(mContext, RechargeDataActivity.class);
                            // The level id goes under "VIP_ID" for RechargeDataActivity to read.
                            intent.putExtra("VIP_ID", levelPro.getId());
                            startActivity(intent);

                            mzsmDialog.dismiss();
                        }
                    });
                }
            }
        });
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
