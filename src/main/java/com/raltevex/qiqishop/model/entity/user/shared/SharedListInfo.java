package com.raltevex.qiqishop.model.entity.user.shared;

import com.common.library.base.BaseBean;

/**
 * 分享列表分页信息
 */
public class SharedListInfo extends BaseBean {

}
