/*
 * Turns each row's menu into a list dialog: a long press builds a fresh SwipeMenu through the
 * creator, shows its items with their title, size, colour and background, and passes the tapped
 * index on with the row position.
 */
package com.baoyz.swipemenulistview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Stand-in for SwipeMenuListView: a small replacement written for this app, not the library's code.
 * There is no swipe: a long press on a row opens its menu as a dialog, and a tap on an item there
 * calls onMenuItemClick(position, menu, index); the swipe listener hears the menu open and close.
 */
public class SwipeMenuListView extends ListView {
    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator mCreator;
    private OnSwipeListener mSwipeListener;
    private OnMenuItemClickListener mMenuListener;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return mCreator != null && showMenu(position);
            }
        });
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        mCreator = creator;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        mSwipeListener = listener;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mMenuListener = listener;
    }

    private boolean showMenu(final int position) {
        final SwipeMenu menu = new SwipeMenu();
        mCreator.create(menu);
        ArrayAdapter<SwipeMenuItem> adapter = new ArrayAdapter<SwipeMenuItem>(getContext(), android.R.layout.simple_list_item_1, menu.items) {
            @Override
            public View getView(int index, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(index, convertView, parent);
                SwipeMenuItem item = getItem(index);
                tv.setText(item.title);
                tv.setTextSize(item.titleSize);
                tv.setTextColor(item.titleColor);
                tv.setBackground(item.background);
                return tv;
            }
        };
        if (mSwipeListener != null) {
            mSwipeListener.onSwipeStart(position);
        }
        new AlertDialog.Builder(getContext()).setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int index) {
                if (mMenuListener != null) {
                    // The listener's boolean answer is ignored, and the dialog closes after any
                    // item tap; in the library, the open menu stays open when the listener returns
                    // true.
                    mMenuListener.onMenuItemClick(position, menu, index);
                }
            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mSwipeListener != null) {
                    mSwipeListener.onSwipeEnd(position);
                }
            }
        }).show();
        return true;
    }
}
