/*
 * A bottom-sheet dialog lets the user pick how many units of a product to buy, from 1 up to the
 * stock count, and passes that quantity to an AddCartClick callback. The constructor loads the
 * enter and exit animations, and onCreate inflates the layout, stretches the window across the
 * bottom of the screen and fills in the image, price and stock. When animation is turned on,
 * onStart plays the enter animation. The overridden dismiss plays the exit animation instead of
 * closing right away, and a listener on that animation performs the real dismissal once it ends.
 * The plus and minus buttons change goodnum, the quantity that the buy button reports.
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

public class AddShoppingCarDialog extends Dialog implements View.OnClickListener {
    private Animation animationIn;
    private Animation animationOut;
    private View mDialogView;
    private boolean mIsShowAnim;
    private ArrayList<TextView> colorViewList;
    private AddCartClick addCartClick;

    ImageView close_btn;
    TextView goods_add_price;
    TextView goods_sku;
    ImageView goods_add_img;

    FrameLayout reduce_btn;
    FrameLayout add_btn;
    TextView add_number;
    TextView buy_now;
    private String colorText;
    /**
     * The chosen quantity. The buttons keep it between 1 and number, and it starts at 1.
     */
    private int goodnum=1;
    private String price;
    /**
     * The stock count. It is the upper limit for goodnum and is shown as the stock line.
     */
    private int number;
    private String goods_img;
    public AddShoppingCarDialog(Context context,int themeResId) {
        super(context,R.style.color_dialog);
        init();
    }

    /**
     * This constructor chains to the one that loads the animations, then stores the price, stock
     * and image. onCreate reads them later, so they have to be set before the dialog is shown.
     */
    public AddShoppingCarDialog(Context context,String goods_img,String price,int number) {
        this(context,0);
        this.price=price;
        this.number=number;
        this.goods_img=goods_img;
    }

    /**
     * This calls Dialog.dismiss directly and skips the overridden dismiss. Without that, closing
     * after the exit animation would start the animation all over again.
     */
    private void callDismiss(){
        super.dismiss();
    }

    private void init(){
        animationIn = AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_bottom_in);
        animationOut = AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_bottom_out);
        // Fill-after keeps the view on its last animated frame, so it does not jump back into
        // place in the short gap before the dialog is actually dismissed.
        animationOut.setFillAfter(true);
        initAnimListener();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.view_add_shopping_car,null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            dialogWindow.setAttributes(lp);

            // The window's content view is the view that the enter and exit animations move. It is
            // only set here, so the animation helpers need onCreate to have run.
            mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
            colorViewList=new ArrayList<>();
            goods_add_price = contentView.findViewById(R.id.goods_add_price);
            goods_sku = contentView.findViewById(R.id.goods_sku);
            goods_sku = contentView.findViewById(R.id.goods_sku);
            close_btn = contentView.findViewById(R.id.close_btn);
            goods_add_img = contentView.findViewById(R.id.goods_add_img);
            reduce_btn = contentView.findViewById(R.id.reduce_btn);
            add_btn = contentView.findViewById(R.id.add_btn);
            add_number = contentView.findViewById(R.id.add_number);
            buy_now = contentView.findViewById(R.id.buy_now);
            goods_add_price.setText("￥"+price);
            goods_sku.setText("库存 "+number);
            // The image URL given to the constructor is loaded into the product image view.
            ImageUtil.loadPicture(getContext(),goods_add_img,goods_img,0);
            close_btn.setOnClickListener(this);
            reduce_btn.setOnClickListener(this);
            add_btn.setOnClickListener(this);
            buy_now.setOnClickListener(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate, so mDialogView is already set when the enter animation
        // starts.
        startWithAnimation(mIsShowAnim);
    }

    @Override
    public void dismiss() {
        // mIsShowAnim is false unless setAnimationEnable(true) was called, and in that case the
        // dialog closes at once.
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
                // The dismissal is posted to the view's queue instead of being called inside the
                // animation callback. That lets the callback finish before the window goes away.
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
            case R.id.close_btn:
                this.dismiss();
                break;
            case R.id.reduce_btn:
                // For example, with number 3, pressing plus twice takes goodnum from 1 to 2 to 3,
                // and a third press only shows a toast. Pressing minus at 1 also only shows a
                // toast.
                if(goodnum>1) {
                    add_number.setText(String.valueOf(--goodnum));
                }else {
                    ToastUtil.TextToast(getContext(),"最少一个");
                }
                break;
            case R.id.add_btn:
                if(number>goodnum) {
                    add_number.setText(String.valueOf(++goodnum));
                }else {
                    ToastUtil.TextToast(getContext(),"库存不足");
                }
                break;
            case R.id.buy_now:
                // The dialog stays open after this click; closing it is up to the AddCartClick
                // receiver. The listener must be set with setAddCartClick before this button is
                // pressed.
                addCartClick.addCar(goodnum);
                break;
        }
    }

    public AddShoppingCarDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    public AddShoppingCarDialog setAnimationIn(AnimationSet animationIn) {
        this.animationIn = animationIn;
        return this;
    }

    public AddShoppingCarDialog setAnimationOut(AnimationSet animationOut) {
        this.animationOut = animationOut;
        // The listener is registered again because it belongs to an Animation object, and the
        // newly supplied exit animation would not have it otherwise.
        initAnimListener();
        return this;
    }

    public void setAddCartClick(AddCartClick addCartClick) {
        this.addCartClick = addCartClick;
    }

    public interface AddCartClick{
        void addCar(int num);

    }
}
