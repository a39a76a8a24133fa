package com.raltevex.qiqishop.model.entity.home.bank;

/**
 * 分享币提现记录
 */
public class DepositRecordPro extends ConsumePro {
}
