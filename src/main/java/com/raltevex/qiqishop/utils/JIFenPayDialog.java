/*
 * A full-width payment-choice dialog that sits at the bottom of the screen and reports which of
 * five options was tapped, passing a fixed Chinese label string to the registered onPay callback.
 * onCreate inflates the layout, sizes the window and wires every option to onClick. The slide
 * animations are optional: onStart plays the in-animation, and the overridden dismiss either plays
 * the out-animation and then finishes through callDismiss, or closes at once. Call
 * setAnimationEnable and the animation setters before show(), because onStart and dismiss read
 * those fields when they run.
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

public class JIFenPayDialog extends Dialog implements View.OnClickListener {
    TextView tv_weixin;
    TextView tv_alipay;
    TextView tv_mAmount;
    TextView tv_outline;
    TextView tv_share_coin;
    /**
     * Defaults to false, so with no setAnimationEnable(true) call no animation plays and dismiss
     * closes immediately.
     */
    private boolean mIsShowAnim;

    /**
     * The window's content frame, which both animations run on; it is assigned in onCreate.
     */
    private View mDialogView;
    private Animation animationIn;
    private Animation animationOut;
    private onPay monPay;

    public JIFenPayDialog(Context context) {
        this(context, 0);
    }

    /**
     * The theme argument is not used; the dialog always takes R.style.color_dialog.
     */
    public JIFenPayDialog(Context context, int theme) {
        super(context, R.style.color_dialog);
        init();
    }


    /**
     * Goes straight to Dialog.dismiss. Calling the overridden dismiss from here would start the
     * out-animation again instead of closing.
     */
    private void callDismiss() {
        super.dismiss();
    }

    private void init() {
        animationIn = AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_bottom_in);
        animationOut = AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_bottom_out);
        // fillAfter holds the view at the end state of the out-animation, so it does not snap back
        // into place between the end of the animation and the posted dismissal.
        animationOut.setFillAfter(true);
        initAnimListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.view_jifen_pay, null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // Clearing the decor padding and using a transparent background lets the MATCH_PARENT
            // width reach both screen edges, with no frame drawn around the layout.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            dialogWindow.setAttributes(layoutParams);

            mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
            tv_alipay = (TextView) contentView.findViewById(R.id.tv_alipay);
            tv_mAmount = (TextView) contentView.findViewById(R.id.tv_mAmount);
            tv_outline = (TextView) contentView.findViewById(R.id.tv_outline);
            tv_weixin = (TextView) contentView.findViewById(R.id.tv_weixin);
            tv_share_coin = (TextView) contentView.findViewById(R.id.tv_share_coin);
            tv_weixin.setOnClickListener(this);
            tv_outline.setOnClickListener(this);
            tv_alipay.setOnClickListener(this);
            tv_mAmount.setOnClickListener(this);
            tv_share_coin.setOnClickListener(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every show(), so a reused dialog plays the in-animation each time it
        // appears.
        startWithAnimation(mIsShowAnim);
    }

    @Override
    public void dismiss() {
        // Every dismissal goes through here, including cancel and outside taps that Dialog routes
        // to dismiss, so all of them animate when animation is enabled.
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

    /**
     * Attaches to whatever animationOut holds at the moment of the call. This is why
     * setAnimationOut calls it again: a newly supplied animation has no listener and would never
     * close the dialog.
     */
    private void initAnimListener() {
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the real dismissal until after the animation callback has
                // returned, rather than removing the window from inside it.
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
    public void onClick(View view) {
        // Choosing an option does not close the dialog, so the callback must dismiss it if needed.
        // Taps do nothing while no callback is set.
        switch (view.getId()) {
            case R.id.tv_share_coin:
                if (monPay != null) {
                    monPay.payType("分享币支付");
                }
                break;
            case R.id.tv_outline:
                if (monPay != null) {
                    monPay.payType("线下支付");
                }
                break;
            case R.id.tv_weixin:
                if (monPay != null) {
                    monPay.payType("微信支付");
                }
                break;
            case R.id.tv_alipay:
                if (monPay != null) {
                    monPay.payType("支付宝支付");
                }
                break;
            case R.id.tv_mAmount:
                if (monPay != null) {
                    monPay.payType("余额支付");
                }
                break;
        }
    }


    /**
     * Returns this so the setters can be chained before show().
     */
    public JIFenPayDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    /**
     * Takes effect at the next onStart.
     */
    public JIFenPayDialog setAnimationIn(AnimationSet animIn) {
        animationIn = animIn;
        return this;
    }

    public JIFenPayDialog setAnimationOut(AnimationSet animOut) {
        animationOut = animOut;
        initAnimListener();
        return this;
    }

    public void setMonPay(onPay onPay) {
        this.monPay = onPay;
    }

    /**
     * Receives the label of the chosen payment option.
     */
    public interface onPay {
        public void payType(String type);
    }

}
