package com.raltevex.qiqishop.model.entity.home.bank;

/**
 * 推广收益记录
 */
public class PromotionPro extends ConsumePro {
}
