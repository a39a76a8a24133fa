package com.common.library.view.menupopover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup of the given layout, full width, shown under an anchor view.
 */
public class MenuPopover extends PopupWindow {

    public MenuPopover(Context context, int layoutRes, boolean focusable) {
        super(LayoutInflater.from(context).inflate(layoutRes, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
