package com.zennerio.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zennerio.app.R;
import com.zennerio.app.entity.ImagesData;
import com.zennerio.app.helper.CoilHelper;

import app.ui.listener.ImagesItemClickListener;

/**
 * Grid of the app host's images (home, favourites); a tap goes to the listener.
 */
public class ImagesAdapter extends DataAdapter<ImagesData, ImagesAdapter.ViewHolder> {
    public OnItemClickListener imageClickListener;

    public ImagesAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same item_image layout as the other grids; the title stays unset.
        return new ViewHolder(inflate(R.layout.item_image, parent), this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImagesData item = getData().get(position);
        // an item opened from a search result and then collected has no thumbnail: its image then
        CoilHelper.Companion.get().loadImage(holder.image, item.getThumb() != null ? item.getThumb() : item.getImg());
        // A new listener per bind, so a recycled holder reports the item now bound.
        holder.itemView.setOnClickListener(new ImagesItemClickListener(holder, item));
    }

    public static class ViewHolder extends Holder<ImagesAdapter> {
        ViewHolder(View itemView, ImagesAdapter adapter) {
            super(itemView, adapter);
        }
    }

    public interface OnItemClickListener {
        /**
         * Gets the tapped item itself, not its position.
         */
        void onItemClick(ImagesData data);
    }
}
