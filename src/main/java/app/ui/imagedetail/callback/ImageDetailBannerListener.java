/*
 * Clears the image detail screen's banner container when the ad helper reports a close; load and
 * error callbacks do nothing.
 */
package app.ui.imagedetail.callback;

import com.base.custom.GAdvertHelper;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zennerio.app.ui.activity.ImageDetailActivity;

import java.util.List;

public class ImageDetailBannerListener  implements GAdvertHelper.GBannerListener {

    public final ImageDetailActivity activity;

    public ImageDetailBannerListener(ImageDetailActivity activity) {
        this.activity = activity;
    }



    @Override
    public void gBannerLoaded(List<TTNativeExpressAd> ads) {

    }

    @Override
    public void gBannerError(String msg) {

    }

    @Override
    public void gBannerClose(boolean closed) {
        // Only a true flag clears the views; a null container is skipped, and any exception from
        // removal is printed, not thrown.
        if (closed) {
            try {
                if (activity.mBannerContainer != null) {
                    activity.mBannerContainer.removeAllViews();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
