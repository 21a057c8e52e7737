/*
 * Album grid click handler that holds the view holder and image and reads the adapter's item
 * listener through the holder.
 */
package app.ui.listener;

import android.view.View;

import com.zennerio.app.entity.ImageBean;
import com.zennerio.app.ui.adapter.AlbumAdapter;

public final class AlbumItemClickListener implements View.OnClickListener {
    public final AlbumAdapter.ViewHolder holder;
    public final ImageBean image;

    public AlbumItemClickListener(AlbumAdapter.ViewHolder holder, ImageBean image) {
        this.holder = holder;
        this.image = image;
    }


    @Override
    public final void onClick(View v) {
        AlbumAdapter.OnItemClickListener itemClickListener = holder.adapter.listener;
        // A listener that is set is cast to the album screen's listener type, so a listener of
        // another type would throw ClassCastException here.
        if (itemClickListener != null) {
            // The album screen's listener takes no action on item clicks
            app.ui.imagedetail.callback.AlbumItemClickListener listener = (app.ui.imagedetail.callback.AlbumItemClickListener) itemClickListener;
        }
    }
}
