package com.raltevex.qiqishop.ui.activity.adapter.bank;

import com.raltevex.qiqishop.model.entity.home.bank.ShareoutDetails;

/**
 * Bonus rows: source, time, share coins.
 */
public class MyShareoutListAdapter extends ShareCoinConsumeListAdapter<ShareoutDetails> {
}
