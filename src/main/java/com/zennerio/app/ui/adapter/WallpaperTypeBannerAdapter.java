/*
 * Gives the category banner one page per CateTypeEntity. BannerImageAdapter makes the image
 * holders, and onBindView loads each category's getCover() address into its page through
 * CoilHelper.
 */
package com.zennerio.app.ui.adapter;

import android.content.Context;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.zennerio.app.entity.CateTypeEntity;
import com.zennerio.app.helper.CoilHelper;

import java.util.List;

/**
 * The wallpaper categories' banner: one cover each; the banner's listener gets the tapped
 * category.
 */
public class WallpaperTypeBannerAdapter extends BannerImageAdapter<CateTypeEntity> {
    public final Context context;

    public WallpaperTypeBannerAdapter(List<CateTypeEntity> data, Context context) {
        super(data);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, CateTypeEntity data, int position, int size) {
        CoilHelper.Companion.get().loadImage(holder.imageView, data.getCover());
    }
}
