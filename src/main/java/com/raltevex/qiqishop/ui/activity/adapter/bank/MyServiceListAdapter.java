package com.raltevex.qiqishop.ui.activity.adapter.bank;

import com.raltevex.qiqishop.model.entity.home.bank.ServiceDetails;

/**
 * Service fee rows: source, time, share coins.
 */
public class MyServiceListAdapter extends ShareCoinConsumeListAdapter<ServiceDetails> {
}
