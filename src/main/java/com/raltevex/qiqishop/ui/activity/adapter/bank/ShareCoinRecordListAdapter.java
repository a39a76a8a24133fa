package com.raltevex.qiqishop.ui.activity.adapter.bank;

import com.raltevex.qiqishop.model.entity.home.bank.DepositRecordPro;

/**
 * Share coin withdrawal rows: state, time, share coins.
 */
public class ShareCoinRecordListAdapter extends ShareCoinConsumeListAdapter<DepositRecordPro> {
}
