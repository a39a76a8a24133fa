package com.raltevex.qiqishop.ui.activity.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.utils.ImageUtil;

/**
 * Shows each item in the shared item_row layout (or a cell of the same ids): picture, title, info, time, amount and up to two
 * buttons; row taps go to the OnItemClickListener with the row's position.
 */
public abstract class RowListAdapter<T> extends BaseRecyclerViewAdapter<T> {

    public RowListAdapter() {
        super(null);
    }

    /** Picture url, title, info, time, amount; a null entry hides its view. */
    protected abstract String[] getTexts(T item);

    /** Button labels (up to two), or null. */
    protected String[] getButtons(T item) {
        return null;
    }

    protected void onButton(T item, int index) {
    }

    protected boolean isSelected(T item) {
        return false;
    }

    /** The row layout; grids and strips give a cell with the same ids. */
    protected int getLayout() {
        return R.layout.item_row;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(getView(parent, getLayout()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final RowHolder holder = (RowHolder) viewHolder;
        final T item = mList.get(position);
        String[] texts = getTexts(item);
        holder.iv_img.setVisibility(texts[0] == null ? View.GONE : View.VISIBLE);
        if (texts[0] != null) {
            ImageUtil.loadPicture(holder.itemView.getContext(), holder.iv_img, texts[0], 0);
        }
        for (int i = 0; i < 4; i++) {
            show(holder.texts[i], texts[i + 1]);
        }
        String[] buttons = getButtons(item);
        for (int i = 0; i < 2; i++) {
            final int index = i;
            show(holder.buttons[i], buttons != null && i < buttons.length ? buttons[i] : null);
            holder.buttons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButton(item, index);
                }
            });
        }
        boolean selected = isSelected(item);
        holder.itemView.setBackgroundColor(selected ? 0xFFFFEBEE : 0xFFFFFFFF);
        holder.texts[0].setTextColor(selected ? 0xFFE53935 : 0xFF333333);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    private static void show(TextView view, String text) {
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        view.setText(text);
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        TextView[] texts;
        TextView[] buttons;

        RowHolder(View view) {
            super(view);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            texts = new TextView[]{(TextView) view.findViewById(R.id.tv_title), (TextView) view.findViewById(R.id.tv_info),
                    (TextView) view.findViewById(R.id.tv_time), (TextView) view.findViewById(R.id.tv_money)};
            buttons = new TextView[]{(TextView) view.findViewById(R.id.tv_btn1), (TextView) view.findViewById(R.id.tv_btn2)};
        }
    }
}
