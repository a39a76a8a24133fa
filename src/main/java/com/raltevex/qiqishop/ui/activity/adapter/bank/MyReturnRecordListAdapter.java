package com.raltevex.qiqishop.ui.activity.adapter.bank;

import com.raltevex.qiqishop.model.entity.home.bank.ReturnRecordPro;

/**
 * Return record rows: entry, time, points.
 */
public class MyReturnRecordListAdapter extends MyJiFenRecycleListAdapter<ReturnRecordPro> {
}
