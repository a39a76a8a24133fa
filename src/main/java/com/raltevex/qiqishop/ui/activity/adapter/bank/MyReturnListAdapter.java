package com.raltevex.qiqishop.ui.activity.adapter.bank;

import com.raltevex.qiqishop.model.entity.home.bank.ReturnLinePro;

/**
 * Return queue rows: entry, time, points.
 */
public class MyReturnListAdapter extends MyJiFenRecycleListAdapter<ReturnLinePro> {
}
