/*
 * Binds each PhotoSendPo to an item_upload_img cell in one of three ways. The add tile shows a
 * fixed icon and hides its delete mark, a photo with a bitmap shows that bitmap, and any other
 * photo is loaded from its path through ImageUtil. A tap on the add tile calls onItemClick. A tap
 * on a delete mark removes that photo from the held list, redraws every cell, then reports the
 * removed position through onRemove.
 */
package com.raltevex.qiqishop.ui.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.model.entity.PhotoSendPo;
import com.raltevex.qiqishop.ui.activity.adapter.base.BaseRecyclerViewAdapter;
import com.raltevex.qiqishop.utils.ImageUtil;

/**
 * Grid of picked images (bitmap or uploaded url) with a delete mark, plus the "add" tile
 * (isdeftimage). Deleting removes the item here and reports its grid position.
 */
public class UploadImgGridAdapter extends BaseRecyclerViewAdapter<PhotoSendPo> {
    private Context mContext;
    /**
     * Needed before any add-tile tap or delete, since both click handlers call it without a null
     * check.
     */
    private OnSearchListener mOnSearchListener;

    public UploadImgGridAdapter(Context context) {
        // Starts with no list; getItemCount reports 0 until setList supplies one.
        super(null);
        mContext = context;
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        mOnSearchListener = onSearchListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImgHolder(getView(parent, R.layout.item_upload_img));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ImgHolder holder = (ImgHolder) viewHolder;
        final PhotoSendPo photo = mList.get(position);
        // The add tile never shows a delete mark, so only real photos can be removed.
        holder.iv_delete.setVisibility(photo.isdeftimage() ? View.GONE : View.VISIBLE);
        if (photo.isdeftimage()) {
            holder.iv_img.setImageResource(R.mipmap.icon_upload_picture_big);
        } else if (photo.getImageBitmap() != null) {
            holder.iv_img.setImageBitmap(photo.getImageBitmap());
        } else {
            ImageUtil.loadPicture(mContext, holder.iv_img, photo.getmImagePatch(), 0);
        }
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photo.isdeftimage()) {
                    mOnSearchListener.onItemClick();
                }
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position at click time rather than the bound one, because
                // earlier removals shift rows: after index 0 is deleted, the photo bound at 2 sits
                // at 1.
                int pos = holder.getAdapterPosition();
                mList.remove(pos);
                // Redraws the whole grid, so every later cell rebinds with its new position before
                // the listener hears of the removal.
                notifyDataSetChanged();
                mOnSearchListener.onRemove(pos);
            }
        });
    }

    public interface OnSearchListener {
        void onItemClick();

        void hideAddImage(int id);

        void onRemove(int id);
    }

    static class ImgHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        ImageView iv_delete;

        ImgHolder(View view) {
            super(view);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        }
    }
}
