/*
 * Groups the two product lists that come back together, share and rent. Both hold ShareGoods
 * elements, and either may be null if never set.
 */
package com.raltevex.qiqishop.model.entity.home.community;

import com.common.library.base.BaseBean;

import java.util.List;

/**
 * 合伙人产品、租赁产品列表
 * <p>
 */

public class ShopGoodsList extends BaseBean {

    private List<ShareGoods> share;
    private List<ShareGoods> rent;

    public List<ShareGoods> getShare() {
        return share;
    }

    public void setShare(List<ShareGoods> share) {
        this.share = share;
    }

    public List<ShareGoods> getRent() {
        return rent;
    }

    public void setRent(List<ShareGoods> rent) {
        this.rent = rent;
    }
}
