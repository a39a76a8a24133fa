package com.raltevex.qiqishop.model.entity.home.personal;

/**
 * 充值记录项
 */
public class RemainAddPro extends RemainDetails {
}
