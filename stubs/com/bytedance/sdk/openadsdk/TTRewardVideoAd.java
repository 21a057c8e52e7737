// Stand-in for the Pangle/GroMore ad SDK's com.bytedance.sdk.openadsdk.TTRewardVideoAd (not served by Maven
// Central): showing it reports shown, completed, rewarded and closed, on the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public class TTRewardVideoAd extends BlankAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    TTRewardVideoAd(String codeId) {
        super(codeId);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The real SDK plays a video and waits for the user; this stub reports show, completion, a
     * valid reward and close in one posted task, and it never calls onRewardVerify.
     */
    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        if (l != null) {
            TTAdSdk.post(() -> {
                l.onAdShow();
                l.onVideoComplete();
                l.onRewardArrived(true, 0, new Bundle());
                l.onAdClose();
            });
        }
    }
}
