/*
 * Gives the home banner its pages: the list goes to BannerImageAdapter, which makes one image
 * holder per page. onBindView then loads that page's getImg() address into the holder through
 * CoilHelper.
 */
package com.zennerio.app.ui.adapter;

import android.content.Context;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.zennerio.app.entity.ImagesData;
import com.zennerio.app.helper.CoilHelper;

import java.util.List;

/**
 * The home banner's pages: one image each; the banner's listener gets the tapped item.
 */
public class HomeBannerAdapter extends BannerImageAdapter<ImagesData> {
    public final Context context;

    public HomeBannerAdapter(List<ImagesData> data, Context context) {
        super(data);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, ImagesData data, int position, int size) {
        CoilHelper.Companion.get().loadImage(holder.imageView, data.getImg());
    }
}
