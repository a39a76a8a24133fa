package com.raltevex.qiqishop.model.entity.home.personal;

import com.common.library.base.BaseBean;

/**
 * 积分比例
 */
public class ScorePerPro extends BaseBean {

}
