// Stand-in for the Pangle/GroMore ad SDK's splash ad com.bytedance.sdk.openadsdk.CSJSplashAd (not served by
// Maven Central): a blank view that reports shown, then closed at the end of its countdown (close type 2).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class CSJSplashAd extends BlankAd {
    private final View view;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(Context context, String codeId) {
        super(codeId);
        view = new View(context);
    }

    /**
     * Fires when the listener is set, not on display like the SDK.
     */
    public void setSplashAdListener(SplashAdListener listener) {
        if (listener != null) {
            TTAdSdk.post(() -> {
                listener.onSplashAdShow(this);
                listener.onSplashAdClose(this, 2);
            });
        }
    }

    public View getSplashView() {
        return view;
    }
}
