package com.raltevex.qiqishop.base;

import com.common.library.base.BaseBean;

/**
 * 列表分页信息
 */
public class BaseListInfo extends BaseBean {

}
