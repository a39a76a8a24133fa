package com.raltevex.qiqishop.ui.activity.adapter.personal;

/**
 * Same order rows as MyAttendShareListAdapter.
 */
public class MyAttendRentListAdapter extends MyAttendShareListAdapter {
}
