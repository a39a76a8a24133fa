/*
 * Displays shopping cart entries in a RecyclerView, one lv_item_cart row per CartPro in mList.
 * Each bind fills the row's image, title, price and quantity, picks the selection circle icon from
 * the checked flag, and attaches handlers for selecting, decrementing, incrementing and deleting.
 * These handlers report back through the CircleItemClick set with setCircleItemClick. Quantity
 * clicks change the CartPro in place and call notifyItemChanged, so the row is bound again with
 * the new number. Row animations are cleared when a row leaves the window.
 */
package com.raltevex.qiqishop.ui.activity.adapter.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.model.entity.home.community.CartPro;
import com.raltevex.qiqishop.ui.activity.adapter.base.BaseRecyclerViewAdapter;
import com.raltevex.qiqishop.utils.ImageUtil;

public class CarListAdapter extends BaseRecyclerViewAdapter<CartPro> {
    /**
     * Loaded once in the constructor and shared by the selection circle of every row.
     */
    private Animation animationIn;

    public CarListAdapter(Context context) {
        super(null);
        animationIn = AnimationUtils.loadAnimation(context, R.anim.anim_left_in);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(parent, R.layout.lv_item_cart);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setValues(holder, position);
        setItemAppearAnimation(holder, position, R.anim.anim_bottom_in);
    }

    private void setValues(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            setItemValues((ItemViewHolder) holder, position);
        }
    }

    private void setItemValues(final ItemViewHolder holder, final int position) {
        // The row click listener is attached only if a listener exists at bind time; it reads
        // getLayoutPosition when clicked rather than the bound position.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }
        final CartPro cartPro = mList.get(position);
        int show = cartPro.getChecked();
        // Any checked value above zero shows the selected icon; zero or below shows the unselected
        // one.
        if (show > 0) {
            holder.choose_circle.setImageResource(R.mipmap.selected2);
        } else {
            holder.choose_circle.setImageResource(R.mipmap.unselected);
        }
        // Runs on every bind, including the rebinds caused by quantity clicks.
        holder.choose_circle.startAnimation(animationIn);
        holder.choose_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selection is forwarded only while stock is above zero; otherwise a toast is
                // shown and the listener is not called.
                if (cartPro.getStorage() > 0) {
                    circleItemClick.setPosition(position, cartPro.getProduct_id());
                } else {
                    ToastUtil.TextToast(holder.itemView.getContext(),"库存不足");
                }
            }
        });
        // The quantity is captured at bind time, and both buttons count from it. This works
        // because notifyItemChanged rebinds the row: for example, quantity 3, reduce gives 2, and
        // the rebind captures 2 for the next click.
        final int goodsnumber = cartPro.getProduct_num();
        String goods_img = cartPro.getPic();
        ImageUtil.loadPicture(holder.itemView.getContext(),holder.iv_image, goods_img, 0);
        holder.tv_shop_title.setText(cartPro.getName());
        holder.tv_price.setText("￥" + cartPro.getPrice());
        holder.add_number.setText(cartPro.getProduct_num() + "");

        holder.reduce_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int newgoodsnumber = goodsnumber;
                // The lower bound is 1: at quantity 1 a toast is shown and neither the model nor
                // the listener changes.
                if (newgoodsnumber > 1) {
                    newgoodsnumber--;
                    holder.add_number.setText(String.valueOf(newgoodsnumber));
                    // The model is updated before the rebind, so the rebind reads the new
                    // quantity.
                    cartPro.setProduct_num(newgoodsnumber);
                    if (circleItemClick != null) {
                        circleItemClick.updateShopNumber(cartPro.getProduct_id(), newgoodsnumber);
                    }
                    notifyItemChanged(position);
                } else {
                    ToastUtil.TextToast(holder.itemView.getContext(),"最少一个");
                }
            }
        });
        holder.add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int newgoodsnumber = goodsnumber;
                // The upper bound is the stock count. For example, with stock 5, quantity 4
                // becomes 5, and a further click only shows a toast.
                if (newgoodsnumber < cartPro.getStorage()) {
                    newgoodsnumber++;
                    holder.add_number.setText(String.valueOf(newgoodsnumber));
                    cartPro.setProduct_num(newgoodsnumber);
                    notifyItemChanged(position);
                    if (circleItemClick != null) {
                        circleItemClick.updateShopNumber(cartPro.getProduct_id(),newgoodsnumber);
                    }
                } else {
                    ToastUtil.TextToast(holder.itemView.getContext(),"库存不足");
                }
            }
        });
        holder.img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the product id is passed on; the row itself is not removed here, so removal
                // is up to the listener.
                circleItemClick.deleteShopGoods(cartPro.getProduct_id());
            }
        });
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_shop_title)
        TextView tv_shop_title;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.add_number)
        TextView add_number;
        @BindView(R.id.reduce_btn)
        FrameLayout reduce_btn;
        @BindView(R.id.add_btn)
        FrameLayout add_btn;
        @BindView(R.id.choose_circle)
        ImageView choose_circle;
        @BindView(R.id.img_del)
        ImageView img_del;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    // Stops a running item animation once the item leaves the window
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Only an animation that has already started is cleared.
        if (isShowingAnimation(holder)) {
            holder.itemView.clearAnimation();
        }
    }

    private boolean isShowingAnimation(RecyclerView.ViewHolder holder) {
        // True only when the item view has an animation attached and that animation has started.
        return holder.itemView.getAnimation() != null && holder.itemView.getAnimation().hasStarted();
    }

    /**
     * Item内圆点回调接口
     */
    public interface CircleItemClick {
        /**
         * Receives the position captured at bind time and the product id of that row.
         */
        void setPosition(int position, int id);

        void deleteShopGoods(int id);

        /**
         * Called with the new quantity after the local CartPro has been updated.
         */
        void updateShopNumber(int id,int num);

    }

    /**
     * The single receiver of selection, delete and quantity events from all rows; replaced on each
     * setter call.
     */
    private CircleItemClick circleItemClick;

    /**
     * Item内圆点回调接口
     *
     * @param circleItemClick
     */
    public void setCircleItemClick(CircleItemClick circleItemClick) {
        this.circleItemClick = circleItemClick;
    }



}
