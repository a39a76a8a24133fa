/*
 * Pairs a list of PromotionPro records with a String count. getList returns the stored list
 * itself, so a caller's edits change this object, and the list is null until set.
 */
package com.raltevex.qiqishop.model.entity.home.bank;

import com.common.library.base.BaseBean;

import java.util.List;

/**
 * 推广收益
 */
public class PromotionIncomePro extends BaseBean {

    private List<PromotionPro> list;
    private String count;

    public List<PromotionPro> getList() {
        return list;
    }

    public void setList(List<PromotionPro> list) {
        this.list = list;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
