/*
 * Help screen whose only behavior is closing itself when the back image is tapped; its content
 * comes entirely from the activity_help_center layout.
 */
package com.raltevex.qiqishop.ui.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;

public class HelpCenterActivity extends BaseFragmentActivity {
    @BindView(R.id.iv_help_back)
    ImageView iv_help_back;
    Context mContext;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext=this;
    }

    @Override
    protected void setListener() {
        iv_help_back.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        // Only the back id is handled; clicks on any other id do nothing.
        switch (id){
            case R.id.iv_help_back:
                finish();
                break;
        }
    }
}
