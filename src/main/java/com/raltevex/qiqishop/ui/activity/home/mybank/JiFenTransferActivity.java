/*
 * Screen for sending points to another user by phone number. At creation it loads the current
 * balance once, using the same score endpoint and request code as the recharge screen, and shows
 * it. Tapping transfer checks that both inputs are non-empty, then posts them. The reply shows the
 * server's message, updates the balance and closes the screen. Both replies return through
 * responseObjSuc and are told apart by request code.
 */
package com.raltevex.qiqishop.ui.activity.home.mybank;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.common.library.utils.DialogUtil;
import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.bank.JiFenRechargePro;
import com.raltevex.qiqishop.model.entity.home.bank.JiFenTransPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;

import java.util.HashMap;
import java.util.List;

public class JiFenTransferActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_score)
    EditText et_score;
    @BindView(R.id.tv_trans)
    TextView tv_trans;

    private Context mContext;
    private IHomeContentContract.Presenter mPresenter;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_jifen_transfer;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        new ContentPresenterImp(mContext, this);
        tv_pagetitle.setText("积分转账");
        tv_pagetitle.setVisibility(View.VISIBLE);

        // Loaded once at creation rather than on every resume, so the balance is not refreshed
        // when the user comes back to this screen.
        startHtppDtata();
    }

    @Override
    protected void setListener() {
        tv_trans.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_trans:
                // Text is sent as typed, neither trimmed nor parsed, so only a completely empty
                // field is rejected here.
                String phone = et_phone.getText().toString();
                String score = et_score.getText().toString();

                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.TextToast(mContext, "请输入手机号");
                } else if (TextUtils.isEmpty(score)) {
                    ToastUtil.TextToast(mContext, "请输入积分");
                } else {
                    tranferiFen(phone, score);
                }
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
        if (PresenterUtil.JIFEN_RECHARGE_CODE == code) {
            JiFenRechargePro jiFenRechargePro = (JiFenRechargePro) baseBean;

            // Only the balance is used from the score data.
            tv_score.setText(String.valueOf(jiFenRechargePro.getRecharge_score()));
        } else if (PresenterUtil.JIFEN_TRANSFER_CODE == code) {
            JiFenTransPro jiFenTransPro = (JiFenTransPro) baseBean;

            // The message comes from the server; the balance update just before finish is visible
            // only until the screen closes.
            ToastUtil.TextToast(mContext, jiFenTransPro.getMsg());
            tv_score.setText(String.valueOf(jiFenTransPro.getScore()));

            finish();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // Ignores show and always closes the loading dialog opened by tranferiFen.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        HttpParams params = new HttpParams();
        mPresenter.queryGetHttpData(
                params, new TypeReference<JiFenRechargePro>() {}.getType(),
                "https://www.shop.example/api/recharge/score", PresenterUtil.JIFEN_RECHARGE_CODE);
    }

    private void tranferiFen(String phone, String score) {
        DialogUtil.ShowDialogLiading(mContext, false);
        // phone and score go as form fields; the reply returns under JIFEN_TRANSFER_CODE.
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("score", score);
        mPresenter.queryPostHttpData(
                params, new TypeReference<JiFenTransPro>() {}.getType(),
                "https://www.shop.example/api/recharge/changescore", PresenterUtil.JIFEN_TRANSFER_CODE);
    }
}
