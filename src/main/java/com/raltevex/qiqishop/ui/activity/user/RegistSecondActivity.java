/*
 * Collects a registration name, contact and self-introduction on a second registration screen.
 * When the button is pressed the three fields are checked in order and a toast names the first
 * empty one. Once all three are filled, it reads the phone, code and pwd extras from the launching
 * intent and shows a loading dialog.
 */
package com.raltevex.qiqishop.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.utils.DialogUtil;

public class RegistSecondActivity extends BaseFragmentActivity {

    private Context mContext;

    @BindView(R.id.regist_user_name)
    EditText regist_user_name;
    @BindView(R.id.regist_user_contact)
    EditText regist_user_contact;
    @BindView(R.id.regist_user_introduce)
    EditText regist_user_introduce;
    @BindView(R.id.regist_user_regist)
    TextView regist_user_regist;


    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_second_regist;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = RegistSecondActivity.this;
        // tv_pagetitle has no binding in this class, so the field must already be set by the time
        // initData runs.
        tv_pagetitle.setText("个人信息");
    }

    @Override
    protected void setListener() {
        regist_user_regist.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.regist_user_regist:
                //注册
                String userName = regist_user_name.getText().toString();
                String userContact = regist_user_contact.getText().toString();
                String userIntroduce = regist_user_introduce.getText().toString();

                // The values are not trimmed, so a field holding only spaces passes these checks.
                if (TextUtils.isEmpty(userName)) {
                    ToastUtil.TextToast(mContext, "请输入注册名");
                } else if (TextUtils.isEmpty(userContact)) {
                    ToastUtil.TextToast(mContext, "请输入联系方式");
                } else if (TextUtils.isEmpty(userIntroduce)) {
                    ToastUtil.TextToast(mContext, "请输入简介");
                } else {
                    Intent intent = getIntent();
                    intent.getStringExtra("phone");
                    intent.getStringExtra("code");
                    intent.getStringExtra("pwd");

                    DialogUtil.ShowDialogLiading(mContext, true);
                }
                break;
            default:
                break;
        }


    }
}
