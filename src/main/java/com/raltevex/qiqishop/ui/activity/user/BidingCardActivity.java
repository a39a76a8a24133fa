/*
 * Lets the user enter or edit a bank card and submit it with an SMS verification code. initData
 * fills the form from a BankPro passed under BANK_DATA, if any, and prepares a bank picker whose
 * names arrive later from getBankType through responseListSuc. Every edit in a watched field posts
 * message 1 to handler, which runs isFinsh to recolour the save button. A successful code request
 * starts the 60-second timer that disables the code button, and a successful save closes the
 * screen. All replies return through the IHomeContentContract.View callbacks, told apart by their
 * PresenterUtil code.
 */
package com.raltevex.qiqishop.ui.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.OptionsPickerView;
import com.common.library.base.BaseBean;
import com.common.library.utils.DialogUtil;
import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.personal.BankPro;
import com.raltevex.qiqishop.model.entity.user.UserPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.utils.ObjectToInfoUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 绑定银行卡页面
 */
public class BidingCardActivity extends BaseFragmentActivity implements IHomeContentContract.View, TextWatcher {
    /**
     * Intent extra key for a Serializable BankPro; BankCardActivity sets it when opening this
     * screen for an existing card.
     */
    public static final String BANK_DATA = "BANK_DATA";
    private Context mContext;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.et_card_name)
    EditText et_card_name;
    @BindView(R.id.et_card_no)
    EditText et_card_no;
    @BindView(R.id.tv_card_type)
    TextView tv_card_type;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_code_btn)
    TextView tv_code_btn;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_net)
    EditText et_net;
    private IHomeContentContract.Presenter mPresenter;
    private OptionsPickerView bankPicker;
    private ArrayList<String> bankList;
    private BankPro bankPro;

    /**
     * Built during field initialisation with the no-argument constructor, so it runs on the looper
     * of the thread creating the activity; what 1 is the only message it handles.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                isFinsh();
            }
        }
    };

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_binding_card;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        new ContentPresenterImp(mContext, this);
        tv_pagetitle.setText("绑定银行卡");
        bankList = new ArrayList<>();
        // Null when the screen is opened for a new card, so the fields keep their layout defaults.
        bankPro = (BankPro) getIntent().getSerializableExtra(BANK_DATA);
        if (bankPro != null) {
            et_card_name.setText(bankPro.getBank_name());
            et_card_no.setText(bankPro.getBank_number());
            et_phone.setText(bankPro.getBank_phone());
            tv_card_type.setText(bankPro.getBank_bname());
            et_net.setText(bankPro.getBank_site());
        }
        bankPicker = new OptionsPickerView(this);
        // bankList is still empty here; responseListSuc refills this same list before each show.
        bankPicker.setPicker(bankList);
        bankPicker.setCyclic(false);
        //监听确定选择按钮
        bankPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            // Only the first level is used: options1 indexes bankList as it was filled for the
            // last show.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String bankName = bankList.get(options1);
                tv_card_type.setText(bankName);
            }
        });
    }

    @Override
    protected void setListener() {
        tv_save.setOnClickListener(this);
        tv_code_btn.setOnClickListener(this);
        tv_card_type.setOnClickListener(this);
        et_card_no.addTextChangedListener(this);
        et_code.addTextChangedListener(this);
        et_phone.addTextChangedListener(this);
        et_card_name.addTextChangedListener(this);
        // Watching the card-type label means a picker choice also re-runs isFinsh.
        tv_card_type.addTextChangedListener(this);
        et_net.addTextChangedListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_save:
                String name = et_card_name.getText().toString();
                String phone = et_phone.getText().toString();
                String bank_no = et_card_no.getText().toString();
                String code = et_code.getText().toString();
                String site = et_net.getText().toString();
                String card_type = tv_card_type.getText().toString();
                // Checks run in a fixed order and only the first empty field is reported; the text
                // is not trimmed, so whitespace-only input passes.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.TextToast(mContext, "持卡人姓名不能为空");
                    return;
                } else if (TextUtils.isEmpty(bank_no)) {
                    ToastUtil.TextToast(mContext, "持卡人卡号不能为空");
                    return;
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtil.TextToast(mContext, "持卡人电话不能为空");
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.TextToast(mContext, "验证码不能为空");
                    return;
                } else if (TextUtils.isEmpty(card_type) || card_type.equals("请选择银行卡类型")) {
                    ToastUtil.TextToast(mContext, "请选择银行卡类型");
                    return;
                } else if (TextUtils.isEmpty(site)) {
                    ToastUtil.TextToast(mContext, "请输入银行开户网点");
                    return;
                }

                bingBank(name, bank_no, card_type, phone, code, site);


                break;
            case R.id.tv_code_btn:
                // Trimmed here, so a phone of only spaces is rejected before a code is requested.
                String telephone = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(telephone)) {
                    ToastUtil.TextToast(mContext, "请输入手机号");
                    return;
                } else {
                    getCode(telephone);
                }


                break;
            case R.id.tv_card_type:
                getBankType();
                break;

        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        if (PresenterUtil.BANK_TYPE_CODE == code) {
            // Converts the generic beans into BankPro items, matching the list of BankPro that
            // getBankType asks for.
            ObjectToInfoUtil objList = new ObjectToInfoUtil<BankPro>();
            List<BankPro> list = objList.getList(baseBean);
            // Clearing first keeps repeated taps on the card-type label from duplicating names.
            bankList.clear();
            for (int i = 0; i < list.size(); i++) {
                BankPro bankPro = list.get(i);
                String name = bankPro.getName();
                bankList.add(name);
            }

            // The picker opens only after the names arrive, so each tap on the label shows a
            // freshly fetched list.
            bankPicker.show();
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (PresenterUtil.ADD_BANK_CODE == code) {
            ToastUtil.TextToast(mContext, "绑定银行卡成功");
            // Closing ends the flow; when opened from BankCardActivity, its onResume then reloads
            // the card.
            finish();
        } else if (PresenterUtil.GET_CODE == code) {
            ToastUtil.TextToast(mContext, "验证码发送成功");
            // The countdown starts only after the server accepts the request, not when the button
            // is tapped.
            timer.start();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // Dismisses the loading dialog whatever show is, clearing the dialog each request method
        // opens.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks once the screen is gone; the callbacks also skip work
        // when the code button is unbound.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Shows a loading dialog and posts all six form values; the reply is parsed as BankPro and
     * delivered to responseObjSuc with ADD_BANK_CODE.
     */
    private void bingBank(String name, String number, String bname, String phone, String validate, String site) {
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("number", number);
        params.put("bname", bname);
        params.put("site", site);
        params.put("phone", phone);
        params.put("validate", validate);
        mPresenter.queryPostHttpData(params, new TypeReference<BankPro>() {
                }.getType(), "https://www.mall.example/api/user/addbank",
                PresenterUtil.ADD_BANK_CODE);
    }

    /**
     * Posts only the phone number; the reply is parsed as UserPro and comes back under GET_CODE,
     * which starts the timer.
     */
    private void getCode(String phone) {
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        mPresenter.queryPostHttpData(params, new TypeReference<UserPro>() {
                }.getType(), "https://www.mall.example/api/user/bankvalidate",
                PresenterUtil.GET_CODE);
    }

    /**
     * Same request as bingBank, to the same endpoint and with the same code, but without the site
     * field.
     */
    private void updateBank(String name, String number, String bname, String phone, String validate) {
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("number", number);
        params.put("bname", bname);
        params.put("phone", phone);
        params.put("validate", validate);
        mPresenter.queryPostHttpData(params, new TypeReference<BankPro>() {
                }.getType(), "https://www.mall.example/api/user/addbank",
                PresenterUtil.ADD_BANK_CODE);
    }

    /**
     * Fetches the bank names as a list via GET; responseListSuc handles BANK_TYPE_CODE by filling
     * the picker and showing it.
     */
    private void getBankType() {
        DialogUtil.ShowDialogLiading(mContext, false);
        HttpParams params = new HttpParams();
        mPresenter.queryGetListHttpData(params, new TypeReference<List<BankPro>>() {
                }.getType(), "https://www.mall.example/api/other/bank",
                PresenterUtil.BANK_TYPE_CODE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Posts instead of checking directly, so the check runs after the current change is
        // dispatched; each edit in any watched field queues one message.
        handler.sendEmptyMessage(1);
    }

    /**
     * Applies the same emptiness and prompt-text checks as saving, without toasts. It only
     * recolours tv_save, using black_a1 while anything is missing and bt_unclick once all fields
     * are filled, and never disables it.
     */
    private void isFinsh() {
        String name = et_card_name.getText().toString();
        String phone = et_phone.getText().toString();
        String bank_no = et_card_no.getText().toString();
        String code = et_code.getText().toString();
        String site = et_net.getText().toString();
        String card_type = tv_card_type.getText().toString();
        if (TextUtils.isEmpty(site) || TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)
                || TextUtils.isEmpty(code) || TextUtils.isEmpty(bank_no) || TextUtils.isEmpty(card_type) || card_type.equals("请选择银行卡类型")) {
            tv_save.setBackgroundResource(R.color.black_a1);
        } else {
            tv_save.setBackgroundResource(R.color.bt_unclick);
        }

    }

    /**
     * Runs for 60 seconds, ticking every second; the label shows whole seconds by integer
     * division, so 59000 ms shows 59s and 58999 ms shows 58s.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Views are null after unbind, so the label is only touched while they are bound.
            if (tv_code_btn != null) {
                tv_code_btn.setEnabled(false);
                tv_code_btn.setText(millisUntilFinished / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {
            if (tv_code_btn != null) {
                // Re-enables the button and restores its prompt so a new code can be requested.
                tv_code_btn.setEnabled(true);
                tv_code_btn.setText("获取验证码");
            }
        }
    };
}
