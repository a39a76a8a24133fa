package com.raltevex.qiqishop.model.entity.home.bank;

/**
 * 返还记录
 */
public class ReturnRecordPro extends JiFenPro {
}
