/*
 * Gives subclasses a held list, a click listener field, layout inflation and an appear animation
 * that runs once per position. The list may be null, and the adapter then reports no items.
 */
package com.raltevex.qiqishop.ui.activity.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import java.util.List;

/**
 * RecyclerView adapter over the list given to setList (kept as the same instance, so callers refill
 * it and notify).
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> mList;
    protected OnItemClickListener mOnItemClickListener;
    /**
     * Highest position animated so far; -1 means none yet.
     */
    private int mLastAnimated = -1;

    public BaseRecyclerViewAdapter(List<T> list) {
        mList = list;
    }

    /**
     * Stores the reference without notifying, so the caller must call a notify method afterwards.
     */
    public void setList(List<T> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a fresh adapter built with null binds nothing.
        return mList == null ? 0 : mList.size();
    }

    protected View getView(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    protected void setItemAppearAnimation(RecyclerView.ViewHolder holder, int position, int animRes) {
        // Animates a position only the first time it is reached going forward, so scrolling back
        // never replays it: after positions 0 to 5 have animated, binding 3 again does nothing.
        if (position > mLastAnimated) {
            mLastAnimated = position;
            holder.itemView.startAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), animRes));
        }
    }
}
