/*
 * Shared no-op image item listener: onItemClick ignores every item, null included, so clicks
 * routed here have no effect.
 */
package app.ui.imagedetail.callback;

import com.zennerio.app.entity.ImagesData;
import com.zennerio.app.ui.adapter.ImageAdapter;

public final class ImageItemClickListener implements ImageAdapter.OnItemClickListener {

    public static final ImageItemClickListener instance = new ImageItemClickListener();

    @Override
    public final void onItemClick(ImagesData imagesData) {
        // Nothing to do on click
    }
}
