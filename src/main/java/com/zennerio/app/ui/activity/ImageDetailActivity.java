/*
 * Shows one ImagesData from the intent and lets the user toggle it in the favourites, download it,
 * or open its info dialog. The favourites are a JSON array under "collectRecord" in MMKVUtils,
 * read again on each use and matched by image URL. Opening the screen loads an interstitial and a
 * banner ad, and the download button loads a reward ad; the listeners set on GAdvertHelper get
 * those results. saveImage starts the file download through CacheHelper and shows a saving dialog.
 * onDestroy releases the ads and the download helper.
 */
package com.zennerio.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.base.custom.GAdvertHelper;
import com.zennerio.app.R;
import com.zennerio.app.base.MActivity;
import com.zennerio.app.entity.ECpmEntity;
import com.zennerio.app.entity.ImagesData;
import com.zennerio.app.helper.CacheHelper;
import com.zennerio.app.helper.CoilHelper;
import com.zennerio.app.helper.MMKVUtils;

import java.util.ArrayList;
import java.util.List;

import app.dialog.agreement.ImageDetailDialog;
import app.dialog.agreement.PhotoPickDialog;
import app.ui.imagedetail.callback.ImageDetailBannerListener;
import app.ui.imagedetail.callback.ImageDetailBinder;
import app.ui.imagedetail.callback.ImageDetailClickBinder;
import app.ui.imagedetail.callback.ImageDetailInsertAdListener;
import app.ui.imagedetail.callback.ImageDetailRewardListener;

/**
 * One wallpaper: collect it into the favourites, download it after a reward ad, or show its info.
 */
public class ImageDetailActivity extends MActivity {

    /** The shown image, a Serializable {@link ImagesData}. */
    public static final String EXTRA_DATA = "imagesData";

    public ImageView iv_image;
    public View ll_collect, ll_download, ll_more;
    public TextView tv_collect;
    public FrameLayout mBannerContainer;

    public ImagesData data;
    public CacheHelper cacheHelper;

    public static void start(Context context, ImagesData data) {
        Intent intent = new Intent(context, ImageDetailActivity.class);
        intent.putExtra(EXTRA_DATA, data);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The stored eCPM records ("eCpmRecord"), a list to append to. */
    public static List<ECpmEntity> getECpms(ImageDetailActivity activity) {
        // Each call parses a new list, so changes to it persist only if written back with
        // putString.
        List<ECpmEntity> list = JSON.parseArray(MMKVUtils.get().getString("eCpmRecord"), ECpmEntity.class);
        // When the stored text yields no list, an empty list is returned so callers can append to
        // it.
        return list == null ? new ArrayList<>() : list;
    }

    /** Downloads the image through Aria, so that it is listed among the downloads. */
    public static void saveImage(ImageDetailActivity activity) {
        // The helper is created on the first save and reused, which leaves one instance for
        // onDestroy to unregister.
        if (activity.cacheHelper == null) {
            activity.cacheHelper = new CacheHelper(activity);
        }
        activity.cacheHelper.start(activity, activity.data.getId(), "wallpaper", activity.data.getImg());
        PhotoPickDialog dialog = new PhotoPickDialog(activity, activity.getString(R.string.detail_saving),
                activity.getString(R.string.detail_saving_content), activity.getString(R.string.detail_open_album), true);
        dialog.listener = new ImageDetailBinder(activity);
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_detail;
    }

    @Override
    public void initView() {
        super.initView();
        iv_image = findViewById(R.id.iv_image);
        ll_collect = findViewById(R.id.ll_collect);
        ll_download = findViewById(R.id.ll_download);
        ll_more = findViewById(R.id.ll_more);
        tv_collect = findViewById(R.id.tv_collect);
        mBannerContainer = findViewById(R.id.fl_banner);
    }

    @Override
    public void initData() {
        setTitle(R.string.detail_title);
        // Precondition: the caller has put an ImagesData under EXTRA_DATA, because the following
        // lines use data directly.
        data = (ImagesData) getIntent().getSerializableExtra(EXTRA_DATA);
        CoilHelper.Companion.get().loadImage(iv_image, data.getImg());
        showCollected(indexOf(collectList(), data) >= 0);
        // Click binding is posted, so it runs after initData returns, and the holder gives the
        // task this screen.
        post(new ImageDetailClickBinder(new ImageDetailHolder(this)));

        String userId = MMKVUtils.get().getString("UserId");
        showDialog();
        // Each listener is set before its load call, so that load's result reaches it.
        GAdvertHelper.getInstance().setGInsertListener(new ImageDetailInsertAdListener(this));
        GAdvertHelper.getInstance().loadInsertAd(this, userId);
        GAdvertHelper.getInstance().setGBannerListener(new ImageDetailBannerListener(this));
        GAdvertHelper.getInstance().loadBannerAd(this, mBannerContainer, userId);
    }

    @Override
    public void onClick(View view) {
        if (view == ll_collect) {
            List<ImagesData> list = collectList();
            // The index is taken before the list changes, so index < 0 afterwards means the image
            // was just added. For example, -1 appends it, stores the list, selects the button and
            // toasts "collected". A hit at index 3 removes entry 3 and shows the uncollected
            // state.
            int index = indexOf(list, data);
            if (index >= 0) {
                list.remove(index);
            } else {
                list.add(data);
            }
            // Each toggle rewrites the whole list, and stored entries stay in the order they were
            // added.
            MMKVUtils.get().putString("collectRecord", JSON.toJSONString(list));
            showCollected(index < 0);
            toast(index < 0 ? R.string.detail_collected : R.string.detail_uncollected);
        } else if (view == ll_download) {
            showDialog();
            GAdvertHelper.getInstance().setGRewardListener(new ImageDetailRewardListener(this));
            GAdvertHelper.getInstance().loadRewardAd(this, MMKVUtils.get().getString("UserId"));
        } else if (view == ll_more) {
            new ImageDetailDialog(this, data).show();
        }
    }

    /** The favourites ("collectRecord", which CollectFragment lists). */
    private static List<ImagesData> collectList() {
        List<ImagesData> list = JSON.parseArray(MMKVUtils.get().getString("collectRecord"), ImagesData.class);
        return list == null ? new ArrayList<>() : list;
    }

    private static int indexOf(List<ImagesData> list, ImagesData data) {
        for (int i = 0; i < list.size(); i++) {
            // Entries match on image URL alone, so records with the same URL count as one
            // favourite.
            if (data.getImg().equals(list.get(i).getImg())) {
                return i;
            }
        }
        return -1;
    }

    private void showCollected(boolean collected) {
        ll_collect.setSelected(collected);
        tv_collect.setText(collected ? R.string.detail_collected : R.string.detail_collect);
    }

    @Override
    public void onDestroy() {
        // Ads are released first, then the download helper, and the superclass teardown runs last.
        GAdvertHelper.getInstance().destroyAd();
        if (cacheHelper != null) {
            cacheHelper.unRegister();
        }
        super.onDestroy();
    }

    /** Hands the screen to the task that binds its clicks. */
    public static final class ImageDetailHolder {
        public final ImageDetailActivity activity;

        public ImageDetailHolder(ImageDetailActivity activity) {
            this.activity = activity;
        }
    }
}
