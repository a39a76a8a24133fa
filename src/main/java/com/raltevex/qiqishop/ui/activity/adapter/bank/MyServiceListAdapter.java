package com.raltevex.qiqishop.ui.activity.adapter.bank;

import com.raltevex.qiqishop.model.entity.home.bank.ServiceDetails;
import com.raltevex.qiqishop.ui.activity.adapter.base.RowListAdapter;

/**
 * Service fee rows: source, time, share coins.
 */
public class MyServiceListAdapter extends RowListAdapter<ServiceDetails> {
    @Override
    protected String[] getTexts(ServiceDetails item) {
        return new String[]{null, item.getTitle(), null, item.getAdded_time(), item.getSharecoin() + "分享币"};
    }
}
