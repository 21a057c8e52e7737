/*
 * Binds each ImagesData to an item_image cell, showing its thumbnail through CoilHelper. Each bind
 * sets a new ImageItemClickListener holding the holder and the item now shown. OnItemClickListener
 * is the callback type that receives a tapped item.
 */
package com.zennerio.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zennerio.app.R;
import com.zennerio.app.entity.ImagesData;
import com.zennerio.app.helper.CoilHelper;

import app.ui.listener.ImageItemClickListener;

/**
 * Grid of the wallpaper service's images; a tap goes to the listener.
 */
public class ImageAdapter extends DataAdapter<ImagesData, ImageAdapter.ViewHolder> {
    public OnItemClickListener listener;

    public ImageAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(R.layout.item_image, parent), this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImagesData item = getData().get(position);
        // Only getThumb is loaded, with no fallback to getImg.
        CoilHelper.Companion.get().loadImage(holder.image, item.getThumb());
        holder.itemView.setOnClickListener(new ImageItemClickListener(holder, item));
    }

    public static class ViewHolder extends Holder<ImageAdapter> {
        ViewHolder(View itemView, ImageAdapter adapter) {
            super(itemView, adapter);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ImagesData data);
    }
}
