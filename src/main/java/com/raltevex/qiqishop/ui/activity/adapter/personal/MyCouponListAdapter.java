/*
 * Maps each coupon to a row with no picture or info line. The time slot shows 有效期至 followed by the
 * end time, and the amount slot shows ¥ followed by the money.
 */
package com.raltevex.qiqishop.ui.activity.adapter.personal;

import com.raltevex.qiqishop.model.entity.home.personal.CouponPro;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Coupons: condition, end date, value.
 */
public class MyCouponListAdapter extends RowListAdapter<CouponPro> {
    @Override
    protected String[] getTexts(CouponPro item) {
        return new String[]{null, item.getTitle(), null, "有效期至" + item.getEnd_time(), "¥" + item.getMoney()};
    }
}
