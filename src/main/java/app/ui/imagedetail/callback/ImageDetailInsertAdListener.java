/*
 * Handles the full-screen insert ad result for the image detail screen: for a shown ad it appends
 * the ad's slot id and eCPM to the list from ImageDetailActivity.getECpms and writes the whole
 * list as JSON under "eCpmRecord" in MMKV. Every path, errors included, ends by hiding the
 * activity's dialog.
 */
package app.ui.imagedetail.callback;

import com.alibaba.fastjson.JSON;
import com.base.custom.GAdvertHelper;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zennerio.app.entity.ECpmEntity;
import com.zennerio.app.helper.MMKVUtils;
import com.zennerio.app.ui.activity.ImageDetailActivity;

import java.util.List;

public class ImageDetailInsertAdListener implements GAdvertHelper.GInsertListener {
    public final ImageDetailActivity activity;

    public ImageDetailInsertAdListener(ImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gInsertArrived(TTFullScreenVideoAd ad) {
        // A null ad skips recording, so getMediationManager is never called on null.
        if (ad == null) {
            activity.hideDialog();
            return;
        }
        String ecpm = ad.getMediationManager().getShowEcpm().getEcpm();
        String code = ad.getMediationManager().getShowEcpm().getSlotId();
        // Append the shown ad's eCPM to the stored record list
        List<ECpmEntity> entities = ImageDetailActivity.getECpms(activity);
        entities.add(new ECpmEntity(code, ecpm, "", "插屏"));
        MMKVUtils.get().putString("eCpmRecord", JSON.toJSONString(entities));
        activity.hideDialog();
    }

    @Override
    public void gInsertError(String msg) {
        activity.hideDialog();
    }
}
