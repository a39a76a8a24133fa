/* Stand-in for Android-PickerView 2.x (com.bigkoo.pickerview), a small replacement written for this app, not the library's code. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * show() opens a dialog with a DatePicker; "确定" reports the picked date at 00:00.
 */
public class TimePickerView extends BasePickerView {
    public enum Type {
        YEAR_MONTH_DAY
    }

    private OnTimeSelectListener mListener;
    private DatePicker mDatePicker;

    public TimePickerView(Context context, Type type) {
        super(context);
    }

    public void setCyclic(boolean cyclic) {
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        mDatePicker = new DatePicker(mContext);
        showDialog(mDatePicker);
    }

    @Override
    void onConfirm() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        mListener.onTimeSelect(calendar.getTime());
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
