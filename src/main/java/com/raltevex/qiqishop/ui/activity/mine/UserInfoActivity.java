/*
 * Profile details screen with editable name, introduction and contact fields and a vip text view.
 * initData sets the page title and makes tv_right visible with its label. setListener makes this
 * activity the listener for tv_right, and onClick matches that id.
 */
package com.raltevex.qiqishop.ui.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.model.entity.user.UserPro;

public class UserInfoActivity extends BaseFragmentActivity {
    @BindView(R.id.tv_right)
    TextView tv_right;
    UserPro user;
    @BindView(R.id.my_name)
    EditText my_name;
    @BindView(R.id.my_introduce)
    EditText my_introduce;
    @BindView(R.id.my_contact)
    EditText my_contact;
    @BindView(R.id.my_vip)
    TextView my_vip;


    private Context mContext;
    private String uId;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        tv_pagetitle.setText("个人资料");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("编辑");


    }

    @Override
    protected void setListener() {
        tv_right.setOnClickListener(this);
    }

    @Override
    protected void onClick(int v) {
        // v is compared against view ids, and tv_right is the only id with a case.
        switch (v) {
            case R.id.tv_right:

                break;
        }
    }
}
