package com.raltevex.qiqishop.ui.activity.adapter.personal;

/**
 * Goods of a rent order; same rows as OrderDetailsListAdapter.
 */
public class AttendRentDetailsAdapter extends OrderDetailsListAdapter {
}
