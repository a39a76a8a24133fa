/*
 * Lets a user reset a password by phone number. On start it requests the logo image. The code
 * button posts the entered phone to request a verification code, and the register button posts
 * phone, code and both password entries to the reset endpoint. Every request goes through
 * mPresenter, and each success returns to responseObjSuc tagged with the PresenterUtil constant
 * passed in the call, which selects the branch. A 60-second CountDownTimer starts only after a
 * code request succeeds and is cancelled in onDestroy.
 */
package com.raltevex.qiqishop.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.library.base.BaseBean;
import com.common.library.utils.ScreenUtils;
import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.SystemPro;
import com.raltevex.qiqishop.model.entity.user.UserPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.utils.DialogUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;

import java.util.HashMap;
import java.util.List;

public class ForgetPosswordActivity extends BaseFragmentActivity implements View.OnFocusChangeListener, IHomeContentContract.View {

    @BindView(R.id.et_again_password)
    EditText et_again_password;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.ll_again_password)
    LinearLayout ll_again_password;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_password)
    LinearLayout ll_password;
    @BindView(R.id.img_logo)
    ImageView img_logo;
    /**
     * Holds this activity itself, set in initData before any request or toast uses it.
     */
    private  Context mContext;
    /**
     * Assigned only in setPresenter, so every request method depends on that call having happened
     * first.
     */
    private IHomeContentContract.Presenter mPresenter;


    @Override
    protected int initView(Bundle savedInstanceState) {

        return R.layout.activity_forget_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // The new presenter is not stored here; startHtppDtata on the next lines needs this
        // constructor to have already passed the presenter into setPresenter.
        new ContentPresenterImp(mContext,this);
        tv_pagetitle.setText("找回密码");
        ib_back.setVisibility(View.GONE);
        // Starts the logo request, whose reply is handled in the LOG_IMG_CODE branch of
        // responseObjSuc.
        startHtppDtata();
    }

    @Override
    protected void setListener() {
        et_again_password.setOnFocusChangeListener(this);
        et_code.setOnFocusChangeListener(this);
        et_password.setOnFocusChangeListener(this);
        et_phone.setOnFocusChangeListener(this);
        tv_code.setOnClickListener(this);
        register.setOnClickListener(this);
        tv_login.setOnClickListener(this);

    }

    @Override
    protected void onClick(int id) {

        switch (id) {
            case R.id.tv_code:
                // Trimming makes a phone made only of spaces count as empty, so no request is sent
                // for it.
                String phone = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.TextToast(mContext,"请输入手机号");
                    return;
                }

                getCode(phone);
                break;
            case R.id.tv_login:
                startActivity(new Intent(mContext,LoginActivity.class));
                break;
            case R.id.register:
                String code = et_code.getText().toString().trim();
                String telephone = et_phone.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                String again_password = et_again_password.getText().toString().trim();


                // The checks run in this order, so only the first missing field is reported and no
                // loading dialog is shown until all pass.
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.TextToast(mContext,"请输入验证码");
                    return;
                }

                if (TextUtils.isEmpty(telephone)) {
                    ToastUtil.TextToast(mContext,"请输入手机号");
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    ToastUtil.TextToast(mContext,"请输入密码");
                    return;
                }

                // The repeat field uses the same prompt as the first password field.
                if (TextUtils.isEmpty(again_password)) {
                    ToastUtil.TextToast(mContext,"请输入密码");
                    return;
                }

                // Both values are already trimmed, so entries that differ only by outer spaces
                // count as equal.
                if (!password.equals(again_password)) {
                    ToastUtil.TextToast(mContext,"请输入相同的密码");
                    return;
                }
                // The dialog opened here is dismissed through showProcess.
                DialogUtil.ShowDialogLiading(mContext,false);
                HashMap<String, String> params = new HashMap<>();
                params.put("phone", telephone);
                params.put("pwd1", password);
                params.put("pwd2", again_password);
                params.put("validate", code);

                // The GET_REG_USER_CODE tag routes a success to the branch that hides the keyboard
                // and closes this screen.
                mPresenter.queryPostHttpData(params,new TypeReference<UserPro>() {
                }.getType(), "https://www.shop.example/api/index/retrieve", PresenterUtil.GET_REG_USER_CODE);
                break;
        }

    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        // Each field restyles its own wrapper row: a red stroke while focused and a black stroke
        // when focus leaves.
        switch (view.getId()) {
            case R.id.et_phone:
                if (hasFocus)
                    ll_phone.setBackgroundResource(R.drawable.red_stroke_shape);
                else
                    ll_phone.setBackgroundResource(R.drawable.black_stroke_0dp_shape);

                break;
            case R.id.et_code:
                if (hasFocus)
                    ll_code.setBackgroundResource(R.drawable.red_stroke_shape);
                else
                    ll_code.setBackgroundResource(R.drawable.black_stroke_0dp_shape);
                break;
            case R.id.et_password:
                if (hasFocus)
                    ll_password.setBackgroundResource(R.drawable.red_stroke_shape);
                else
                    ll_password.setBackgroundResource(R.drawable.black_stroke_0dp_shape);
                break;
            case R.id.et_again_password:
                if (hasFocus)
                    ll_again_password.setBackgroundResource(R.drawable.red_stroke_shape);
                else
                    ll_again_password.setBackgroundResource(R.drawable.black_stroke_0dp_shape);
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

        // The countdown starts only on a successful code request, so after a failure the code
        // button stays enabled for another try.
        if (PresenterUtil.GET_CODE == code) {
            ToastUtil.TextToast(mContext,"验证码发送成功");
            timer.start();
        } else if (PresenterUtil.GET_REG_USER_CODE == code){
            closeKeyWord();
            ToastUtil.TextToast(mContext,"找回成功，可以登录");
            finish();
        } else if (PresenterUtil.LOG_IMG_CODE == code){
            // The cast relies on the LOG_IMG_CODE request in startHtppDtata having asked for a
            // SystemPro.
            SystemPro systemPro = (SystemPro) baseBean;
            String img_url = systemPro.getValue();
            // SIZE_ORIGINAL loads the bitmap at full size, so its true width and height can set
            // the aspect ratio below.
            Glide.with(mContext).load(img_url).asBitmap().into(new SimpleTarget<Bitmap>(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                    int imageWidth = resource.getWidth();

                    int imageHeight = resource.getHeight();

                    // Scales the height to fill the screen width while keeping the aspect ratio;
                    // for a 1080-pixel screen and a 600×200 image, 1080*200/600 = 360. Multiplying
                    // before dividing keeps integer precision.
                    int height =ScreenUtils.getScreenWidth(mContext) * imageHeight
                            / imageWidth;
                    // The view's existing layout params object is changed in place, and the bitmap
                    // is then set.
                    ViewGroup.LayoutParams para =  img_logo.getLayoutParams();
                    para.height = height;

                    para.width =ScreenUtils.getScreenWidth(mContext);
                    img_logo.setImageBitmap(resource);

                }
            });

        }

    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // Closes the loading dialog opened before a code or reset request.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        HttpParams httpParams = new HttpParams();
        // The "logo" code selects the system setting whose value is the logo image URL.
        httpParams.put("code","logo");
        mPresenter.queryGetHttpData(httpParams,new TypeReference<SystemPro>() {
        }.getType(), "http://www.shop.example/api/other/sys", PresenterUtil.LOG_IMG_CODE);
    }


    private void getCode(String phone) {

        // Shows the loading dialog before the code request. The timer is not started here; it
        // starts in responseObjSuc after success.
        DialogUtil.ShowDialogLiading(mContext,false);
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        mPresenter.queryPostHttpData(params,new TypeReference<UserPro>() {
        }.getType(), "https://www.shop.example/api/index/retvalidate", PresenterUtil.GET_CODE);

    }

    /**
     * The timer runs 60000 ms in ticks of 1000 ms. millisUntilFinished / 1000 is integer division,
     * so 59500 ms shows as "59s".
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The null checks keep the timer from touching a view that is not bound.
            if (tv_code != null) {
                tv_code.setEnabled(false);
                tv_code.setText(millisUntilFinished / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {

            if (tv_code != null) {
                // Re-enables the button so the user can request a new code.
                tv_code.setEnabled(true);
                tv_code.setText("获取验证码");
            }

        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops further ticks from updating this screen's views
        // after it is gone.
        timer.cancel();
        super.onDestroy();
    }
}
