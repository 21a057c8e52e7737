/*
 * Binds each ImageBean to an item_album cell, loading getAlbum_thumb through CoilHelper and
 * showing getAlbum_title in the title. The list, item count and view lookup come from DataAdapter.
 * Each bind sets a fresh AlbumItemClickListener holding the holder and that item, so a recycled
 * cell reports the item it shows now.
 */
package com.zennerio.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zennerio.app.R;
import com.zennerio.app.entity.ImageBean;
import com.zennerio.app.helper.CoilHelper;

import app.ui.listener.AlbumItemClickListener;

/**
 * Grid of an album's images with their titles.
 */
public class AlbumAdapter extends DataAdapter<ImageBean, AlbumAdapter.ViewHolder> {
    public OnItemClickListener listener;

    public AlbumAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_album supplies the iv_image and tv_title views that Holder looks up.
        return new ViewHolder(inflate(R.layout.item_album, parent), this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageBean image = getData().get(position);
        CoilHelper.Companion.get().loadImage(holder.image, image.getAlbum_thumb());
        holder.title.setText(image.getAlbum_title());
        holder.itemView.setOnClickListener(new AlbumItemClickListener(holder, image));
    }

    public static class ViewHolder extends Holder<AlbumAdapter> {
        ViewHolder(View itemView, AlbumAdapter adapter) {
            super(itemView, adapter);
        }
    }

    public interface OnItemClickListener {
    }
}
