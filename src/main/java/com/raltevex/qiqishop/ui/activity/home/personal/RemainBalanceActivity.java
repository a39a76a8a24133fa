/*
 * Shows the user's withdrawable balance and bound bank card, and submits a withdrawal amount.
 * Every onResume sends a GET, and its RemainBalancePro reply, tagged REMIAN_BALANCE_DATA_CODE,
 * fills the amount labels and switches between the bank-card block and the bind-card prompt.
 * Tapping tv_balance checks the typed amount and posts it to the same endpoint under
 * REMIAN_BALANCE_CODE; that reply shows a success toast and closes the screen. Both requests go
 * through mPresenter, and results come back through responseObjSuc, which tells them apart by
 * request code.
 */
package com.raltevex.qiqishop.ui.activity.home.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.common.library.utils.DialogUtil;
import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.personal.RemainBalancePro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.user.BidingCardActivity;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;

import java.util.HashMap;
import java.util.List;

/**
 * 余额提现
 */
public class RemainBalanceActivity extends BaseFragmentActivity implements IHomeContentContract.View
{
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.tv_balance_money)
    TextView tv_balance_money;
    @BindView(R.id.tv_remain)
    TextView tv_remain;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.ll_bd_bank)
    LinearLayout ll_bd_bank;
    @BindView(R.id.ll_balance_bank)
    LinearLayout ll_balance_bank;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_bank_no)
    TextView tv_bank_no;
    @BindView(R.id.tv_bd_bank)
    TextView tv_bd_bank;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.loading_layout)
    FrameLayout loading_layout;
    private Context mContext;
    /**
     * Assigned only in setPresenter; startHtppDtata and balance both call through it, so it has to
     * be set before either runs.
     */
    private IHomeContentContract.Presenter mPresenter;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_remain_balance;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // The instance is not stored here; this screen reaches the presenter only through the
        // setPresenter callback.
        new ContentPresenterImp(mContext, this);
        tv_pagetitle.setText("余额提现");
        tv_pagetitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        tv_bd_bank.setOnClickListener(this);
        tv_balance.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.tv_balance:
                // Trims the text and strips every inner space, so "1 000" becomes "1000" before
                // parsing; balance() posts this cleaned string, not the parsed double.
                String money=et_money.getText().toString().trim().replace(" ","");
                double recharge_money =0;
                if(!TextUtils.isEmpty(money))
                {
                    // Text that is not a number, such as "12a", stops here with a format-error
                    // toast before the empty and zero checks run.
                    try {
                        recharge_money =Double.valueOf(money);
                    } catch (NumberFormatException e) {
                        ToastUtil.TextToast(mContext,"请填写正确的提现金额");
                        return;
                    }
                }
                if(TextUtils.isEmpty(money))
                {
                    ToastUtil.TextToast(mContext,"请填写提现金额");
                    return;
                }
                // Catches inputs like "0" or "0.00", which both parse to 0.0; only an exact zero
                // is refused here.
                if(recharge_money ==0)
                {
                    ToastUtil.TextToast(mContext,"提现金额不能为0");
                    return;
                }
                balance(money);
                break;
            case R.id.tv_bd_bank:
                // Opens card binding; when the user comes back, onResume reloads the data, so the
                // bank block can switch to the newly bound card.
                startActivity(new Intent(mContext,BidingCardActivity.class));
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter=presenter;

    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean,int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean,int code) {
        // GET reply: both amount labels show the same recharge_price value prefixed with ¥.
        if(PresenterUtil.REMIAN_BALANCE_DATA_CODE==code)
        {
            RemainBalancePro  remainBalancePro=(RemainBalancePro)baseBean;
            tv_remain.setText("¥"+remainBalancePro.getRecharge_price());
            tv_balance_money.setText("¥"+remainBalancePro.getRecharge_price());
            // An isBindBank of 1 shows the card name and number and hides the bind prompt; any
            // other value shows only the prompt.
            if(remainBalancePro.getIsBindBank()==1)
            {
                ll_balance_bank.setVisibility(View.VISIBLE);
                ll_bd_bank.setVisibility(View.GONE);
                tv_bank_name.setText(remainBalancePro.getBank_bname());
                tv_bank_no.setText(remainBalancePro.getBank_number());
            }else
                {
                ll_balance_bank. setVisibility(View.GONE);
                ll_bd_bank. setVisibility(View.VISIBLE);
            }
        }else if(PresenterUtil.REMIAN_BALANCE_CODE==code)
        {
            ToastUtil.TextToast(mContext,"提现申请提交成功");
            // Hides the keyboard before finish() closes the screen after a successful withdrawal
            // post.
            closeKeyWord();
            finish();
        }

    }

    @Override
    public void showErrorInfo(int code,String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // Whatever show is, this hides the overlay and closes the dialog that balance() opened.
        if(loading_layout!=null)
            loading_layout.setVisibility(View.GONE);
        DialogUtil.DismissDialogLiading();


    }

    @Override
    public void startData() {

    }


    @Override
    public void startHtppDtata() {
        HttpParams params = new HttpParams();
        mPresenter.queryGetHttpData(params,new TypeReference<RemainBalancePro>(){}.getType(), "https://mall.example/api/user/balance",
                PresenterUtil.REMIAN_BALANCE_DATA_CODE);
    }

    private void balance(String money)
    {
        // Loading dialog that showProcess later dismisses.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("balance",money);
        mPresenter.queryPostHttpData(params,new TypeReference<RemainBalancePro>(){}.getType(), "https://mall.example/api/user/balance",
                PresenterUtil.REMIAN_BALANCE_CODE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, including the return from BidingCardActivity, so balance and
        // card state stay current.
        startHtppDtata();
    }
}
