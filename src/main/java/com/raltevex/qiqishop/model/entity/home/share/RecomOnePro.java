package com.raltevex.qiqishop.model.entity.home.share;

import com.raltevex.qiqishop.model.entity.home.community.ShareGoods;

/**
 * 推荐共享/租赁商品
 */
public class RecomOnePro extends ShareGoods {
}
