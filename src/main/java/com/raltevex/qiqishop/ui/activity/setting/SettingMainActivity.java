/*
 * Settings menu that opens the password-reset and help screens, and handles logout. setListener
 * registers this activity for the two rows, the logout button and the back image. onClick routes
 * each id to a new activity, a finish, or the logout steps.
 */
package com.raltevex.qiqishop.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.model.entity.event.StateType;

import org.greenrobot.eventbus.EventBus;

public class SettingMainActivity extends BaseFragmentActivity {
    @BindView(R.id.iv_setting_back)
    ImageView iv_setting_back;
    @BindView(R.id.rl_setting_fix_password)
    RelativeLayout rl_setting_fix_password;
    @BindView(R.id.tv_setting_fix_password)
    TextView tv_setting_fix_password;
    @BindView(R.id.iv_setting_fix_password)
    ImageView iv_setting_fix_password;
    @BindView(R.id.rl_setting_help)
    RelativeLayout rl_setting_help;
    @BindView(R.id.tv_setting_help)
    TextView tv_setting_help;
    @BindView(R.id.iv_setting_help)
    ImageView iv_setting_help;
    @BindView(R.id.bt_exit_login)
    Button bt_exit_login;
    /**
     * Assigned to this activity in initData and not read elsewhere in this class.
     */
    Context mContext;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext=this;
    }

    @Override
    protected void setListener() {
       rl_setting_fix_password.setOnClickListener(this);
        rl_setting_help.setOnClickListener(this);
        bt_exit_login.setOnClickListener(this);
        iv_setting_back.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.iv_setting_back:
                finish();
                break;
            case R.id.rl_setting_fix_password:
                // Each tap pushes a new instance on top of this screen, so pressing back in
                // FixPassWordActivity returns here.
                startActivity(new Intent(this,FixPassWordActivity.class));
                break;
            case R.id.rl_setting_help:
                startActivity(new Intent(this,HelpCenterActivity.class));
                break;
            case R.id.bt_exit_login:
                // Logout first posts a StateType carrying 2 on the default EventBus for any
                // subscribers. It then removes the stored LOGIN_USER_DATA entry from the inherited
                // file cache and closes this screen.
                EventBus.getDefault().post(new StateType<>(2));
                mFileCache.remove("LOGIN_USER_DATA");
                finish();
                break;
        }
    }
}
