/*
 * Looks up the banner, search bar, root layout and floating menu under source and stores them in
 * the activity's fields. findRequiredViewAsType throws if an id is missing or its view has the
 * wrong type. unbind nulls those four fields and the activity reference.
 */
package com.zennerio.app.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.R;
import com.zennerio.app.widget.FloatingMenu;
import com.youth.banner.Banner;

public class WallpaperActivity_ViewBinding implements Unbinder {
  public WallpaperActivity activity;

  @UiThread
  public WallpaperActivity_ViewBinding(WallpaperActivity activity, View source) {
    this.activity = activity;
    activity.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    activity.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    activity.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    activity.floating = Utils.findRequiredViewAsType(source, R.id.floating, "field 'floating'", FloatingMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallpaperActivity activity = this.activity;
    // A second call finds the reference already null and throws, so each binding can be released
    // only once.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.banner = null;
    activity.rl_search = null;
    activity.rl_root = null;
    activity.floating = null;
  }
}
