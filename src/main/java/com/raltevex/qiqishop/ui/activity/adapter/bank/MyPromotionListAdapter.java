package com.raltevex.qiqishop.ui.activity.adapter.bank;

import com.raltevex.qiqishop.model.entity.home.bank.PromotionPro;

/**
 * Promotion income rows: source, time, share coins.
 */
public class MyPromotionListAdapter extends ShareCoinConsumeListAdapter<PromotionPro> {
}
