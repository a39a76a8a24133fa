package com.raltevex.qiqishop.model.entity.home.community;

/**
 * 店铺
 */
public class ShopPro extends StorePro {
}
