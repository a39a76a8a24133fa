package com.raltevex.qiqishop.model.entity.home.goods;

import com.common.library.base.BaseBean;

/**
 * 支付宝支付应答
 */
public class Pay extends BaseBean {

}
