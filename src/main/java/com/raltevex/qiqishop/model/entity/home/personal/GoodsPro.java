/*
 * Declares a BaseBean subtype with no fields or methods of its own.
 */
package com.raltevex.qiqishop.model.entity.home.personal;

import com.common.library.base.BaseBean;

public class GoodsPro extends BaseBean {
}
