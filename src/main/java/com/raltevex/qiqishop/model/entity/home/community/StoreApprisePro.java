/*
 * Pairs a store's header data in cshop with its list of AppriseItem reviews, so one response fills
 * both the store block and the review list.
 */
package com.raltevex.qiqishop.model.entity.home.community;

import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.model.entity.home.goods.AppriseItem;

import java.util.List;

/**
 * 服务商家详情评价列表
 * <p>
 */

public class StoreApprisePro extends BaseBean {

    private StorePro cshop;
    private List<AppriseItem> reviews;

    public StorePro getCshop() {
        return cshop;
    }

    public void setCshop(StorePro cshop) {
        this.cshop = cshop;
    }

    public List<AppriseItem> getReviews() {
        return reviews;
    }

    public void setReviews(List<AppriseItem> reviews) {
        this.reviews = reviews;
    }
}
