/*
 * Opens the image detail screen for a tapped wallpaper image, using the wallpaper fragment's
 * context; a null item is ignored.
 */
package app.classify.listener;

import com.zennerio.app.entity.ImagesData;
import com.zennerio.app.ui.activity.ImageDetailActivity;
import com.zennerio.app.ui.adapter.ImageAdapter;
import com.zennerio.app.ui.fragment.WallpaperFragment;

/**
 * 壁纸适配器监听
 *
 */
public final class WallpaperImageClickListener
        implements ImageAdapter.OnItemClickListener {
    public final WallpaperFragment fragment;

    @Override
    public final void onItemClick(ImagesData imagesData) {
        // The null check keeps a missing item from reaching the detail screen.
        if (imagesData != null) {
            ImageDetailActivity.start(this.fragment.getContext(), imagesData);
        }
    }

    public WallpaperImageClickListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

}
