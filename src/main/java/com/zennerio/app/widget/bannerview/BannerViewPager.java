package com.zennerio.app.widget.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The banner pager that BannerPageRunnable turns; no screen shows one (the screens use
 * com.youth.banner.Banner).
 */
public class BannerViewPager extends FrameLayout {

    /**
     * Only the inflation constructor exists, so the view cannot be built from code with a context
     * alone.
     */
    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
