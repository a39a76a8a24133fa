package com.raltevex.qiqishop.model.entity.home.bank;

/**
 * 服务费记录
 */
public class ServiceDetails extends ConsumePro {
}
