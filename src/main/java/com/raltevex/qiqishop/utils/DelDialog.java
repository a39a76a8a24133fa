/*
 * Shows a full-width dialog pinned to the bottom of the screen, built from a layout that must
 * contain close_btn and sure_btn. Close dismisses the dialog. Sure goes to onSure, which by
 * default calls ItemClick.sureBtn and dismisses; subclasses override onSure to report their own
 * data. When animations are enabled, onStart slides the content in and dismiss slides it out, and
 * the real Dialog dismissal waits until the out-animation ends.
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
import android.view.animation.AnimationUtils;

import com.raltevex.qiqishop.R;

/**
 * Bottom dialog asking to confirm a delete; confirm reports to ItemClick and closes it. Base of the
 * other small dialogs here, which pass their own layout (with close_btn and sure_btn).
 */
public class DelDialog extends Dialog implements View.OnClickListener {
    /**
     * Used only by the default onSure, so subclasses that override it need no ItemClick.
     */
    private ItemClick itemClick;
    private View mDialogView;
    /**
     * False by default, so dialogs appear and close instantly unless setAnimationEnable(true) is
     * called before showing.
     */
    private boolean mIsShowAnim;
    private Animation animationIn;
    private Animation animationOut;
    private int layoutId;

    public DelDialog(Context context) {
        this(context, R.layout.view_del);
    }

    /**
     * Animations are loaded once here and reused on every show. setFillAfter keeps the content in
     * its slid-out position until the window is gone, so it does not flash back in.
     */
    protected DelDialog(Context context, int layoutId) {
        super(context, R.style.color_dialog);
        this.layoutId = layoutId;
        animationIn = AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_bottom_in);
        animationOut = AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_bottom_out);
        animationOut.setFillAfter(true);
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dismissal is posted to the view's queue so the window is not torn down
                // inside the animation's own callback.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Must be Dialog's dismiss: calling the overridden dismiss would start the
                        // out-animation again and never close.
                        DelDialog.super.dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every layout passed in must hold close_btn and sure_btn, because both are looked up and
        // given listeners below.
        setContentView(View.inflate(getContext(), layoutId, null));
        Window dialogWindow = getWindow();
        // Zero padding, full width, bottom gravity and a transparent background together make the
        // layout span the screen edge to edge at the bottom.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
        // The content frame is the view that both animations run on; it exists only after
        // onCreate, so animations start no earlier.
        mDialogView = dialogWindow.getDecorView().findViewById(android.R.id.content);
        findViewById(R.id.close_btn).setOnClickListener(this);
        findViewById(R.id.sure_btn).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show, so a dialog reused after dismissal slides in again.
        if (mIsShowAnim) {
            mDialogView.startAnimation(animationIn);
        }
    }

    @Override
    public void dismiss() {
        if (mIsShowAnim) {
            mDialogView.startAnimation(animationOut);
        } else {
            super.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Only close_btn and sure_btn get this listener, so any other id is the confirm button.
        if (view.getId() == R.id.close_btn) {
            dismiss();
        } else {
            onSure();
        }
    }

    /**
     * Assumes setItemClick was called; subclasses replace this to report their own data instead.
     */
    protected void onSure() {
        itemClick.sureBtn();
        dismiss();
    }

    /**
     * Returns this so the call can be chained before show().
     */
    public DelDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        void sureBtn();
    }
}
