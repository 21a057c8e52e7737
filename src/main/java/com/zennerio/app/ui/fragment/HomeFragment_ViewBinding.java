/*
 * Binds eight views of a HomeFragment's inflated layout into the fragment's fields, and clears
 * them again on unbind. The constructor looks up each view by resource id and casts it to the
 * field's widget type. ButterKnife's lookup throws if an id is missing or the view has another
 * type, so the layout must hold all eight. unbind nulls the same fields and then drops the
 * fragment reference, so each binding can be cleared only once.
 */
package com.zennerio.app.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerio.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.RatioFrameLayout;
import com.widget.layout.WrapRecyclerView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null marks a binding that is already
   * cleared.
   */
  public HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv_item'", WrapRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", RatioFrameLayout.class);
    target.banner_view = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", Banner.class);
    target.rl_renwuxiezhen = Utils.findRequiredViewAsType(source, R.id.rl_renwuxiezhen, "field 'rl_renwuxiezhen'", RelativeLayout.class);
    target.rl_dongmanbizhi = Utils.findRequiredViewAsType(source, R.id.rl_dongmanbizhi, "field 'rl_dongmanbizhi'", RelativeLayout.class);
    target.rl_fengjingxilie = Utils.findRequiredViewAsType(source, R.id.rl_fengjingxilie, "field 'rl_fengjingxilie'", RelativeLayout.class);
    target.rl_anzhuozhuanshu = Utils.findRequiredViewAsType(source, R.id.rl_anzhuozhuanshu, "field 'rl_anzhuozhuanshu'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call reaches this check, because the first call has already nulled the
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_item = null;
    target.mRefreshLayout = null;
    target.ll_banner = null;
    target.banner_view = null;
    target.rl_renwuxiezhen = null;
    target.rl_dongmanbizhi = null;
    target.rl_fengjingxilie = null;
    target.rl_anzhuozhuanshu = null;
  }
}
