package com.raltevex.qiqishop.model.entity.home.bank;

/**
 * 分红记录
 */
public class ShareoutDetails extends ConsumePro {
}
