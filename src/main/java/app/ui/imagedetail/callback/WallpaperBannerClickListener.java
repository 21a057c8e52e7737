/*
 * Handles a banner click on the wallpaper screen. It closes the floating menu if open, then opens
 * WallpaperTypeActivity for the clicked category with its id and name as "cateId" and "cateName"
 * extras.
 */
package app.ui.imagedetail.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zennerio.app.entity.CateTypeEntity;
import com.zennerio.app.ui.activity.WallpaperActivity;
import com.zennerio.app.ui.activity.WallpaperTypeActivity;
import com.youth.banner.listener.OnBannerListener;

public final class WallpaperBannerClickListener implements OnBannerListener {
    public final WallpaperActivity wallpaperActivity;

    @Override
    public final void OnBannerClick(Object data, int position) {
        WallpaperActivity activity = this.wallpaperActivity;
        // The menu is closed even when the clicked item turns out to be null and nothing opens.
        if (activity.floating.isOpen()) {
            activity.floating.close(300);
        }
        CateTypeEntity cateTypeEntity = (CateTypeEntity) data;
        if (cateTypeEntity != null) {
            Context context = activity.getContext();
            String id = cateTypeEntity.getId();
            String name = cateTypeEntity.getName();
            Intent intent = new Intent(context, WallpaperTypeActivity.class);
            intent.putExtra("cateId", id);
            intent.putExtra("cateName", name);
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, while
            // an Activity context keeps the new screen in the current task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public WallpaperBannerClickListener(WallpaperActivity wallpaperActivity) {
        this.wallpaperActivity = wallpaperActivity;
    }
}
