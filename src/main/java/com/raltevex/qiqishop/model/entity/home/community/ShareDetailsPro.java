package com.raltevex.qiqishop.model.entity.home.community;

import com.common.library.base.BaseBean;

/**
 * 合伙人详情
 */

public class ShareDetailsPro extends BaseBean {

    /**
     * shareid : 117
     * branchid : 16
     * shopid : 7
     * typeid : 3
     * typename : 零食
     * shopName : 零食零食
     * goodsid : 167
     * goodsname : 小考
     * price : 300.00
     * costprice : 30.00
     * statues : 1
     * priceno : 1
     * s_markname : 小吃
     * shop_markprice : 11
     * addtime : 2019-07-05 15:51:16
     * wt : 3
     * fx_toelevel : 0
     * isecls : 0
     * address : 哦打卡激活你家
     * peisonprice : 200元
     * express_use : 平邮
     * baby_word : 宝贝留言
     * share_coin : 1050
     * shareNo : 1
     * needCount : -2
     */

    private ShareDetails share;
    /**
     * An int, so it reads 0 until set.
     */
    private int isVip;

    /**
     * The sample above describes this share object. Its needCount is -2 there, so that value can
     * drop below zero.
     */
    public ShareDetails getShare() {
        return share;
    }

    public void setShare(ShareDetails share) {
        this.share = share;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }
}
