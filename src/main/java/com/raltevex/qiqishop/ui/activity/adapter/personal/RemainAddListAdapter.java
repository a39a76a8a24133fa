package com.raltevex.qiqishop.ui.activity.adapter.personal;

import com.raltevex.qiqishop.model.entity.home.personal.RemainAddPro;

/**
 * Top-up log rows: pay method and state, time, amount.
 */
public class RemainAddListAdapter extends MyDepositListAdapter<RemainAddPro> {
}
