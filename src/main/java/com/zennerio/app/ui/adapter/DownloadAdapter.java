/*
 * Binds each Aria DownloadEntity to an item_image cell, showing the image from its saved file path
 * through CoilHelper. DataAdapter holds the list. Each bind sets a new DownloadItemClickListener
 * holding the holder and the entity now shown, so taps follow the cell's current item.
 */
package com.zennerio.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.arialyy.aria.core.download.DownloadEntity;
import com.zennerio.app.R;
import com.zennerio.app.helper.CoilHelper;

import app.ui.listener.DownloadItemClickListener;

/**
 * Grid of the downloaded images, each shown from its file; a tap opens its preview.
 */
public class DownloadAdapter extends DataAdapter<DownloadEntity, DownloadAdapter.ViewHolder> {
    public OnItemClickListener downloadListener;

    public DownloadAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(R.layout.item_image, parent), this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DownloadEntity download = getData().get(position);
        // getFilePath is the path where the download was saved on the device, not a remote URL.
        CoilHelper.Companion.get().loadImage(holder.image, download.getFilePath());
        holder.itemView.setOnClickListener(new DownloadItemClickListener(holder, download));
    }

    public static class ViewHolder extends Holder<DownloadAdapter> {
        ViewHolder(View itemView, DownloadAdapter adapter) {
            super(itemView, adapter);
        }
    }

    /** The downloads screen, whose context opens the preview. */
    public interface OnItemClickListener {
    }
}
