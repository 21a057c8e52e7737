package com.zennerio.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.zennerio.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the app's RecyclerView adapters: set (null is an empty list), add, clear; an item's
 * id is its position.
 */
public abstract class DataAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final Context context;
    /**
     * Final and owned here: setData copies the caller's items in, so later changes to that list do
     * not reach the adapter.
     */
    private final List<T> data = new ArrayList<>();

    protected DataAdapter(Context context) {
        this.context = context;
    }

    /** The live list: changes to its items show after a notify. */
    public List<T> getData() {
        return data;
    }

    /**
     * Null clears the list; every change here is redrawn in full.
     */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Null or empty does nothing, with no notify. With 10 items, adding 5 reports an insert at 10
     * of 5 items.
     */
    public void addData(List<T> list) {
        if (list != null && !list.isEmpty()) {
            int start = data.size();
            data.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    public void clearData() {
        setData(null);
    }

    protected View inflate(@LayoutRes int layout, ViewGroup parent) {
        // Not attached to the parent: RecyclerView attaches item views itself, but the parent
        // still supplies the layout params.
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** An item's views in the item layouts: its image and title, where the layout has them. */
    public static class Holder<A> extends RecyclerView.ViewHolder {
        public final A adapter;
        public final ImageView image;
        public final TextView title;

        protected Holder(View itemView, A adapter) {
            super(itemView);
            this.adapter = adapter;
            // Both are null where an item layout lacks the id.
            this.image = itemView.findViewById(R.id.iv_image);
            this.title = itemView.findViewById(R.id.tv_title);
        }
    }
}
