/*
 * Collects a carrier name and a tracking number in a centered, full-width dialog and hands both to
 * an ItemClick callback once neither is empty. Close and confirm clicks share one onClick, and the
 * two text fields are read only on confirm. Closing can run through an exit animation whose
 * listener dismisses the window after it ends, and onStart plays the enter animation. Both
 * animations depend on a flag that setAnimationEnable should set before show.
 */
package com.raltevex.qiqishop.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.refactor.lib.colordialog.AnimationLoader;

import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;

/**
 * Note：编辑物流信息
 */

public class UpdateShipDialog extends Dialog implements View.OnClickListener {
    private ItemClick itemClick;
    TextView sure_btn;
    EditText et_ship_method, et_ship_method_code;
    ImageView close_btn;
    private View mDialogView;
    /**
     * Read in onStart and dismiss, so its value at those moments decides whether an animation
     * plays.
     */
    private boolean mIsShowAnim;
    private Animation animationIn;
    private Animation animationOut;

    public UpdateShipDialog(Context context) {
        this(context, 0);
    }

    public UpdateShipDialog(Context context, int themeResId) {
        super(context, R.style.color_dialog);
        init();
    }

    /**
     * Goes straight to Dialog.dismiss; the exit listener must use this, because the overridden
     * dismiss() would restart the exit animation instead of closing.
     */
    private void callDismiss() {
        super.dismiss();
    }

    private void init() {
        animationIn = AnimationLoader.getInAnimation(getContext());
        animationOut = AnimationLoader.getOutAnimation(getContext());
        initAnimListener();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.view_ship, null);
        setContentView(view);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp;
        // 去掉Dialog顶部的空白
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        lp = dialogWindow.getAttributes();
        // 此处可以设置dialog显示的位置为居中
        dialogWindow.setGravity(Gravity.CENTER);
        // 宽度尽可能大了
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        // The transparent background leaves only the inflated layout visible around the content.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);

        // Content frame the animations run on; it stays null until onCreate has run.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        sure_btn = (TextView) view.findViewById(R.id.sure_btn);
        et_ship_method = (EditText) view.findViewById(R.id.et_ship_method);
        et_ship_method_code = (EditText) view.findViewById(R.id.et_ship_method_code);
        close_btn = (ImageView) view.findViewById(R.id.close_btn);
        close_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }

    @Override
    public void dismiss() {
        // The close button and a valid confirm both end up here, so either one honours the
        // animation flag.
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
                // Deferred with post so the window is closed after the animation callback returns,
                // not from within it.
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
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.sure_btn:
                // The text is used exactly as typed; TextUtils.isEmpty rejects only zero length,
                // so a value of just spaces passes.
                String ship_method = et_ship_method.getText().toString();
                String ship_method_code = et_ship_method_code.getText().toString();
                // The carrier field is checked first, so with both fields empty only its toast
                // appears.
                if (TextUtils.isEmpty(ship_method)) {
                    ToastUtil.TextToast(getContext(), "所填快递单位不能为空");
                } else if (TextUtils.isEmpty(ship_method_code)) {
                    ToastUtil.TextToast(getContext(), "所填快递单号不能为空");
                } else {
                    itemClick.sureBtn(ship_method, ship_method_code);
                    // Closes only once both fields are filled; an empty one leaves the dialog
                    // open beside its toast.
                    dismiss();
                }
                break;
        }
    }

    public UpdateShipDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    public UpdateShipDialog setAnimationIn(AnimationSet animIn) {
        animationIn = animIn;
        return this;
    }

    /**
     * A new exit animation has no listener yet, so it is attached again here; otherwise the dialog
     * would never close after animating out.
     */
    public UpdateShipDialog setAnimationOut(AnimationSet animOut) {
        animationOut = animOut;
        initAnimListener();
        return this;
    }

    /**
     * Must be set before the user confirms valid input, because confirm calls it without a check.
     */
    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        void sureBtn(String ship_method, String ship_method_code);
    }
}
