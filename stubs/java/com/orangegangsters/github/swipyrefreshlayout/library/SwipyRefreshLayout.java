package com.orangegangsters.github.swipyrefreshlayout.library;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for SwipyRefreshLayout: a small replacement written for this app, built on the support
 * SwipeRefreshLayout. Pulling down refreshes with TOP; dragging the child up past its end and
 * letting go refreshes with BOTTOM. The spinner stops by itself after the listener ran.
 */
public class SwipyRefreshLayout extends SwipeRefreshLayout {
    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    private OnRefreshListener mListener;
    private boolean mPulledUp;

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(SwipyRefreshLayoutDirection.TOP);
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    private void refresh(SwipyRefreshLayoutDirection direction) {
        if (mListener != null) {
            mListener.onRefresh(direction);
        }
        setRefreshing(false);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        mPulledUp |= dyUnconsumed > 0;
    }

    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
        if (mPulledUp) {
            mPulledUp = false;
            refresh(SwipyRefreshLayoutDirection.BOTTOM);
        }
    }
}
