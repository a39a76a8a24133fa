/*
 * Shows a bottom sheet that lists category entries in a single-column RecyclerView and reports the
 * one picked. The selection is stored on the CatePro objects themselves. Tapping a row clears
 * every flag and sets the tapped one, so at most one stays selected. The confirm button reads back
 * the first selected entry and passes its id and name to the ShopCateOnclick callback. When
 * animation is enabled, slide-in and slide-out animations run on the content view, and with the
 * out animation the real dismiss waits until the animation ends.
 */
package com.raltevex.qiqishop.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.model.entity.home.index.CatePro;
import com.raltevex.qiqishop.ui.activity.adapter.bank.ShopCateDialogAdapter;
import com.raltevex.qiqishop.ui.activity.adapter.base.OnItemClickListener;

import java.util.List;

public class ShopCateDialog extends Dialog implements View.OnClickListener {
    /**
     * False by default, so showing and dismissing run without animation unless
     * setAnimationEnable(true) is called.
     */
    private boolean mIsShowAnim;
    private View mDialogView;
    private Animation animationIn;
    private Animation animationOut;

    private RecyclerView recyclerview;
    private TextView tv_sure;

    private ShopCateDialogAdapter shopCateDialogAdapter;

    /**
     * Holds the caller's list rather than a copy, so selection flags written here are visible to
     * the caller.
     */
    private List<CatePro> catePros;
    private ShopCateOnclick shopCateOnclick;

    private int num,donationId;


    public ShopCateDialog(Context context, List<CatePro> shopCates) {
        super(context, R.style.color_dialog);
        this.catePros = shopCates;
        init();
    }

    /**
     * Gives the animation callback a route to Dialog.dismiss(), since this class overrides
     * dismiss() to start the out animation instead.
     */
    private void callDismiss() {
        super.dismiss();
    }

    private void init() {
        animationIn = AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_bottom_in);
        animationOut = AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_bottom_out);
        // Keeps the view in its final off-screen state until the window is removed, so it does not
        // snap back before the dismiss.
        animationOut.setFillAfter(true);
        initAnimListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.view_shop_cate_dialog, null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // A fixed height of 700 pixels, whatever the screen density.
            layoutParams.height = 700;
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            dialogWindow.setAttributes(layoutParams);
            // The target of both animations, so animating only works once onCreate has run.
            mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

            recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
            tv_sure = (TextView) findViewById(R.id.tv_sure);

            shopCateDialogAdapter = new ShopCateDialogAdapter(getContext());
            shopCateDialogAdapter.setList(catePros);
            shopCateDialogAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Clearing every flag first keeps at most one category selected. The full
                    // refresh then redraws both the old and the new row.
                    setSelectState();
                    catePros.get(position).setSelect(true);
                    shopCateDialogAdapter.notifyDataSetChanged();
                }

                @Override
                public void onItemClick(int pos) {

                }
            });

            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            recyclerview.setLayoutManager(layoutManager);
            recyclerview.setAdapter(shopCateDialogAdapter);

            tv_sure.setOnClickListener(this);

        }
    }

    private void setSelectState() {
        for (CatePro catePro : catePros) {
            catePro.setSelect(false);
        }
    }

    /*判断选中哪个分类*/
    private CatePro getCate() {
        // Returns the first selected category, or null when none is selected; the null check in
        // onClick relies on this.
        CatePro catePro = null;
        for (CatePro pro : catePros) {
            if (pro.isSelect()) {
                return pro;
            }
        }
        return catePro;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Plays the in animation each time the dialog starts, but only if animation is enabled.
        startWithAnimation(mIsShowAnim);

    }

    @Override
    public void dismiss() {
        // With animation on, the window stays up until the out animation ends, and then its
        // listener calls callDismiss().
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
                // Posted rather than called directly, so the dismiss runs after the animation
                // callback returns instead of inside it.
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
            case R.id.tv_sure:
                   if (getCate()!=null){
                       // Requires setShopCateOnclick() to have been called first. Confirming does
                       // not dismiss the dialog; that is left to the callback.
                       shopCateOnclick.getShopCate(getCate().getId(),getCate().getName());
                   }else {
                       ToastUtil.TextToast(getContext(),"请选择分类名称");
                   }
                break;
            default:
                break;
        }
    }

    /**
     * 设置点击事件
     *
     * @param shopCateOnclick
     */
    public void setShopCateOnclick(ShopCateOnclick shopCateOnclick) {
        this.shopCateOnclick = shopCateOnclick;
    }

    /**
     * 点击事件
     */
    public interface ShopCateOnclick {
        void getShopCate(int donationId, String name);
    }

    public ShopCateDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    public ShopCateDialog setAnimationIn(AnimationSet animIn) {
        animationIn = animIn;
        return this;
    }

    public ShopCateDialog setAnimationOut(AnimationSet animOut) {
        animationOut = animOut;
        // The listener has to be attached again to the new animation; otherwise it would end
        // without dismissing the dialog.
        initAnimListener();
        return this;
    }
}
