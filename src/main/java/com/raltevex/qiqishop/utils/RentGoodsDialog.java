/*
 * A full-width rental dialog that sits at the bottom of the screen. It shows a goods image, a
 * price and a deadline, and lets the user pick a rental length in days. The minus and plus buttons
 * keep the day count between 1 and the time limit given to the constructor, and the buy button
 * hands the chosen count to the registered RentGoodsClick. The constructor fields are read in
 * onCreate, so they must be set before the dialog is shown. Animation works as in the other
 * dialogs: an optional in-animation in onStart, and a dismiss that waits for the out-animation
 * before calling callDismiss.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;

import java.util.ArrayList;

public class RentGoodsDialog extends Dialog implements View.OnClickListener {
    TextView goods_add_price;
    TextView goods_time;
    private String colorText;
    private ArrayList<TextView> colorViewList;
    ImageView close_btn;

    FrameLayout reduce_btn;
    FrameLayout add_btn;
    TextView add_number;
    ImageView goods_add_img;
    TextView buy_now;
    private String price;
    private String goods_img;

    /**
     * Defaults to false, so the dialog opens and closes without animation unless
     * setAnimationEnable(true) is called.
     */
    private boolean mIsShowAnim;

    /**
     * The chosen day count. It starts at 1 and changes only through the two buttons, staying
     * within 1 to time whenever time is at least 1.
     */
    private int day = 1;
    /**
     * The upper bound for day. If it is 0 or 1, the plus button never raises the count.
     */
    private int time;
    private View mDialogView;
    private Animation animationIn;
    private Animation animationOut;
    private String end_time;
    private RentGoodsClick rentGoodsClick;

    /**
     * The theme argument is not used. Built through this constructor, price, goods_img and
     * end_time stay null and time stays 0.
     */
    public RentGoodsDialog(Context context, int theme) {
        super(context, R.style.color_dialog);
        init();
    }


    /**
     * Delegates first so that the style and animations are set up, then stores the values that
     * onCreate writes into the views.
     */
    public RentGoodsDialog(Context mContext, String goods_img, String price, int time, String end_time) {
        this(mContext, 0);
        this.price = price;
        this.time = time;
        this.goods_img = goods_img;
        this.end_time = end_time;
    }

    private void callDismiss() {
        super.dismiss();
    }

    private void init() {
        animationIn = AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_bottom_in);
        animationOut = AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_bottom_out);
        animationOut.setFillAfter(true);
        initAnimListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.view_rent_goods, null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            dialogWindow.setAttributes(layoutParams);

            // The content frame is the target of both animations. It is assigned only here, so
            // animations need onCreate to have run.
            mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
            colorViewList = new ArrayList<TextView>();
            goods_add_price = (TextView) contentView.findViewById(R.id.goods_add_price);
            goods_time = (TextView) contentView.findViewById(R.id.goods_time);
            close_btn = (ImageView) contentView.findViewById(R.id.close_btn);
            goods_add_img = (ImageView) contentView.findViewById(R.id.goods_add_img);

            reduce_btn = (FrameLayout) contentView.findViewById(R.id.reduce_btn);
            add_btn = (FrameLayout) contentView.findViewById(R.id.add_btn);
            add_number = (TextView) contentView.findViewById(R.id.add_number);
            buy_now = (TextView) contentView.findViewById(R.id.buy_now);
            // The price string is shown exactly as given, after a yuan sign, with no number
            // formatting.
            goods_add_price.setText("￥" + price);
            goods_time.setText("截止日期 " + end_time);
            ImageUtil.loadPicture(getContext(), goods_add_img, goods_img, 0);

            // Only these four views respond to taps. The add_number text is not set here, so what
            // it shows before the first tap comes from the layout.
            close_btn.setOnClickListener(this);
            reduce_btn.setOnClickListener(this);
            add_btn.setOnClickListener(this);
            buy_now.setOnClickListener(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show(), so the in-animation replays each time the dialog appears.
        startWithAnimation(mIsShowAnim);
    }

    @Override
    public void dismiss() {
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
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Goes straight to Dialog.dismiss. Calling the overridden dismiss here
                        // would only start the out-animation again.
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
        int id = view.getId();
        switch (id) {
            case R.id.reduce_btn:
                // With day at 1, minus leaves the count alone and shows a toast instead, so the
                // count never falls below one day.
                if (day > 1) {
                    day--;
                    add_number.setText(String.valueOf(day));
                } else {
                    ToastUtil.TextToast(getContext(), "最少一天");
                }
                break;
            case R.id.add_btn:
                // For example, with time 3, plus moves day from 1 to 2 to 3, and a fourth tap
                // shows a toast saying the maximum is 3 days.
                if (time > day) {
                    day++;
                    add_number.setText(String.valueOf(day));
                } else {
                    ToastUtil.TextToast(getContext(), "最多" + time + "天");

                }


                break;
            case R.id.close_btn:
                // Uses the overridden dismiss, so closing animates when animation is enabled.
                dismiss();
                break;
            case R.id.buy_now:
                // Passes the current count and leaves the dialog open; the callback decides
                // whether to dismiss.
                rentGoodsClick.rentGoods(day);

                break;
        }
    }

    /**
     * Returns this so that the configuration calls can be chained before show().
     */
    public RentGoodsDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    public RentGoodsDialog setAnimationIn(AnimationSet animIn) {
        animationIn = animIn;
        return this;
    }

    /**
     * Re-attaches the listener, because a newly supplied animation has no listener and could never
     * complete the dismissal.
     */
    public RentGoodsDialog setAnimationOut(AnimationSet animOut) {
        animationOut = animOut;
        initAnimListener();
        return this;
    }


    /**
     * Receives the number of rental days the user chose, from 1 up to time.
     */
    public interface RentGoodsClick {
        void rentGoods(int day);
    }

    public void setRentGoodsClick(RentGoodsClick rentGoodsClick) {
        this.rentGoodsClick = rentGoodsClick;
    }
}
