package com.raltevex.qiqishop.model.entity.home.bank;

import com.common.library.base.BaseBean;

/**
 * 会员充值日志
 */
public class RechargeMemberPro extends BaseBean {

}
