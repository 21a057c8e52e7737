/*
 * A RecyclerView holder for BaseBannerAdapter items that only passes its item view up.
 */
package com.zennerio.app.widget.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The item holder of BaseBannerAdapter.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
