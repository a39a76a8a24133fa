/*
 * Declares an empty BaseBean subtype; it adds no members beyond what BaseBean provides.
 */
package com.raltevex.qiqishop.model.entity.home.personal;

import com.common.library.base.BaseBean;

public class SharePro extends BaseBean {
}
