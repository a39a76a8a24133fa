package com.raltevex.qiqishop.ui.activity.adapter.base;

import android.view.View;

/**
 * Row click callback of the list adapters; position indexes the list given to setList.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onItemClick(int position);
}
