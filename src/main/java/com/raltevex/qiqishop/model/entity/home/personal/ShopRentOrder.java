package com.raltevex.qiqishop.model.entity.home.personal;

import com.raltevex.qiqishop.model.entity.home.share.AttendSharePro;

/**
 * 店铺租赁订单
 */
public class ShopRentOrder extends AttendSharePro {
}
