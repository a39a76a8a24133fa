package com.raltevex.qiqishop.model.entity.home.personal;

/**
 * 押金记录
 */
public class DepositPro extends RemainDetails {
}
