package com.zennerio.app.helper;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The grid layout manager of the image lists.
 */
public class WGridLayoutManager extends GridLayoutManager {

    /**
     * A vertical grid of spanCount columns, as the two-argument GridLayoutManager constructor
     * gives.
     */
    public WGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
