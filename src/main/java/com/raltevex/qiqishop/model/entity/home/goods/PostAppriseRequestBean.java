/*
 * Request body for posting reviews on one order: orderid names the order, and reviews carries one
 * AppriseContent per cart line, keyed by cart_id in the sample.
 */
package com.raltevex.qiqishop.model.entity.home.goods;

import com.raltevex.qiqishop.base.BaseRequestBean;

import java.util.List;

/**
 * 商品评价数据
 * <p>
 */

public class PostAppriseRequestBean extends BaseRequestBean {

    /**
     * orderid : 14
     * reviews : [{"cart_id":"外键","content":"kjkskl","pay":"dkkdkkd","discripe":3}]
     */

    private String orderid;
    private List<AppriseContent> reviews;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public List<AppriseContent> getReviews() {
        return reviews;
    }

    public void setReviews(List<AppriseContent> reviews) {
        this.reviews = reviews;
    }
}
