/*
 * Classify screen sub-list click handler that keeps its view holder and image and reads the
 * adapter's emptyClickListener through the holder.
 */
package app.ui.listener;

import android.view.View;

import com.zennerio.app.entity.ImageBean;
import com.zennerio.app.ui.adapter.TypeSubAdapter;

import app.classify.listener.TypeSubEmptyListener;

public final class TypeSubClickListener implements View.OnClickListener {
    public final TypeSubAdapter.ViewHolder holder;
    public final ImageBean image;

    public TypeSubClickListener(TypeSubAdapter.ViewHolder holder, ImageBean image) {
        this.holder = holder;
        this.image = image;
    }


    @Override
    public final void onClick(View v) {
        TypeSubAdapter.OnItemClickListener itemClickListener = holder.adapter.emptyClickListener;
        // A listener that is set is cast to TypeSubEmptyListener, so a listener of another type
        // would throw ClassCastException; otherwise the click does nothing.
        if (itemClickListener != null) {
            // The classify screen's listener takes no action on item clicks
            TypeSubEmptyListener listener = (TypeSubEmptyListener) itemClickListener;
        }
    }
}
