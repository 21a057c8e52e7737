/*
 * Exit action for WallpaperActivity: it hides a showing dialog, then finishes every activity
 * tracked by ActivityManager, so the whole app's tracked screens close.
 */
package app.ui.imagedetail.callback;

import com.zennerio.app.helper.ActivityManager;
import com.zennerio.app.ui.activity.WallpaperActivity;

public final class WallpaperExitTask implements Runnable {
    public final WallpaperActivity wallpaperActivity;

    @Override
    public final void run() {
        WallpaperActivity activity = this.wallpaperActivity;
        if (activity.isShowDialog()) {
            activity.hideDialog();
        }
        ActivityManager.getInstance().finishAllActivities();
    }

    public WallpaperExitTask(WallpaperActivity wallpaperActivity) {
        this.wallpaperActivity = wallpaperActivity;
    }
}
