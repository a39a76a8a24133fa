package com.raltevex.qiqishop.model.entity.home.personal;

import com.raltevex.qiqishop.model.entity.home.share.AttendSharePro;

/**
 * 订单列表项
 */
public class OrderListPro extends AttendSharePro {
}
