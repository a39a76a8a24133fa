/*
 * Login screen. On start it requests the logo image. It validates the phone and password and posts
 * them to the login endpoint. A successful UserPro reply is cached under LOGIN_USER_DATA, a
 * StateType(114) event is posted, and the screen closes. The activity is registered on the default
 * EventBus from initData until onDestroy, and a StateType event of type 4 also closes it. Text
 * links open the password-reset and registration screens.
 */
package com.raltevex.qiqishop.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

public class LoginActivity extends BaseFragmentActivity implements View.OnFocusChangeListener, IHomeContentContract.View {

    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.img_logo)
    ImageView img_logo;


    /**
     * Set only through setPresenter, which the ContentPresenterImp constructor must call before
     * startHtppDtata runs in initData.
     */
    private IHomeContentContract.Presenter mPresenter;
    private Context mContext;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // Registering here lets helloEventBus receive StateType events until onDestroy unregisters
        // this activity.
        EventBus.getDefault().register(this);
        new ContentPresenterImp(mContext, this);
        ib_back.setVisibility(View.GONE);
        tv_pagetitle.setText("账号登录");
        // Its reply arrives in the LOG_IMG_CODE branch of responseObjSuc.
        startHtppDtata();
    }

    @Override
    protected void setListener() {

        tv_login.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        et_password.setOnFocusChangeListener(this);
        et_phone.setOnFocusChangeListener(this);
        tv_forget.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING delivers the event on the thread that posted it, with no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {


        // Only type 4 closes this screen; any other type is ignored.
        if (message.getMsgType() == 4) {
            finish();
        }
    }

    @Override
    protected void onClick(int id) {

        switch (id) {

            case R.id.tv_login:
                String phone = et_phone.getText().toString().trim();
                String userPassword = et_password.getText().toString().trim();

                // The phone is checked before the password, so an empty phone is reported first.
                // The fields are trimmed, so a value made only of spaces counts as empty.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.TextToast(mContext, "请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(userPassword)) {
                    ToastUtil.TextToast(mContext, "请输入密码");
                    return;
                }
                // The dialog is dismissed later through showProcess.
                DialogUtil.ShowDialogLiading(mContext, false);
                HashMap<String, String> params = new HashMap<>();
                params.put("phone", phone);
                params.put("pwd", userPassword);

                params.put("cart[0][product_id]", "1");
                params.put("cart[0][product_num]", "2");
                params.put("cart[1][product_num]", "3");
                params.put("cart[1][product_id]", "2");


                // The USER_LOGIN tag sends a successful reply to the branch that caches the user
                // and closes this screen.
                mPresenter.queryPostHttpData(params, new TypeReference<UserPro>() {
                }.getType(), "https://www.shop.example/api/index/login", PresenterUtil.USER_LOGIN);


                break;
            case R.id.tv_forget:
                startActivity(new Intent(mContext, ForgetPosswordActivity.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(mContext, RegistActivity.class));
                break;

        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        switch (view.getId()) {

            case R.id.et_phone:

                // Focus on the phone field restyles ll_name, and focus on the password field
                // restyles ll_phone, as the cases below are written.
                if (hasFocus)
                    ll_name.setBackgroundResource(R.drawable.red_stroke_shape);
                else
                    ll_name.setBackgroundResource(R.drawable.black_stroke_0dp_shape);

                break;
            case R.id.et_password:

                if (hasFocus)
                    ll_phone.setBackgroundResource(R.drawable.red_stroke_shape);
                else
                    ll_phone.setBackgroundResource(R.drawable.black_stroke_0dp_shape);

                break;

        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (PresenterUtil.USER_LOGIN == code) {
            ToastUtil.TextToast(mContext, "登录成功");
            UserPro userPro = (UserPro) baseBean;
            // mFileCache comes from the base activity; the user is cached before the event is
            // posted and the screen closes.
            mFileCache.put("LOGIN_USER_DATA", userPro);
            // The event is posted before finish(), so subscribers are told of the login while this
            // activity still exists.
            StateType baseModel = new StateType(114);
            EventBus.getDefault().post(baseModel);
            finish();
        } else if (PresenterUtil.LOG_IMG_CODE == code) {
            // The cast relies on the logo request having asked for a SystemPro.
            SystemPro systemPro = (SystemPro) baseBean;
            String img_url = systemPro.getValue();
            /**动态加载加载图片*/
            ImageUtil.loadLogoPicture(this, img_url, img_logo);
        }


    }

    @Override
    public void showErrorInfo(int code, String devMsg) {


    }

    @Override
    public void showProcess(boolean show) {
        // Closes the loading dialog opened before the login request.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }


    @Override
    public void startHtppDtata() {
        HttpParams httpParams = new HttpParams();
        // The "logo" code selects the system setting that holds the logo image URL.
        httpParams.put("code", "logo");
        mPresenter.queryGetHttpData(httpParams, new TypeReference<SystemPro>() {
        }.getType(), "http://www.shop.example/api/other/sys", PresenterUtil.LOG_IMG_CODE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving by back press posts the same StateType(114) as a successful login; it is sent
        // after super.onBackPressed() has begun closing the screen.
        StateType baseModel = new StateType(114);
        EventBus.getDefault().post(baseModel);
    }
}
