package com.raltevex.qiqishop.model.entity.home.bank;

/**
 * 返还排队
 */
public class ReturnLinePro extends JiFenPro {
}
