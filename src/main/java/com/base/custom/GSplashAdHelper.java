/*
 * Loads a splash ad into a caller-supplied FrameLayout and reports results through one shared
 * CallBackListener. loadSplashAd builds the slot, creates the loader and both listeners, then
 * starts the load. On render the ad's view goes into the container and the interaction listener is
 * attached, and a close reaches CallBackListener.close. destroyAd clears all of this state,
 * including the callback.
 */
package com.base.custom;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class GSplashAdHelper {

    private static GSplashAdHelper instance;

    /**
     * Creates the instance on first call; later calls return the same one, so fields set by one
     * load carry over to the next.
     */
    public static GSplashAdHelper getInstance() {
        if (instance == null) {
            instance = new GSplashAdHelper();
        }
        return instance;
    }

    private CSJSplashAd mCsjSplashAd;

    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;
    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener;
    private TTAdNative adNativeLoader;


    /**
     * Safe to call before any load. Releases the ad, then drops it with the loader and the
     * listeners, which hold the loading Activity and its container.
     */
    public void destroyAd() {
        if (mCsjSplashAd != null && mCsjSplashAd.getMediationManager() != null) {
            mCsjSplashAd.getMediationManager().destroy();
        }
        mCsjSplashAd = null;
        mCSJSplashAdListener = null;
        mCSJSplashInteractionListener = null;
        adNativeLoader = null;
        callBackListener = null;
    }

    /**
     * The requested image size is the Activity's screen width and height in pixels.
     */
    public void loadSplashAd(Activity context, FrameLayout splashContainer, String codeId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(context), UIUtils.getScreenHeightInPx(context))
                .build();

        //创建TTAdNative对象
        adNativeLoader = TTAdSdk.getAdManager().createAdNative(context);

        mCSJSplashAdListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                // A successful ad calls loadAd(true) here and again after render, so the listener
                // sees it twice.
                if (callBackListener != null) {
                    callBackListener.loadAd(true);
                }
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                if (callBackListener != null) {
                    callBackListener.loadAd(false);
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // Only a rendered ad is stored; mCSJSplashInteractionListener is read here, which
                // works because it is assigned before the load starts.
                mCsjSplashAd = ad;
                ad.setSplashAdListener(mCSJSplashInteractionListener);
                View splashView = ad.getSplashView();
                // Android throws when adding a View that still has a parent, so the view is
                // detached first; emptying the container leaves only this splash showing.
                UIUtils.removeFromParent(splashView);
                splashContainer.removeAllViews();
                splashContainer.addView(splashView);
                if (callBackListener != null) {
                    callBackListener.loadAd(true);
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                if (callBackListener != null) {
                    callBackListener.loadAd(false);
                }
            }
        };

        mCSJSplashInteractionListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {

            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {

            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                // closeType is ignored, so every kind of close reaches the callback the same way.
                if (callBackListener != null) {
                    callBackListener.close();
                }
            }
        };

        adNativeLoader.loadSplashAd(adSlot, mCSJSplashAdListener, 3500);
    }


    /**
     * Holds one listener at a time and may be null, since each callback checks it; destroyAd
     * resets it, so set it again before the next load.
     */
    private CallBackListener callBackListener;

    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public interface CallBackListener {
        void loadAd(boolean isSuccess);

        void close();
    }
}
