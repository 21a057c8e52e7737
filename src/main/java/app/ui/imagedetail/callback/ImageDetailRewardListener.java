/*
 * Handles rewarded video events for the image detail screen. When a reward arrives, the ad's slot
 * id and eCPM are appended to the stored "eCpmRecord" JSON list. When the video closes, the image
 * is saved, going through a storage permission request first if WRITE_EXTERNAL_STORAGE is not yet
 * held. Errors hide the dialog and show the message as a toast.
 */
package app.ui.imagedetail.callback;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.base.custom.GAdvertHelper;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zennerio.app.entity.ECpmEntity;
import com.zennerio.app.helper.MMKVUtils;
import com.zennerio.app.ui.activity.ImageDetailActivity;

import java.util.List;

import wallpaper.support.permission.PermissionRequest;

public class ImageDetailRewardListener implements GAdvertHelper.GRewardListener {
    public final ImageDetailActivity activity;

    public ImageDetailRewardListener(ImageDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void gRewardArrived(TTRewardVideoAd ad, boolean rewardValid, int rewardType, Bundle bundle) {
        // Unlike the insert listener, the ad is read without a null check, so this callback needs
        // a non-null ad.
        String ecpm = ad.getMediationManager().getShowEcpm().getEcpm();
        String code = ad.getMediationManager().getShowEcpm().getSlotId();
        // Append the shown ad's eCPM to the stored record list
        List<ECpmEntity> entities = ImageDetailActivity.getECpms(activity);
        entities.add(new ECpmEntity(code, ecpm, "", "激励视频"));
        MMKVUtils.get().putString("eCpmRecord", JSON.toJSONString(entities));
        activity.hideDialog();

    }

    @Override
    public void rewardClose() {
        // The dialog is hidden before saving, so both the direct save and the
        // StoragePermissionCallback path start with it dismissed.
        activity.hideDialog();
        // Save the image right away if storage access is granted, otherwise ask for it first
        if (!PermissionRequest.isGranted(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            PermissionRequest request = new PermissionRequest(activity);
            request.permission("android.permission.WRITE_EXTERNAL_STORAGE");
            request.request(new StoragePermissionCallback(activity));
        } else {
            ImageDetailActivity.saveImage(activity);
        }
    }

    @Override
    public void gRewardError(String msg) {
        activity.hideDialog();
        activity.toast(msg);
    }
}
