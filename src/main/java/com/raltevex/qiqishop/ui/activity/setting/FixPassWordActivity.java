/*
 * Lets the user reset a password by entering a phone number, a verification code and a new
 * password twice. The layout id comes from initView, and setListener registers this activity as
 * the click handler for the back, get-code and confirm buttons. onClick switches on the clicked id
 * and runs the matching branch. Tapping get-code starts a worker thread that posts one message per
 * second to the handler. The handler rewrites the button's label and enabled state from each
 * message. onDestroy stops that thread and drops any queued messages.
 */
package com.raltevex.qiqishop.ui.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;

public class FixPassWordActivity extends BaseFragmentActivity {
    @BindView(R.id.iv_fixpsw_back)
    ImageView iv_fixpsw_back;
    @BindView(R.id.et_fixpsw_phonenum)
    EditText et_fixpsw_phonenum;
    @BindView(R.id.et_fixpsw_verify)
    EditText et_fixpsw_verify;
    @BindView(R.id.et_fixpsw_newpsw)
    EditText et_fixpsw_newpsw;
    @BindView(R.id.et_fixpsw_queren_newpsw)
    EditText et_fixpsw_queren_newpsw;
    @BindView(R.id.bt_fixpsw_get_verify)
    Button bt_fixpsw_get_verify;
    @BindView(R.id.bt_fixpsw_confirm)
    Button bt_fixpsw_confirm;
    /**
     * Set to this activity in initData and used as the toast context; it stays null until initData
     * runs.
     */
    private Context mContext;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_fix_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void setListener() {
        iv_fixpsw_back.setOnClickListener(this);
        bt_fixpsw_get_verify.setOnClickListener(this);
        bt_fixpsw_confirm.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.iv_fixpsw_back:
                finish();
                break;
            case R.id.bt_fixpsw_get_verify:
                String num = et_fixpsw_phonenum.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    ToastUtil.TextToast(mContext, "请输入手机号");
                } else if (num.length() != 11 || !num.startsWith("1")) {
                    ToastUtil.TextToast(mContext, "手机号无效，请重新输入");
                } else {
                    long num1 = 0;
                    try {
                        // Catches input that passes the length and prefix check but has a
                        // non-digit, e.g. "1380000000a"; it shows the toast and returns without
                        // starting the countdown.
                        num1 = Long.valueOf(num);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        ToastUtil.TextToast(mContext, "手机号无效，请重新输入");
                        return;
                    }
                    // The countdown starts before getcode is called with the parsed number.
                    sendVer();
                    getcode(num1);
                }
                break;
            case R.id.bt_fixpsw_confirm:
                String phone = et_fixpsw_phonenum.getText().toString().trim();
                String code = et_fixpsw_verify.getText().toString().trim();
                String pass = et_fixpsw_newpsw.getText().toString().trim();
                String epass = et_fixpsw_queren_newpsw.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.TextToast(mContext, "请输入手机号");
                } else if (phone.length() != 11 || !phone.startsWith("1")) {
                    ToastUtil.TextToast(mContext, "手机号无效，请重新输入");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.TextToast(mContext, "请输入验证码");
                } else if (TextUtils.isEmpty(pass)) {
                    ToastUtil.TextToast(mContext, "请输入新密码");
                } else if (TextUtils.isEmpty(epass)) {
                    ToastUtil.TextToast(mContext, "请输入确认新密码");
                } else if (!pass.equals(epass)) {
                    ToastUtil.TextToast(mContext, "输入两次密码不一致");
                } else {
                    long num2 = 0;
                    try {
                        num2 = Long.valueOf(phone);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        ToastUtil.TextToast(mContext, "手机号无效，请重新输入");
                        return;
                    }
                    try {
                        // A code with non-digits, or one beyond int range such as "3000000000",
                        // throws here and shows the invalid-code toast instead of submitting.
                        verify1 = Integer.valueOf(code);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        ToastUtil.TextToast(mContext, "验证码无效，请重新输入");
                        return;
                    }
                    fogetpws(num2, verify1, pass);
                }
                break;
        }
    }

    /**
     * Holds the last code parsed in the confirm branch; nothing else in this class writes it.
     */
    int verify1;

    public void getcode(long phone) {
    }

    private void fogetpws(long phone, int code, String pws) {
    }

    /**
     * Remaining-seconds counter, reset to 60 and decremented by each countdown thread.
     */
    private int MAXTIME;
    private Thread verThread;

    // 实现计时功能
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what carries the seconds left; any value above zero shows the count and disables
            // the button, and zero restores the label and re-enables it.
            int nowtime = msg.what;
            if (nowtime > 0) {
                bt_fixpsw_get_verify.setText("重新获取" + nowtime);
                bt_fixpsw_get_verify.setEnabled(false);
                bt_fixpsw_get_verify.setSelected(true);
            } else {
                bt_fixpsw_get_verify.setText("获取验证码");
                bt_fixpsw_get_verify.setEnabled(true);
                bt_fixpsw_get_verify.setSelected(false);
            }
        }
    };

    /*
     * 开始60秒倒计时
     */
    private void sendVer() {
        verThread = new Thread() {
            public void run() {
                try {
                    // The counter is decremented before each send, so messages carry 59 down to 0:
                    // sixty messages about one second apart, with the button re-enabled by the
                    // last one.
                    MAXTIME = 60;
                    while (MAXTIME > 0) {
                        MAXTIME--;
                        Message message = Message.obtain();
                        message.what = MAXTIME;
                        // 向Handler发送消息 跟新获取按钮上的时间
                        handler.sendMessage(message);
                        // sleep(1000)代表每隔1s发送一次.
                        Thread.sleep(1000);
                    }
                } catch (Exception e) {
                    // An interrupt from onDestroy arrives here as an InterruptedException from
                    // sleep, which ends the loop.
                    e.printStackTrace();
                }
            }
        };
        verThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (verThread != null) {
            verThread.interrupt();
        }
        // Drops messages already queued so handleMessage never updates the button after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
