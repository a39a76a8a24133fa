/*
 * Wraps the single Pay object found under the alipay_trade_app_pay_response key; it extends no
 * base bean, only Serializable.
 */
package com.raltevex.qiqishop.model.entity.home.goods;

import java.io.Serializable;

public class PayInfo implements Serializable {
    private Pay alipay_trade_app_pay_response;

    public Pay getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public void setAlipay_trade_app_pay_response(Pay alipay_trade_app_pay_response) {
        this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
    }
}
