/*
 * Shows a profile screen with a settings image, name and number text, and three text entries.
 * initView names the layout, and initData sets and shows the page title. setListener makes this
 * activity the click listener for the three entries, and onClick dispatches on the clicked view's
 * id to open another screen for two of them.
 */
package com.raltevex.qiqishop.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.ui.activity.user.ForgetPosswordActivity;
import com.raltevex.qiqishop.ui.activity.user.RegistActivity;

public class MineActivity extends BaseFragmentActivity {

    @BindView(R.id.mine_setting)
    ImageView mine_setting;
    @BindView(R.id.mine_name)
    TextView mine_name;
    @BindView(R.id.mine_number)
    TextView mine_number;
    @BindView(R.id.mine_file)
    TextView mine_file;
    @BindView(R.id.mine_share)
    TextView mine_share;
    @BindView(R.id.mine_introduce)
    TextView mine_introduce;


    private Context mContext;


    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // tv_pagetitle is not declared in this class, so it is inherited and has to be bound
        // before initData runs.
        tv_pagetitle.setText("登陆");
        tv_pagetitle.setVisibility(View.VISIBLE);

    }

    @Override
    protected void setListener() {
        mine_file.setOnClickListener(this);
        mine_share.setOnClickListener(this);
        mine_introduce.setOnClickListener(this);
    }

    @Override
    protected void onClick(int v) {
        // v is compared against view ids, so only clicks on mine_share and mine_introduce start
        // another activity.
        switch (v){
            case R.id.mine_share:
                startActivity(new Intent(this, RegistActivity.class));
                break;
            case R.id.mine_introduce:
                startActivity(new Intent(this, ForgetPosswordActivity.class));
                break;
        }
    }
}
