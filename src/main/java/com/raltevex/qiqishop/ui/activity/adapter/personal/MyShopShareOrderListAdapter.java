package com.raltevex.qiqishop.ui.activity.adapter.personal;

import com.raltevex.qiqishop.model.entity.home.share.AttendSharePro;

/**
 * Same order rows as MyAttendShareListAdapter.
 */
public class MyShopShareOrderListAdapter extends MyAttendShareListAdapter<AttendSharePro> {
}
