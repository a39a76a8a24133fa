/*
 * Backs a ListView with one item_row per SharedInfo and fills only its tv_title with the record's
 * title. The list is kept by reference, not copied, so the caller's changes show once the caller
 * notifies the adapter.
 */
package com.raltevex.qiqishop.ui.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.model.entity.user.shared.SharedInfo;

import java.util.ArrayList;

/**
 * List rows of my shares: the title of each shared page.
 */
public class MyShareAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<SharedInfo> mList;

    public MyShareAdapter(Context context, ArrayList<SharedInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given and inflates only otherwise; false keeps the
        // parent's layout params without attaching the row twice.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_row, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(mList.get(position).getTitle());
        return convertView;
    }
}
