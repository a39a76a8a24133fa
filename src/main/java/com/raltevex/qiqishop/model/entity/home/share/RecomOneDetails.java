/*
 * Declares an empty BaseBean subtype with no members of its own.
 */
package com.raltevex.qiqishop.model.entity.home.share;

import com.common.library.base.BaseBean;

public class RecomOneDetails extends BaseBean {
}
