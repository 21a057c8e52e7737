/*
 * Opens ImageDetailActivity for an image tapped in a category's image list, using the category
 * activity's context. Null items are ignored, so such a tap opens nothing.
 */
package app.ui.imagedetail.callback;

import com.zennerio.app.entity.ImagesData;
import com.zennerio.app.ui.activity.ImageDetailActivity;
import com.zennerio.app.ui.activity.WallpaperTypeActivity;
import com.zennerio.app.ui.adapter.ImageAdapter;

public final class WallpaperTypeImageClickListener implements ImageAdapter.OnItemClickListener {
    public final WallpaperTypeActivity wallpaperTypeActivity;

    @Override
    public final void onItemClick(ImagesData imagesData) {
        if (imagesData != null) {
            ImageDetailActivity.start(wallpaperTypeActivity.getContext(), imagesData);
        }
    }

    public WallpaperTypeImageClickListener(WallpaperTypeActivity wallpaperTypeActivity) {
        this.wallpaperTypeActivity = wallpaperTypeActivity;
    }
}
