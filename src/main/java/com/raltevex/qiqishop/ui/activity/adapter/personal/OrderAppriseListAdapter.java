/*
 * Backs a list with one review form per ordered product, each with a picture, a name, a star bar
 * and a text box. Each form's stars and text are written straight into an AppriseContent kept per
 * product in mReviews. A form is created with defaults the first time its product is bound or
 * collected. OnSelectData turns the whole list into one PostAppriseRequestBean for the order set
 * through setmOrderId.
 */
package com.raltevex.qiqishop.ui.activity.adapter.personal;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseRequestBean;
import com.raltevex.qiqishop.model.entity.home.goods.AppriseContent;
import com.raltevex.qiqishop.model.entity.home.goods.PostAppriseRequestBean;
import com.raltevex.qiqishop.model.entity.home.personal.ProductDetails;
import com.raltevex.qiqishop.ui.activity.adapter.base.BaseRecyclerViewAdapter;
import com.raltevex.qiqishop.utils.ImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One review form (stars and text) per ordered product; OnSelectData gathers them into the review
 * request of the order.
 */
public class OrderAppriseListAdapter extends BaseRecyclerViewAdapter<ProductDetails> {
    /**
     * Must be set before OnSelectData, or the built request carries a null order id.
     */
    private String mOrderId;
    /**
     * Keyed by the product item, so typed text and stars survive scrolling and view recycling
     * while the adapter lives.
     */
    private Map<ProductDetails, AppriseContent> mReviews = new HashMap<>();

    public OrderAppriseListAdapter() {
        super(null);
    }

    public void setmOrderId(String orderId) {
        mOrderId = orderId;
    }

    /**
     * Walks every item in mList, not only those shown, so unseen products are sent with default
     * reviews, in list order.
     */
    public BaseRequestBean OnSelectData() {
        List<AppriseContent> reviews = new ArrayList<>();
        for (ProductDetails item : mList) {
            reviews.add(getReview(item));
        }
        PostAppriseRequestBean bean = new PostAppriseRequestBean();
        bean.setOrderid(mOrderId);
        bean.setReviews(reviews);
        return bean;
    }

    /**
     * Lazily creates a review with the item's cart id as a string, empty text and 5 stars, so
     * unrated products default to full marks.
     */
    private AppriseContent getReview(ProductDetails item) {
        AppriseContent review = mReviews.get(item);
        if (review == null) {
            review = new AppriseContent();
            review.setCart_id("" + item.getCart_id());
            review.setContent("");
            review.setDiscripe(5);
            mReviews.put(item, review);
        }
        return review;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppriseHolder(getView(parent, R.layout.item_apprise));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final AppriseHolder holder = (AppriseHolder) viewHolder;
        ProductDetails item = mList.get(position);
        // Detaching first matters: setRating and setText below fire this holder's listeners, and a
        // recycled holder would otherwise write the new item's values into the previous item's
        // review.
        holder.review = null;
        ImageUtil.loadPicture(holder.itemView.getContext(), holder.iv_img, item.getPic(), 0);
        holder.tv_title.setText(item.getName());
        AppriseContent review = getReview(item);
        holder.rb_star.setRating(review.getDiscripe());
        holder.et_content.setText(review.getContent());
        holder.review = review;
    }

    /**
     * Acts as its own rating and text listener, writing into whichever review is currently
     * attached to it.
     */
    static class AppriseHolder extends RecyclerView.ViewHolder implements TextWatcher, RatingBar.OnRatingBarChangeListener {
        ImageView iv_img;
        TextView tv_title;
        RatingBar rb_star;
        EditText et_content;
        AppriseContent review;

        AppriseHolder(View view) {
            super(view);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            rb_star = (RatingBar) view.findViewById(R.id.rb_star);
            et_content = (EditText) view.findViewById(R.id.et_content);
            rb_star.setOnRatingBarChangeListener(this);
            et_content.addTextChangedListener(this);
        }

        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            if (review != null) {
                // The cast truncates, so a rating of 3.5 is stored as 3.
                review.setDiscripe((int) rating);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (review != null) {
                review.setContent(s.toString());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
