/*
 * Forwards a click on an image grid item to the adapter's item listener, passing the ImagesData
 * bound with this listener; with no listener set, the click is ignored.
 */
package app.ui.listener;

import android.view.View;

import com.zennerio.app.entity.ImagesData;
import com.zennerio.app.ui.adapter.ImageAdapter;

public final class ImageItemClickListener implements View.OnClickListener {
    public final ImageAdapter.ViewHolder holder;
    public final ImagesData data;

    public ImageItemClickListener(ImageAdapter.ViewHolder holder, ImagesData data) {
        this.holder = holder;
        this.data = data;
    }


    @Override
    public final void onClick(View v) {
        ImageAdapter.OnItemClickListener itemClickListener = holder.adapter.listener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(data);
        }
    }
}
