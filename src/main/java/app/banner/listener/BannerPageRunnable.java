/*
 * Runnable that keeps a reference to one banner pager and performs no action when run.
 */
package app.banner.listener;

import com.zennerio.app.widget.bannerview.BannerViewPager;

/**
 * 轮播图使用的 Runnable
 */
public final class BannerPageRunnable
        implements Runnable {
    public final BannerViewPager pager;

    @Override
    public final void run() {
    }

    public BannerPageRunnable(BannerViewPager bannerViewPager) {
        this.pager = bannerViewPager;
    }

}
