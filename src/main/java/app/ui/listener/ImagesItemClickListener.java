/*
 * Forwards a click on an images list item to the adapter's imageClickListener with the ImagesData
 * bound at creation; when that listener is null, the click is ignored.
 */
package app.ui.listener;

import android.view.View;

import com.zennerio.app.entity.ImagesData;
import com.zennerio.app.ui.adapter.ImagesAdapter;

public final class ImagesItemClickListener implements View.OnClickListener {
    public final ImagesAdapter.ViewHolder holder;
    public final ImagesData data;

    public ImagesItemClickListener(ImagesAdapter.ViewHolder holder, ImagesData data) {
        this.holder = holder;
        this.data = data;
    }


    @Override
    public final void onClick(View v) {
        ImagesAdapter.OnItemClickListener itemClickListener = holder.adapter.imageClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(data);
        }
    }
}
