/* Stand-in for Android-PickerView 2.x (com.bigkoo.pickerview), a small replacement written for this app, not the library's code. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * show() opens a dialog with a DatePicker (and a TimePicker for the types with hours);
 * "确定" reports the picked date, at 00:00 when no time is shown.
 */
public class TimePickerView extends BasePickerView {
    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
    }

    private final Type mType;
    private OnTimeSelectListener mListener;
    private DatePicker mDatePicker;
    private TimePicker mTimePicker;

    public TimePickerView(Context context, Type type) {
        super(context);
        mType = type;
    }

    public void setCyclic(boolean cyclic) {
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        mDatePicker = mType == Type.HOURS_MINS ? null : new DatePicker(mContext);
        mTimePicker = mType == Type.ALL || mType == Type.HOURS_MINS || mType == Type.MONTH_DAY_HOUR_MIN
                ? new TimePicker(mContext) : null;
        if (mDatePicker != null) {
            content.addView(mDatePicker);
        }
        if (mTimePicker != null) {
            content.addView(mTimePicker);
        }
        showDialog(content);
    }

    @Override
    void onConfirm() {
        Calendar calendar = Calendar.getInstance();
        if (mDatePicker != null) {
            calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        }
        calendar.set(Calendar.HOUR_OF_DAY, mTimePicker == null ? 0 : mTimePicker.getCurrentHour());
        calendar.set(Calendar.MINUTE, mTimePicker == null ? 0 : mTimePicker.getCurrentMinute());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        mListener.onTimeSelect(calendar.getTime());
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
