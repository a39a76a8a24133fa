package com.raltevex.qiqishop.model.entity.home;

import com.common.library.base.BaseBean;

/**
 * 首页信息
 */
public class HomeInfo extends BaseBean {

}
