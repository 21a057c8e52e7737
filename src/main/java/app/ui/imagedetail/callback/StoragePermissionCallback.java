/*
 * Receives the result of the storage permission request started from the image detail screen. A
 * full grant saves the image through ImageDetailActivity.saveImage; a partial grant starts another
 * request with a new instance of this callback.
 */
package app.ui.imagedetail.callback;

import androidx.annotation.NonNull;

import com.zennerio.app.ui.activity.ImageDetailActivity;

import java.util.List;

import wallpaper.support.permission.PermissionCallback;
import wallpaper.support.permission.PermissionRequest;

public class StoragePermissionCallback implements PermissionCallback {

    public final ImageDetailActivity activity;

    public StoragePermissionCallback(ImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        if (all) {
            ImageDetailActivity.saveImage(activity);
        } else {
            // Not everything was granted: ask again
            PermissionRequest request = new PermissionRequest(activity);
            request.permission("android.permission.WRITE_EXTERNAL_STORAGE");
            request.request(new StoragePermissionCallback(activity));
        }
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        // A plain denial does nothing; only a permanent denial shows a toast telling the user to
        // enable storage in the app settings.
        if (never) {
            activity.toast("存储权限被永久拒绝，请去应用设置里打开才能下载");
        }
    }
}
