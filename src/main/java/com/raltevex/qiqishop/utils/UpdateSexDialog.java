/*
 * Shows a centered, full-width dialog where the user picks one of two sex options and confirms,
 * passing 0 for the first option or 1 for the second to an ItemClick callback. Clicks on all four
 * views go through one onClick. Optional enter and exit animations play on the window's content
 * frame: onStart starts the enter one, and dismiss starts the exit one, whose listener closes the
 * window once it ends. Animation settings should be chained before show, because onStart and
 * dismiss read them at that point.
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
import android.widget.ImageView;
import android.widget.TextView;

import cn.refactor.lib.colordialog.AnimationLoader;

import com.raltevex.qiqishop.R;

/**
 * Note：性别
 */

public class UpdateSexDialog extends Dialog implements View.OnClickListener {
    private ItemClick itemClick;
    TextView tv_sex_man,tv_sex_woman,sure_btn;
    ImageView close_btn;
    /**
     * Starts true, so confirming without tapping either option reports 0.
     */
    boolean isSelectMan=true;
    /**
     * The window's content frame, found in onCreate; both animations run on it, so it is null
     * until the dialog is created.
     */
    private View mDialogView;
    private boolean mIsShowAnim;
    private Animation animationIn;
    private Animation animationOut;

    public UpdateSexDialog(Context context) {
        this(context, 0);
    }

    /**
     * Loads the default animations and attaches the exit listener at construction, so the setters
     * below can replace them before show.
     */
    public UpdateSexDialog(Context context, int themeResId) {
        super(context, R.style.color_dialog);
        init();
    }

    /**
     * Reaches Dialog.dismiss directly, bypassing the override below; the exit listener needs this,
     * since calling dismiss() there would only start the exit animation again.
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
        View view = View.inflate(getContext(), R.layout.view_sex, null);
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

        // A transparent window background lets only the inflated layout's own drawing show around
        // the content.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);

        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        sure_btn = (TextView) view.findViewById(R.id.sure_btn);
        close_btn = (ImageView) view.findViewById(R.id.close_btn);
        tv_sex_man = (TextView) view.findViewById(R.id.tv_sex_man);
        tv_sex_woman = (TextView) view.findViewById(R.id.tv_sex_woman);
        close_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
        tv_sex_man.setOnClickListener(this);
        tv_sex_woman.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show, so the enter animation replays each time the dialog reappears.
        startWithAnimation(mIsShowAnim);
    }

    @Override
    public void dismiss() {
        // With animation on, this only starts the exit animation; the window actually closes when
        // that animation ends.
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
                // Posting defers the real dismiss until the animation callback has returned,
                // instead of tearing the window down from inside it.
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
                // Maps the current selection to the callback code: first option 0, second 1.
                // setItemClick must have been called before this, and the dialog stays open
                // afterwards.
                if (isSelectMan) {
                    itemClick.sureBtn(0);
                } else {
                    itemClick.sureBtn(1);
                }
                break;
            case R.id.tv_sex_man:
                // Each option sets the flag and swaps the two start icons, so after a tap exactly
                // one option shows as selected.
                isSelectMan = true;
                tv_sex_man.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.selected2,0,0,0);
                tv_sex_woman.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.unselected,0,0,0);
                break;
            case R.id.tv_sex_woman:
                isSelectMan = false;
                tv_sex_woman.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.selected2,0,0,0);
                tv_sex_man.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.unselected,0,0,0);
                break;
        }
    }

    public UpdateSexDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    public UpdateSexDialog setAnimationIn(AnimationSet animIn) {
        animationIn = animIn;
        return this;
    }

    /**
     * The listener belongs to the animation object, so a replacement exit animation needs it
     * attached again, or it would never close the window.
     */
    public UpdateSexDialog setAnimationOut(AnimationSet animOut) {
        animationOut = animOut;
        initAnimListener();
        return this;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        void sureBtn(int sex);
    }
}
