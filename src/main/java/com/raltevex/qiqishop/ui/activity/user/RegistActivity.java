/*
 * Runs the account registration screen: it loads a logo, requests an SMS verification code for the
 * entered phone number and submits the registration form. Each request goes through the content
 * presenter with a type tag from PresenterUtil, and responseObjSuc uses that tag to choose the
 * handling: start the resend countdown, cache the new user and close, or show the logo. A loading
 * dialog is shown before the code and registration requests and closed in showProcess. The screen
 * also closes when an EventBus StateType message with type 4 arrives. Input boxes get a coloured
 * border while focused.
 */
package com.raltevex.qiqishop.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.event.StateType;
import com.raltevex.qiqishop.model.entity.home.SystemPro;
import com.raltevex.qiqishop.model.entity.user.UserPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.utils.DialogUtil;
import com.raltevex.qiqishop.utils.ImageUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegistActivity extends BaseFragmentActivity implements View.OnFocusChangeListener, IHomeContentContract.View {
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.ll_password)
    LinearLayout ll_password;
    @BindView(R.id.ll_again_password)
    LinearLayout ll_again_password;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_again_password)
    EditText et_again_password;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    private Context mContext;
    private IHomeContentContract.Presenter mPresenter;
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.img_logo)
    ImageView img_logo;
    /**
     * Intent extra key; its value is read into uid in initData and sent as "upid" with the
     * registration.
     */
    public static final String CODE_URL = "CODE_URL";
    /**
     * Null or empty when the launching intent has no CODE_URL extra; in that case no "upid"
     * parameter is sent.
     */
    private String uid;
    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_regist;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = RegistActivity.this;
        // The presenter is not kept here: mPresenter is only assigned in setPresenter, and
        // startHtppDtata below calls mPresenter, so it must already be set by the time that call
        // runs.
        new ContentPresenterImp(mContext, this);
        // Pairs with the unregister in onDestroy, so helloEventBus only receives events while the
        // screen exists.
        EventBus.getDefault().register(this);
        tv_pagetitle.setText("账号注册");
        ib_back.setVisibility(View.GONE);
        uid = this.getIntent().getStringExtra(CODE_URL);
        // Fetches the logo image URL as soon as the screen opens; the reply comes back tagged
        // LOG_IMG_CODE.
        startHtppDtata();
    }

    @Override
    protected void setListener() {
        et_name.setOnFocusChangeListener(this);
        et_again_password.setOnFocusChangeListener(this);
        et_code.setOnFocusChangeListener(this);
        et_password.setOnFocusChangeListener(this);
        et_phone.setOnFocusChangeListener(this);
        tv_code.setOnClickListener(this);
        register.setOnClickListener(this);
        tv_login.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep ticking for a screen that is gone; cancel is
        // harmless if the timer never started.
        timer.cancel();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Resend countdown, 60 seconds in 1-second ticks. It is started only after a code request
     * succeeds, and it keeps the code button disabled until onFinish enables it again.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long leftTime) {
            if (tv_code != null) {
                tv_code.setEnabled(false);
                // Integer division truncates, so a tick with 59400 ms left shows "59s".
                tv_code.setText(leftTime / 1000 + "s");
            }
        }
        @Override
        public void onFinish() {
            if (tv_code != null) {
                tv_code.setEnabled(true);
                tv_code.setText("获取验证码");
            }

        }
    };

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {
        // Type 4 closes this screen. ThreadMode.POSTING runs the handler on the thread that posted
        // the event.
        if (message.getMsgType() == 4) {
            finish();
        }
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_code:
                // The number is trimmed, so a field holding only spaces counts as empty and no
                // request is sent.
                String phone = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.TextToast(mContext, "请输入手机号");
                } else {
                    getCode(phone);
                }
                break;
            case R.id.tv_login:
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.register:
                String userName = et_name.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                String telephone = et_phone.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                String again_password = et_again_password.getText().toString().trim();

                // The checks run in this order and only the first failure shows a toast. The two
                // passwords are compared after trimming, so " abc" and "abc" count as the same.
                if (TextUtils.isEmpty(userName)) {
                    ToastUtil.TextToast(mContext, "请输入姓名");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.TextToast(mContext, "请输入验证码");
                } else if (TextUtils.isEmpty(telephone)) {
                    ToastUtil.TextToast(mContext, "请输入手机号");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtil.TextToast(mContext, "请输入密码");
                } else if (TextUtils.isEmpty(again_password)) {
                    ToastUtil.TextToast(mContext, "请输入密码");
                } else if (!password.equals(again_password)) {
                    ToastUtil.TextToast(mContext, "请输入相同的密码");
                } else {
                    // Shown before the request; this class only dismisses it in showProcess.
                    DialogUtil.ShowDialogLiading(mContext, false);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("name", userName);
                    params.put("phone", telephone);
                    params.put("pwd1", password);
                    params.put("pwd2", again_password);
                    params.put("validate", code);
                    // TextUtils.isEmpty covers both null and "", so a missing extra leaves "upid"
                    // out.
                    if (!TextUtils.isEmpty(uid)) {
                        params.put("upid", uid);
                    }
                    // The UserPro type token decides how the reply is parsed, and responseObjSuc
                    // relies on that when it casts the result for GET_REG_USER_CODE.
                    mPresenter.queryPostHttpData(params, new TypeReference<UserPro>() {
                    }.getType(), "https://www.shop.example/api/index/register", PresenterUtil.GET_REG_USER_CODE);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Each field's wrapper gets a red border while its box has focus and a black one once focus
     * leaves. Views not listed here are ignored.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        switch (view.getId()) {
            case R.id.et_name:
                if (b) {
                    ll_name.setBackgroundResource(R.drawable.red_stroke_shape);
                } else {
                    ll_name.setBackgroundResource(R.drawable.black_stroke_0dp_shape);
                }
                break;
            case R.id.et_phone:
                if (b) {
                    ll_phone.setBackgroundResource(R.drawable.red_stroke_shape);
                } else {
                    ll_phone.setBackgroundResource(R.drawable.black_stroke_0dp_shape);
                }
                break;
            case R.id.et_code:
                if (b) {
                    ll_code.setBackgroundResource(R.drawable.red_stroke_shape);
                } else {
                    ll_code.setBackgroundResource(R.drawable.black_stroke_0dp_shape);
                }
                break;
            case R.id.et_password:
                if (b) {
                    ll_password.setBackgroundResource(R.drawable.red_stroke_shape);
                } else {
                    ll_password.setBackgroundResource(R.drawable.black_stroke_0dp_shape);
                }
                break;
            case R.id.et_again_password:
                if (b) {
                    ll_again_password.setBackgroundResource(R.drawable.red_stroke_shape);
                } else {
                    ll_again_password.setBackgroundResource(R.drawable.black_stroke_0dp_shape);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        // Only assignment of mPresenter; every request method calls it.
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int type) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int type) {
        // The tag passed with each request picks the branch here. A successful code request starts
        // the 60-second countdown, which disables the code button.
        if (PresenterUtil.GET_CODE == type) {
            ToastUtil.TextToast(mContext, "验证码发送成功");
            timer.start();
        } else if (PresenterUtil.GET_REG_USER_CODE == type) {
            closeKeyWord();
            ToastUtil.TextToast(mContext, "注册成功");
            UserPro userPro = (UserPro) baseBean;
            // Stores the registered user in the base class file cache under "LOGIN_USER_DATA"
            // before closing.
            mFileCache.put("LOGIN_USER_DATA", userPro);
            finish();
        } else if (PresenterUtil.LOG_IMG_CODE == type) {
            // The cast matches the SystemPro type token used in startHtppDtata; the logo URL is
            // its value.
            SystemPro systemPro = (SystemPro) baseBean;
            String img_url = systemPro.getValue();
            ImageUtil.loadLogoPicture(mContext, img_url, img_logo);
        }
    }

    @Override
    public void showErrorInfo(int type, String devMsg) {

    }

    @Override
    public void showProcess(boolean b) {
        // Dismisses the loading dialog whatever the flag is.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {
    }

    @Override
    public void startHtppDtata() {
        HttpParams params = new HttpParams();
        // The "code" = "logo" parameter asks the system settings endpoint for the logo entry.
        params.put("code", "logo");
        mPresenter.queryGetHttpData(params, new TypeReference<SystemPro>() {
        }.getType(), "https://www.shop.example/api/other/sys", PresenterUtil.LOG_IMG_CODE);
    }

    /**
     * Sends only the phone number. On success the countdown starts through the GET_CODE branch of
     * responseObjSuc.
     */
    private void getCode(String phone) {
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        mPresenter.queryPostHttpData(params, new TypeReference<UserPro>() {
        }.getType(), "https://www.shop.example/api/index/regvalidate", PresenterUtil.GET_CODE);
    }
}
