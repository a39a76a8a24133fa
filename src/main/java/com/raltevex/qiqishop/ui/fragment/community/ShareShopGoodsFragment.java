/*
 * Shows a fragment built from the shop goods layout, binding its views right after inflation and
 * keeping the host activity from initData as the context for launching screens.
 */
package com.raltevex.qiqishop.ui.fragment.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragment;

public class ShareShopGoodsFragment extends BaseFragment {

    private FragmentActivity mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_goods, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        mContext = getActivity();
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * Builds an explicit intent from mContext, so it relies on initData having stored the activity
     * first.
     */
    private void startActivity(Class mClass) {
        Intent intent = new Intent(mContext, mClass);
        startActivity(intent);
    }
}
