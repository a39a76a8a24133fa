/*
 * A bottom-sheet dialog for withdrawing share coins. As the user types an amount, it shows how
 * that amount is split into a fee, a coin-purchase share, a points share and the net amount paid
 * out. The six strings given to the constructor supply the percentages, the points price and the
 * displayed limits, and the text watcher in onCreate recalculates all the fields on every edit.
 * The withdraw button checks the typed amount against a fixed minimum and the max_money limit
 * before it passes the raw text to a WithdrawClick callback. Showing and dismissing use the same
 * animation handling as the other bottom dialogs: an overridden dismiss plays the exit animation,
 * and its listener closes the window for real.
 */
package com.raltevex.qiqishop.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;

public class CoinWithdrawDepositDialog extends Dialog implements View.OnClickListener {
    private Animation animationIn;
    private Animation animationOut;
    private View mDialogView;
    private boolean mIsShowAnim;
    private WithdrawClick withdrawClick;

    TextView tv_coin_num;
    TextView tv_fl;
    TextView tv_score;
    TextView tv_buy_coin;
    TextView tv_max;
    TextView tv_fact_coin;
    TextView tv_coin;
    EditText et_coin;
    TextView tv_withdraw;
    /**
     * This is a percentage: the fee equals the amount times fv divided by 100.
     */
    String fv;
    /**
     * This is a percentage: the coin-purchase share equals the amount times bl divided by 100.
     */
    String bl;
    String min;
    String max_money;
    /**
     * This is a percentage: the points share equals the amount times score_fl divided by 100.
     */
    String score_fl;
    /**
     * The price of one point. Dividing the points share by it gives the number of points shown.
     */
    String score_price;

    /**
     * The strings are only stored here. The rates are parsed on each edit and max_money is parsed
     * when withdraw is pressed, so they must hold numeric text by then, because only the typed
     * amount is protected against parse errors.
     */
    public CoinWithdrawDepositDialog(Context context,String fv,String score_fl,String bl,String score_price,String min,String max_money) {
        this(context, 0);
        this.fv = fv;
        this.bl=bl;
        this.min=min;
        this.max_money=max_money;
        this.score_fl=score_fl;
        this.score_price=score_price;
    }

    public CoinWithdrawDepositDialog(Context context, int theme) {
        super(context, R.style.color_dialog);
        init();
    }

    /**
     * This calls Dialog.dismiss directly so that the end of the exit animation does not loop back
     * into the animated dismiss.
     */
    private void callDismiss() {
        super.dismiss();
    }

    private void init() {
        animationIn = AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_bottom_in);
        animationOut = AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_bottom_out);
        // Fill-after holds the last animated frame, so the view does not snap back before the
        // posted dismissal runs.
        animationOut.setFillAfter(true);
        initAnimListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.view_coin_withdraw_dialog, null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            dialogWindow.setAttributes(lp);

            // This is the view that the animations move. It is set only here, so the animation
            // helpers depend on onCreate having run.
            mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
            tv_coin = contentView.findViewById(R.id.tv_coin);
            tv_withdraw = contentView.findViewById(R.id.tv_withdraw);
            tv_fl = contentView.findViewById(R.id.tv_fl);
            tv_buy_coin = contentView.findViewById(R.id.tv_buy_coin);
            tv_max = contentView.findViewById(R.id.tv_max);
            tv_fact_coin = contentView.findViewById(R.id.tv_fact_coin);
            et_coin = contentView.findViewById(R.id.et_coin);
            tv_coin_num=contentView.findViewById(R.id.tv_coin_num);
            tv_score=contentView.findViewById(R.id.tv_score);

            tv_withdraw.setOnClickListener(this);

            et_coin.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Spaces are stripped before parsing. Text that still is not a number is
                    // counted as zero.
                    String num=et_coin.getText().toString().trim().replace(" ","");
                    // Worked example with amount 200, fv 5, bl 10, score_fl 20 and score_price 2.
                    // The fee is 10, the coin share is 20, the points share is 40, the points
                    // value passed to getInt is 40/2 = 20, and the net amount is 200-10-20-40 =
                    // 130.
                    if(!TextUtils.isEmpty(num)) {
                        double money;
                        try {
                            money = Double.valueOf(num);
                        } catch (NumberFormatException e) {
                            money = 0;
                        }
                        double money_fl = Double.valueOf(fv);
                        double coin_bl = Double.valueOf(bl);
                        double score_bl=Double.valueOf(score_fl);
                        double score_pri=Double.valueOf(score_price);
                        double scoreprice=money*score_bl/100;
                        // The point count is the points share divided by the price of one point,
                        // passed through UserDataUtil.getInt.
                        int score=UserDataUtil.getInt(scoreprice/score_pri);

                        tv_fl.setText("￥" + UserDataUtil.getGoodsFormPeice(money * money_fl / 100));
                        tv_buy_coin.setText(UserDataUtil.getGoodsFormPeice(money * coin_bl / 100));
                        tv_coin_num.setText(UserDataUtil.getGoodsFormPeice(scoreprice));
                        tv_score.setText(String.valueOf(score));
                        // The net amount is whatever is left after the fee, the coin share and the
                        // points share are taken from the typed amount.
                        tv_fact_coin.setText(UserDataUtil.getGoodsFormPeice(money - money * money_fl / 100 - money * coin_bl / 100-scoreprice));
                    }else {
                        // When the box is empty, every derived field goes back to zero, so no
                        // numbers from earlier input stay on screen.
                        tv_fl.setText("￥" + UserDataUtil.getGoodsFormPeice(0));
                        tv_buy_coin.setText(UserDataUtil.getGoodsFormPeice(0));
                        tv_fact_coin.setText(UserDataUtil.getGoodsFormPeice(0));
                        tv_coin_num.setText("0");
                        tv_score.setText("0");
                    }
                }
            });
            // tv_max shows the min string and tv_coin shows max_money. These two values are filled
            // in once and do not change as the user types.
            tv_max.setText(min);
            tv_coin.setText(String.valueOf(max_money));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }

    @Override
    public void dismiss() {
        dismissWithAnimation(mIsShowAnim);
    }

    private void startWithAnimation(boolean isAnim) {
        if (isAnim) {
            mDialogView.startAnimation(animationIn);
        }
    }

    private void dismissWithAnimation(boolean isAnim) {
        if (isAnim) {
            mDialogView.startAnimation(animationOut);
        } else {
            super.dismiss();
        }
    }

    private void initAnimListener() {
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        callDismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //提现
            case R.id.tv_withdraw:
                String coin=et_coin.getText().toString();
                double t_coin=0;
                // The amount is parsed before the empty check. Text that is not a number counts as
                // 0, so for example "abc" gets the zero-amount toast and not a parse failure.
                if(!TextUtils.isEmpty(coin)) {
                    try {
                        t_coin = Double.valueOf(coin);
                    } catch (NumberFormatException e) {
                        t_coin = 0;
                    }
                }
                // The checks run in order: empty, zero, below 100, above max_money. The first one
                // that fails shows a toast and returns before anything is sent. For example, 50
                // fails the minimum check and 100 passes it.
                if(TextUtils.isEmpty(coin)){
                    ToastUtil.TextToast(getContext(),"提现金额不能为空");
                    return;
                }
                if(t_coin==0){
                    ToastUtil.TextToast(getContext(),"提现金额不能为0");
                    return;
                }
                if(t_coin<100&&t_coin>0){
                    ToastUtil.TextToast(getContext(),"分享币提现最低为100");
                    return;
                }
                // max_money is parsed from its string here, so it must be numeric text by the time
                // withdraw is pressed.
                if(t_coin>Double.valueOf(max_money)){
                    ToastUtil.TextToast(getContext(),"分享币提现金额最多为"+max_money);
                    return;
                }
                // The text passed on is the unparsed text from the box, not t_coin. The dialog
                // stays open, and the listener must be set with setWithdrawClick before this
                // point.
                withdrawClick.deposit(coin);
                break;
        }
    }

    public CoinWithdrawDepositDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    public CoinWithdrawDepositDialog setAnimationIn(AnimationSet animationIn) {
        this.animationIn = animationIn;
        return this;
    }

    public CoinWithdrawDepositDialog setAnimationOut(AnimationSet animationOut) {
        this.animationOut = animationOut;
        // The exit listener is attached again because it belongs to the Animation object, and a
        // newly supplied exit animation would not have it otherwise.
        initAnimListener();
        return this;
    }

    public void setWithdrawClick(WithdrawClick withdrawClick) {
        this.withdrawClick = withdrawClick;
    }

    public interface WithdrawClick {
        void deposit(String coin);

    }
}
