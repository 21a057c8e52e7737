/*
 * After ad SDK initialisation, success shows a dialog, registers a SplashAdCallback and loads the
 * splash ad into fl_content. Failure skips the ad and navigates after 1000 ms.
 */
package app.ui.imagedetail.callback;

import com.base.custom.GSplashAdHelper;
import com.base.custom.GroMoreInitHelper;
import com.zennerio.app.ui.activity.SplashActivity;

public final class SplashInitCallback implements GroMoreInitHelper.CallbackListener {
    public final SplashActivity splashActivity;

    @Override
    public final void initCallback(boolean success) {
        if (success) {
            splashActivity.showDialog(true);
            // The listener is set before loading so the load result reaches it, and
            // SplashAdCallback hides the dialog shown above in both of its events.
            GSplashAdHelper.getInstance().setCallBackListener(new SplashAdCallback(splashActivity));
            GSplashAdHelper.getInstance().loadSplashAd(splashActivity, splashActivity.fl_content, "YOUR_SPLASH_AD_CODE_ID");
        } else {
            splashActivity.navigateAfter(1000L);
        }
    }

    public SplashInitCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }
}
