package com.lzy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for HeaderViewPager: a small replacement written for this app, not the library's code.
 * A vertical layout whose first child is a header that a vertical drag scrolls away (and back once
 * the current scrollable view is at its top); it keeps the height it is given, and its children
 * fill that height plus the header's, so that the others fill it once the header is gone. No fling.
 */
public class HeaderViewPager extends LinearLayout {
    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private HeaderScrollHelper.ScrollableContainer mContainer;
    private OnScrollListener mListener;
    private int mMaxY;
    private float mLastY;

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer container) {
        mContainer = container;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        if (header != null) {
            measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            mMaxY = header.getMeasuredHeight();
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + mMaxY, MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getRawY();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = y;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int dy = (int) (mLastY - y);
            mLastY = y;
            View target = mContainer == null ? null : mContainer.getScrollableView();
            boolean top = target == null || !target.canScrollVertically(-1);
            if ((dy > 0 && getScrollY() < mMaxY) || (dy < 0 && getScrollY() > 0 && top)) {
                scrollBy(0, dy);
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        y = Math.max(0, Math.min(y, mMaxY));
        super.scrollTo(x, y);
        if (mListener != null) {
            mListener.onScroll(y, mMaxY);
        }
    }
}
