package com.zennerio.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.zennerio.app.R;
import com.zennerio.app.entity.TypeEntity;

import app.ui.listener.TypeItemClickListener;

/**
 * The list of categories; the chosen one shows in the accent colour, and a tap chooses another.
 */
public class TypeItemAdapter extends DataAdapter<TypeEntity, TypeItemAdapter.ViewHolder> {
    public OnItemClickListener itemClickListener;

    public TypeItemAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the title of the item_type layout is bound.
        return new ViewHolder(inflate(R.layout.item_type, parent), this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TypeEntity type = getData().get(position);
        holder.title.setText(type.getCate_name());
        // The colour is read from isChoice at bind time, so after the choice changes the adapter
        // must be notified before the colour follows.
        holder.title.setTextColor(ContextCompat.getColor(context, type.isChoice() ? R.color.C6029CD : R.color.C1A1A1A));
        // The position is taken at bind time; it only stays right while the list is not changed
        // without a notify.
        holder.itemView.setOnClickListener(new TypeItemClickListener(holder, type, position));
    }

    public static class ViewHolder extends Holder<TypeItemAdapter> {
        ViewHolder(View itemView, TypeItemAdapter adapter) {
            super(itemView, adapter);
        }
    }

    /** The classify screen, which the tap switches to the chosen category. */
    public interface OnItemClickListener {
    }
}
