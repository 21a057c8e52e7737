/*
 * Binds each SearchListEntity to an item_image cell, loading its getUrl_thumb thumbnail through
 * CoilHelper. SearchActivity fills the list. Each bind sets a new SearchResultClickListener
 * holding the holder and the result now shown, so a recycled cell reports its current result.
 */
package com.zennerio.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zennerio.app.R;
import com.zennerio.app.entity.SearchListEntity;
import com.zennerio.app.helper.CoilHelper;

import app.ui.listener.SearchResultClickListener;

/**
 * Grid of the search results; a tap opens the image's detail.
 */
public class SearchResultAdapter extends DataAdapter<SearchListEntity, SearchResultAdapter.ViewHolder> {
    public OnItemClickListener listener;

    public SearchResultAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(R.layout.item_image, parent), this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SearchListEntity item = getData().get(position);
        // The small thumbnail fills the grid cell.
        CoilHelper.Companion.get().loadImage(holder.image, item.getUrl_thumb());
        holder.itemView.setOnClickListener(new SearchResultClickListener(holder, item));
    }

    public static class ViewHolder extends Holder<SearchResultAdapter> {
        ViewHolder(View itemView, SearchResultAdapter adapter) {
            super(itemView, adapter);
        }
    }

    /** The search screen, whose context opens the detail. */
    public interface OnItemClickListener {
    }
}
