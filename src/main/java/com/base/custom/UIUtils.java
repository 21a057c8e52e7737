package com.base.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zennerio.app.helper.DensityUtil;

/**
 * Screen sizes and view helpers for the ad loaders.
 */
public final class UIUtils {

    public static int getScreenWidthInPx(Context context) {
        return DensityUtil.getScreenWidth(context);
    }

    public static int getScreenHeightInPx(Context context) {
        return DensityUtil.getScreenHeight(context);
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    /**
     * Detaches the view from its parent, if it has one.
     */
    public static void removeFromParent(View view) {
        // Null and parentless views are left alone; only a ViewGroup parent can remove a child.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
