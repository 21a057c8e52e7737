// Stand-in for the Pangle/GroMore ad SDK's banner ad com.bytedance.sdk.openadsdk.TTNativeExpressAd (not served
// by Maven Central): a blank view; a tap on it is the close choice of the dislike dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd extends BlankAd {
    private View view;
    private TTAdDislike.DislikeInteractionCallback dislike;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, String codeId) {
        super(codeId);
        view = new View(context);
        view.setOnClickListener(v -> {
            if (dislike != null) {
                dislike.onSelected(0, "close", false);
            }
        });
    }

    /**
     * The listener is dropped, so no show, click or render callback ever fires, unlike the SDK.
     */
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    /** The blank view; null once the ad is destroyed. */
    public View getExpressAdView() {
        return view;
    }

    public void destroy() {
        view = null;
        getMediationManager().destroy();
    }
}
