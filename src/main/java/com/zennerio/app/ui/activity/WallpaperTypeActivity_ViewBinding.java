/*
 * Resolves the grid, refresh layout, status layout and title bar under source into the activity's
 * fields when constructed. findRequiredViewAsType throws if any of them is absent or has the wrong
 * type. unbind clears all four fields and the activity reference, and calling it again throws
 * IllegalStateException.
 */
package com.zennerio.app.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerio.app.R;
import com.zennerio.app.widget.StatusLayout;
import com.zennerio.app.widget.titlbar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;

public class WallpaperTypeActivity_ViewBinding implements Unbinder {
  public WallpaperTypeActivity activity;

  @UiThread
  public WallpaperTypeActivity_ViewBinding(WallpaperTypeActivity activity, View source) {
    this.activity = activity;
    // The field is named rv_item but its view id is rv_type_item. The quoted field name serves
    // only to identify the field in the lookup's error message.
    activity.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_type_item, "field 'rv_item'", WrapRecyclerView.class);
    activity.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    activity.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", StatusLayout.class);
    activity.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallpaperTypeActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.rv_item = null;
    activity.mRefreshLayout = null;
    activity.statusLayout = null;
    activity.titlebar = null;
  }
}
