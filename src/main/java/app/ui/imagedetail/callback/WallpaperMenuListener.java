/*
 * Holds the WallpaperActivity for floating menu callbacks and declares only this field and its
 * constructor.
 */
package app.ui.imagedetail.callback;

import com.zennerio.app.ui.activity.WallpaperActivity;
import com.zennerio.app.widget.FloatingMenu;

public final class WallpaperMenuListener implements FloatingMenu.OnMenuListener {
    public final WallpaperActivity wallpaperActivity;

    public WallpaperMenuListener(WallpaperActivity wallpaperActivity) {
        this.wallpaperActivity = wallpaperActivity;
    }
}
