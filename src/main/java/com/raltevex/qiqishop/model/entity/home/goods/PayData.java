/*
 * Holds a payment response: pay_data carries the OrderInfo for the payment step, and retinfo
 * carries a message under pay_alert, as the sample shows.
 */
package com.raltevex.qiqishop.model.entity.home.goods;

import com.common.library.base.BaseBean;

/**
 * 支付数据
 * <p>
 */

public class PayData extends BaseBean {

    /**
     * retinfo : {"pay_alert":"支付成功后，请在个人中心完成缴纳保险，否则商家将不会返回微信小程序信息"}
     */

    private OrderInfo pay_data;
    private Retinfo retinfo;

    public Retinfo getRetinfo() {
        return retinfo;
    }

    public void setRetinfo(Retinfo retinfo) {
        this.retinfo = retinfo;
    }

    public OrderInfo getPay_data() {
        return pay_data;
    }

    public void setPay_data(OrderInfo pay_data) {
        this.pay_data = pay_data;
    }
}
