/*
 * Reacts to splash ad events, and both events hide the loading dialog. Closing the ad, or a failed
 * load, navigates on after 1000 ms. A successful load waits for close before navigating.
 */
package app.ui.imagedetail.callback;

import com.base.custom.GSplashAdHelper;
import com.zennerio.app.ui.activity.SplashActivity;

public class SplashAdCallback implements GSplashAdHelper.CallBackListener {

    public final SplashActivity splashActivity;

    public SplashAdCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void close() {
        splashActivity.hideDialog();
        splashActivity.navigateAfter(1000L);
    }

    @Override
    public void loadAd(boolean success) {
        splashActivity.hideDialog();
        if (!success) {
            splashActivity.navigateAfter(1000L);
        }
    }
}
