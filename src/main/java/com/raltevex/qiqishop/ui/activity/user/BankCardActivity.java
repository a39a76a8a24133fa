/*
 * Shows the user's bound bank card, or an add button when none is bound. Each onResume calls
 * startHtppDtata, and the reply arrives in responseObjSuc under BANK_DATA_CODE. That callback
 * stores it in bankPro and shows either the card row with a masked number or the add button. Both
 * views open BidingCardActivity, and the card row passes the loaded BankPro so the form starts
 * filled in. mPresenter is set only through setPresenter, so that must have run before the first
 * onResume.
 */
package com.raltevex.qiqishop.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.personal.BankPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class BankCardActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    private Context mContext;
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.tv_bank_no)
    TextView tv_bank_no;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.ll_bank)
    LinearLayout ll_bank;
    @BindView(R.id.tv_add_bank)
    TextView tv_add_bank;
    @BindView(R.id.loading_layout)
    FrameLayout loading_layout;
    private IHomeContentContract.Presenter mPresenter;
    /**
     * Last card returned by the server; it stays null until the first reply and is stored even
     * when its number is empty.
     */
    private BankPro bankPro;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // The new presenter's reference is not kept; requests go through mPresenter, which only
        // setPresenter assigns.
        new ContentPresenterImp(mContext, this);
        tv_pagetitle.setText("绑定银行卡");

    }

    @Override
    protected void setListener() {
        ll_bank.setOnClickListener(this);
        tv_add_bank.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.ll_bank:
                // Guards taps made before the first reply; the row is only made visible after a
                // reply that carries a card number.
                if (bankPro != null) {
                    Intent intent = new Intent(new Intent(mContext, BidingCardActivity.class));
                    intent.putExtra(BidingCardActivity.BANK_DATA, bankPro);
                    startActivity(intent);
                }
                break;
            case R.id.tv_add_bank:
                startActivity(new Intent(mContext, BidingCardActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData refreshes the card after returning from
        // BidingCardActivity, which finishes once a card is bound.
        startHtppDtata();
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
        if (PresenterUtil.BANK_DATA_CODE == code) {
            bankPro = (BankPro) baseBean;
            String bank_no = bankPro.getBank_number();
            // An empty number means no card is bound, so the add button replaces the row.
            if (!TextUtils.isEmpty(bank_no)) {
                ll_bank.setVisibility(View.VISIBLE);
                tv_add_bank.setVisibility(View.GONE);
                tv_bank_name.setText(bankPro.getBank_bname());
                String bank_num = bankCardReplaceWithStar(bank_no);
                tv_bank_no.setText(bank_num);
            } else {
                ll_bank.setVisibility(View.GONE);
                tv_add_bank.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Replaces every match of the pattern with one asterisk; username must not be null, which the
     * only caller ensures.
     */
    private static String replaceAction(String username, String regular) {
        String newString = "";

        newString = username.replaceAll(regular, "*");

        return newString;
    }

    /**
     * 银行卡号除后四位外的数字替换为*
     */
    public static String bankCardReplaceWithStar(String bankCard) {
        // Null or empty input yields null rather than an empty string.
        String newCard = null;
        if (bankCard != null && !bankCard.isEmpty()) {
            // Each digit with at least four digits directly after it becomes '*', and the
            // zero-digit look-behind always matches. For example, 6222021234 becomes ******1234. A
            // non-digit such as a space breaks the run, so 1234 5678 stays unchanged.
            newCard = replaceAction(bankCard, "(?<=\\d{0})\\d(?=\\d{4})");
        }

        return newCard;
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // Hides the loading overlay on every call, whatever show is; the null check skips it once
        // the views are unbound.
        if (loading_layout != null) {
            loading_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        HttpParams params = new HttpParams();
        // The params carry no fields; the reply is parsed as one BankPro and returned to
        // responseObjSuc tagged BANK_DATA_CODE.
        mPresenter.queryGetHttpData(params, new TypeReference<BankPro>() {
        }.getType(), "https://www.mall.example/api/user/bank",
                PresenterUtil.BANK_DATA_CODE);
    }


}
