/*
 * Changes the user's phone number in two steps. The first step requests a verification code for
 * the entered number. After that succeeds, a 60-second countdown locks the code button. The second
 * step submits the number and code. Both requests go through the content presenter with a
 * PresenterUtil tag, and responseObjSuc uses the tag to tell the replies apart: start the
 * countdown, or cancel it and close the screen.
 */
package com.raltevex.qiqishop.ui.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.common.library.utils.DialogUtil;
import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.personal.BankPro;
import com.raltevex.qiqishop.model.entity.user.UserPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.utils.PresenterUtil;

import java.util.HashMap;
import java.util.List;

public class UpdatePhoneActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_update_phone)
    TextView tv_update_phone;
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.ib_back)
    ImageButton ib_back;

    /**
     * Assigned only through setPresenter; both request methods use it.
     */
    private IHomeContentContract.Presenter mPresenter;
    private Context mContext;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_update_phone;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = UpdatePhoneActivity.this;
        // The presenter instance is not stored here; mPresenter must be set through setPresenter
        // before any button press sends a request.
        new ContentPresenterImp(mContext, this);
        tv_pagetitle.setText("修改手机");
    }

    @Override
    protected void setListener() {
        tv_code.setOnClickListener(this);
        tv_update_phone.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_code:
                // Trimming means a field holding only spaces gets the empty-number toast instead
                // of a request.
                String telephone = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(telephone)) {
                    ToastUtil.TextToast(mContext, "请输入手机号");
                } else {
                    getCode(telephone);
                }
                break;
            case R.id.tv_update_phone:
                // The number is trimmed here, the same as in the code request on tv_code.
                String phone = et_phone.getText().toString().trim();
                String code = et_code.getText().toString();
                // The phone is checked before the code, and only the first failure is reported.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.TextToast(mContext, "手机号不能为空");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.TextToast(mContext, "验证码不能为空");
                } else {
                    updatePhone(phone, code);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int type) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int type) {
        if (PresenterUtil.GET_CODE == type) {
            ToastUtil.TextToast(mContext, "验证码发送成功");
            // Starting the countdown disables tv_code until onFinish turns it back on.
            timer.start();
        } else if (PresenterUtil.UPDATE_PHONE_CODE == type) {
            ToastUtil.TextToast(mContext, "修改成功");
            // Stops the countdown before the screen closes, so no more ticks update the button.
            timer.cancel();
            finish();
        }
    }

    @Override
    public void showErrorInfo(int type, String devMsg) {

    }

    @Override
    public void showProcess(boolean b) {
        // Closes the loading dialog opened by getCode or updatePhone, whatever the flag is.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }

    /**
     * Posts only the phone number; the UserPro type token sets how the reply is parsed, and the
     * GET_CODE tag routes it to the countdown branch.
     */
    private void getCode(String phone) {
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        mPresenter.queryPostHttpData(params, new TypeReference<UserPro>() {
        }.getType(), "https://www.shop.example/api/user/pvalidate", PresenterUtil.GET_CODE);
    }

    /**
     * 60000 ms in 1000 ms steps; with 12300 ms left the button reads "12s", because integer
     * division truncates.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long leftTime) {
            // A null view field skips the update instead of throwing.
            if (tv_code != null) {
                tv_code.setEnabled(false);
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

    /**
     * Sends the new number with the code as "validate"; the reply is parsed as BankPro and handled
     * by the UPDATE_PHONE_CODE branch.
     */
    private void updatePhone(String phone,String validate) {
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("validate", validate);
        mPresenter.queryPostHttpData(params, new TypeReference<BankPro>() {
        }.getType(), "https://www.shop.example/api/user/phone", PresenterUtil.UPDATE_PHONE_CODE);
    }
}
