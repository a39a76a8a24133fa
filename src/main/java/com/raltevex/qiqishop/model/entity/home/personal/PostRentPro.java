package com.raltevex.qiqishop.model.entity.home.personal;

/**
 * 我发布的租赁
 */
public class PostRentPro extends PostSharePro {
}
