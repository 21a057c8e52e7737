package com.zennerio.app.widget.bannerview;

/**
 * The adapter type of BannerViewPager, named by BannerItemClickListener.
 */
public class BaseBannerAdapter {
}
