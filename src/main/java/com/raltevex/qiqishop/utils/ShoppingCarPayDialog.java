/*
 * Shows a bottom sheet with four payment options and reports the chosen one to an onPay callback
 * as a label string. onCreate inflates the layout, stretches the window to full width at the
 * bottom and wires each option row to onClick. onClick maps the row id to its label. Showing and
 * dismissing can animate the content view, and the real dismiss waits until the out animation
 * ends. Choosing an option leaves the dialog open.
 */
package com.raltevex.qiqishop.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.raltevex.qiqishop.R;

public class ShoppingCarPayDialog extends Dialog implements View.OnClickListener {

    private boolean mIsShowAnim;
    private View mDialogView;
    private Animation animationIn;
    private Animation animationOut;

    TextView tv_weixin, tv_alipay, tv_outline, tv_mAmount;

    public ShoppingCarPayDialog(Context context) {
        // Both constructors end with the color_dialog style, whatever theme value is given.
        this(context, 0);
    }

    public ShoppingCarPayDialog(Context context, int theme) {
        super(context, R.style.color_dialog);
        init();
    }

    private void callDismiss() {
        super.dismiss();
    }

    private void init() {
        animationIn = AnimationUtils.loadAnimation(getContext(), R.anim
                .anim_dialog_bottom_in);
        animationOut = AnimationUtils.loadAnimation(getContext(), R.anim
                .anim_dialog_bottom_out);
        // Keeps the view hidden at the animation's end state until the window is actually removed.
        animationOut.setFillAfter(true);
        initAnimListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.view_shopping_car_pay,
                null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            dialogWindow.setAttributes(layoutParams);
            // The view both animations run on; it exists only after onCreate.
            mDialogView = getWindow().getDecorView().findViewById(android.R.id
                    .content);

            tv_alipay = (TextView) contentView.findViewById(R.id.tv_alipay);
            tv_mAmount = (TextView) contentView.findViewById(R.id.tv_mAmount);
            tv_outline = (TextView) contentView.findViewById(R.id.tv_outline);
            tv_weixin = (TextView) contentView.findViewById(R.id.tv_weixin);

            // All four rows report through onClick, and none of them closes the dialog, so closing
            // is up to the callback.
            tv_weixin.setOnClickListener(this);
            tv_outline.setOnClickListener(this);
            tv_alipay.setOnClickListener(this);
            tv_mAmount.setOnClickListener(this);

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }

    @Override
    public void dismiss() {
        // With animation on, the real dismiss is deferred to the out animation's end listener.
        dismissWithAnimation(mIsShowAnim);
    }

    private void startWithAnimation(boolean showInAnimation) {
        if (showInAnimation) {
            mDialogView.startAnimation(animationIn);
        }
    }

    private void dismissWithAnimation(boolean showOutAnimation) {
        if (showOutAnimation) {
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
                // Posted so that callDismiss() runs after the animation callback returns rather
                // than inside it.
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
            case R.id.tv_outline://线下支付
                // monPay must be set through setMonPay() before any row is tapped.
                monPay.payType("线下支付");
                break;
            case R.id.tv_weixin://微信支付
                monPay.payType("微信支付");
                break;
            case R.id.tv_alipay://支付宝支付
                monPay.payType("支付宝支付");
                break;
            case R.id.tv_mAmount://余额支付
                monPay.payType("余额支付");
                break;

            default:
                break;
        }
    }

    public ShoppingCarPayDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    public ShoppingCarPayDialog setAnimationIn(AnimationSet animIn) {
        animationIn = animIn;
        return this;
    }

    public ShoppingCarPayDialog setAnimationOut(AnimationSet animOut) {
        animationOut = animOut;
        // The new animation needs the end listener attached again, or dismissing would never
        // remove the window.
        initAnimListener();
        return this;
    }

    /**
     * Receives the chosen payment label; it is null until setMonPay() is called.
     */
    private onPay monPay;

    /**
     * 设置点击事件
     *
     * @param monPay
     */
    public void setMonPay(onPay monPay) {
        this.monPay = monPay;
    }

    /**
     * 点击事件
     */
    public interface onPay {
        void payType(String payType);
    }
}
