/*
 * Wraps the ad SDK's banner, rewarded video, full-screen video and splash loading behind one
 * shared instance, turning SDK callbacks into calls on the app's own listener interfaces. Each
 * load method stores what later callbacks need, builds an AdSlot, creates a TTAdNative from the
 * activity, rebuilds that ad type's listener objects (which capture the activity) and starts an
 * asynchronous load that the SDK then drives. Loaded ads, containers and the three app listeners
 * live in instance fields shared by all callbacks, so an app listener must be set before loading
 * for its events to be forwarded. Rewarded and full-screen ads show themselves as soon as the SDK
 * reports them cached, while banner and splash views are placed into the container given at load
 * time. A separate sign method hashes a fixed query string plus the current Unix timestamp into an
 * MD5 hex string.
 */
package com.base.custom;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.security.MessageDigest;
import java.util.List;

import org.json.JSONObject;

public class GAdvertHelper {

    private final String TAG = "GAdvertHelper";

    private static GAdvertHelper instance = null;

    /**
     * Creates the instance on the first call and returns that same object afterwards, so every
     * caller shares one set of ad fields and listeners.
     */
    public static GAdvertHelper getInstance() {
        if (instance == null) {
            instance = new GAdvertHelper();
        }
        return instance;
    }

    //--------------------------------ad1-banner---------------------------------------//
    private FrameLayout mBannerContainer;
    /**
     * Holds the first ad from the most recent banner load; each new load replaces it.
     */
    private TTNativeExpressAd mBannerAd;

    //监听banner广告回调
    private TTNativeExpressAd.ExpressAdInteractionListener mBannerInteractionListener;
    private TTAdDislike.DislikeInteractionCallback mDislikeCallback;
    private TTAdNative.NativeExpressAdListener mBannerListener;

    /**
     * 加载Banner广告
     *
     * @param activity
     * @param userId
     */
    public void loadBannerAd(Activity activity, FrameLayout bannerContainer, String userId) {
        // Stored before the load starts because the load callback reads this field later to attach
        // the banner view; a second load redirects the next banner to the new container.
        mBannerContainer = bannerContainer;
        // Requests a creative as wide as the screen in pixels, with a height from UIUtils.dp2px
        // for 150.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_BANNER_CODE_ID")
                .setUserID(userId)
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(activity), UIUtils.dp2px(activity, 150.0F))
                .build();
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity);

        // The listeners must exist before the next line passes mBannerListener to the SDK. They
        // are rebuilt on every load so that they capture the current activity.
        initBannerListeners(activity);
        adNativeLoader.loadBannerExpressAd(adSlot, mBannerListener);
    }

    /**
     * 初始化banner各监听回调
     */
    private void initBannerListeners(Activity activity) {
        mBannerListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d(TAG, "banner出错: errCode: " + code + ", errMsg: " + msg);
                // Errors reach the app only if a banner listener was set, as one message that
                // carries both the SDK code and its text.
                if (gBannerListener != null) {
                    gBannerListener.gBannerError("Banner广告出错，errCode: " + code + ", errMsg: " + msg);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // The app listener is told about the load before the empty check below, so it also
                // receives a null or empty list.
                if (gBannerListener != null) {
                    gBannerListener.gBannerLoaded(ads);
                }
                if (ads == null || ads.size() <= 0) {
                    Log.d(TAG, "banner加载顺利，但广告数量为0");
                    return;
                }
                Log.d(TAG, "banner广告已加载");
                // Only the first ad is used; any further ads in the list are ignored.
                mBannerAd = ads.get(0);
                if (mBannerAd != null) {
                    // The interaction and dislike callbacks are attached before the view is added,
                    // and the dislike callback is bound to the activity captured when the
                    // listeners were built.
                    mBannerAd.setExpressInteractionListener(mBannerInteractionListener);
                    mBannerAd.setDislikeCallback(activity, mDislikeCallback);
                    View bannerChild = mBannerAd.getExpressAdView();
                    if (bannerChild != null && mBannerContainer != null) {
                        // Clearing the container first keeps repeated loads from stacking several
                        // banners in it.
                        mBannerContainer.removeAllViews();
                        mBannerContainer.addView(bannerChild);
                    }
                } else {
                    Log.d(TAG, "请先加载banner广告或等待banner广告加载完毕后再展示广告");
                }
            }

        };
        mBannerInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {

            @Override
            public void onAdClicked(View view, int type) {
                Log.d(TAG, "banner点击，view、type无效");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d(TAG, "banner展示，view、type无效");
                try {
                    // Any exception while reading the show eCPM and SDK name is caught and logged,
                    // so the show callback does not throw.
                    mBannerAd.getMediationManager().getShowEcpm().getEcpm();
                    mBannerAd.getMediationManager().getShowEcpm().getSdkName();
                } catch (Exception e) {
                    Log.e("上报聚合banner广告cpm异常", e.toString());
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d(TAG, "banner模板渲染失败（聚合场景不支持）, errCode" + code + ", errMsg: " + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d(TAG, "banner模板渲染成功（聚合场景不支持）");
            }
        };
        // A dislike selection reports gBannerClose(true) and a cancel reports gBannerClose(false);
        // neither removes the banner view from its container here.
        mDislikeCallback = new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.d(TAG, "banner关闭");
                if (gBannerListener != null) {
                    gBannerListener.gBannerClose(true);
                }
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "banner取消");
                if (gBannerListener != null) {
                    gBannerListener.gBannerClose(false);
                }
            }

            @Override
            public void onShow() {
                Log.d(TAG, "banner展示");
            }
        };
    }

    /**
     * 结束广告
     */
    public void destroyBannerAd() {
        // Destroys the banner but keeps the reference, unlike destroyAd, which also clears it.
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
    }


    //--------------------------------ad2-rewardVideo---------------------------------------//
    //广告
    private TTRewardVideoAd mTTRewardVideoAd;
    //监听广告回调
    private TTAdNative.RewardVideoAdListener mRewardVideoListener;
    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;

    /**
     * 加载RewardVideo广告
     *
     * @param activity
     * @param userId
     */
    public void loadRewardAd(Activity activity, String userId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_CODE_ID")
                .setUserID(userId)
                .setOrientation(1)
                .build();
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity);

        // Same order as the banner path: the listener fields are built before they are handed to
        // the SDK on the next line.
        initRewardListeners(activity);
        adNativeLoader.loadRewardVideoAd(adSlot, mRewardVideoListener);
    }

    /**
     * 初始化激励视频各监听回调
     */
    private void initRewardListeners(Activity activity) {
        mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.i(TAG, "激励视频广告出错: errCode: " + code + ", errMsg: " + msg);
                if (gRewardListener != null) {
                    gRewardListener.gRewardError("激励广告出错，errCode: " + code + ", errMsg: " + msg);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.i(TAG, "激励视频加载完成");
                // Loading only stores the ad; it is shown later, from the cached callback.
                mTTRewardVideoAd = ttRewardVideoAd;
            }

            @Override
            public void onRewardVideoCached() {
                Log.i(TAG, "激励视频广告已缓存到本地（废弃）");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                Log.i(TAG, "激励视频广告已缓存到本地");
                mTTRewardVideoAd = ttRewardVideoAd;
                // The interaction listener is attached before showing so that show, close and
                // reward events are received. The show uses the activity captured when the
                // listeners were built.
                mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
                mTTRewardVideoAd.showRewardVideoAd(activity);
            }
        };
        mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                Log.i(TAG, "激励视频广告展示");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.i(TAG, "激励视频广告被点击");
            }

            @Override
            public void onAdClose() {
                Log.i(TAG, "激励视频广告被关闭");
                // The app's rewardClose is the only close signal; it is sent whether or not a
                // reward arrived.
                if (gRewardListener != null) {
                    gRewardListener.rewardClose();
                }
            }

            @Override
            public void onVideoComplete() {
                Log.i(TAG, "激励视频广告播放完毕");
            }

            @Override
            public void onVideoError() {
                Log.i(TAG, "激励视频广告播放失败");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                // Only logs; reward results reach the app through onRewardArrived.
                Log.i(TAG, "激励视频播放完毕，验证是否有效发放奖励的回调（聚合不支持）");
            }

            @Override
            public void onRewardArrived(boolean rewardValid, int rewardType, Bundle bundle) {
                Log.i(TAG, "激励视频播放完毕，验证是否有效发放奖励的回调");
                if (gRewardListener != null) {
                    // Forwards the ad stored by the load or cached callback along with the reward
                    // values.
                    gRewardListener.gRewardArrived(mTTRewardVideoAd, rewardValid, rewardType, bundle);
                }
            }

            @Override
            public void onSkippedVideo() {
                Log.i(TAG, "激励视频广告被跳过");
            }
        };
    }


    //--------------------------------ad3-fullVideo---------------------------------------//
    //广告
    private TTFullScreenVideoAd mTTFullScreenVideoAd;
    //监听广告回调
    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;

    /**
     * 加载FullVideo广告
     *
     * @param activity
     * @param userId
     */
    public void loadInsertAd(Activity activity, String userId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_FULL_VIDEO_CODE_ID")
                .setUserID(userId)
                .setOrientation(1)
                .build();
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity);

        initFullScreenListeners(activity);
        adNativeLoader.loadFullScreenVideoAd(adSlot, mFullScreenVideoListener);
    }

    /**
     * 初始化full各监听回调
     */
    private void initFullScreenListeners(Activity activity) {
        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                Log.d(TAG, "插屏广告已出错 errCode = " + code + " errMsg = " + msg);
                if (gInsertListener != null) {
                    gInsertListener.gInsertError("插屏广告出错，errCode: " + code + ", errMsg: " + msg);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.d(TAG, "插屏广告已加载");
                // As with rewarded video, loading only stores the ad and showing waits for the
                // cached callback.
                mTTFullScreenVideoAd = ttFullScreenVideoAd;
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.d(TAG, "插屏广告本地缓存完成（废弃）");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.d(TAG, "插屏广告本地缓存完成");
                mTTFullScreenVideoAd = ttFullScreenVideoAd;
                mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
                mTTFullScreenVideoAd.showFullScreenVideoAd(activity);

                // The app is told the ad arrived only after showing has been requested.
                if (gInsertListener != null) {
                    gInsertListener.gInsertArrived(ttFullScreenVideoAd);
                }
            }
        };
        mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                Log.d(TAG, "插屏广告展示");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG, "插屏广告头部按钮点击");
            }

            @Override
            public void onAdClose() {
                // Closing only logs; GInsertListener has no close callback.
                Log.d(TAG, "插屏广告关闭");
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "插屏广告播放完成");
                try {
                    // The eCPM is read when playback completes and then logged; any exception on
                    // the way is caught and logged.
                    String cpm = mTTFullScreenVideoAd.getMediationManager().getShowEcpm().getEcpm();
                    Log.i(TAG, "上报插屏广告cpm = " + cpm);
                    JSONObject obj = new JSONObject();
                    obj.put("msg", "聚合插屏广告");
                    obj.put("cpm", cpm);
                } catch (Exception e) {
                    Log.e("上报聚合插屏广告cpm异常", e.toString());
                }
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "插屏广告被跳过");
            }
        };
    }


    //--------------------------------ad4-splash---------------------------------------//
    /**
     * 监听开屏广告加载事件
     */
    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;

    /**
     * 与代码位绑定的广告实体类，可通过 getMediationManager().getShowEcpm() 获取 ecpm
     */
    private CSJSplashAd mCsjSplashAd;

    /**
     * 监听开屏广告的状态
     */
    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener;

    private FrameLayout mSplashContainer;

    /**
     * Stores the container for the render callback, then requests a splash ad sized to the full
     * screen in pixels, passing 3500 as the SDK's timeout argument.
     */
    private void loadSplashAd(Activity activity, String userId, FrameLayout splashContainer) {
        mSplashContainer = splashContainer;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setUserID(userId) //用户id
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(activity), UIUtils.getScreenHeightInPx(activity))
                .build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        initSplashListeners(activity);
        ttAdNative.loadSplashAd(adSlot, mCSJSplashAdListener, 3500);
    }

    /**
     * 初始化开屏广告监听器
     */
    private void initSplashListeners(Activity activity) {
        mCSJSplashAdListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                Log.i(TAG, "开屏广告加载成功");
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // A load failure only logs. The activity is finished only on a render failure or
                // on close.
                Log.i(TAG, "开屏广告加载失败 errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                Log.d(TAG, "splash render success");
                // Kept so that onSplashAdShow can read the eCPM and destroySplashAd can release
                // it.
                mCsjSplashAd = csjSplashAd;
                //获取SplashView
                csjSplashAd.setSplashAdListener(mCSJSplashInteractionListener);
                View view = csjSplashAd.getSplashView();
                // An Android view can have only one parent, and addView would throw if the splash
                // view were still attached elsewhere. It is detached first for that reason.
                UIUtils.removeFromParent(view);
                // Relies on the non-null container passed to loadSplashAd; unlike the banner path,
                // there is no null check here.
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(view);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                Log.d(TAG, "开屏广告出错, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
                // If the splash fails to render, or closes (onSplashAdClose), the hosting activity is
                // finished. That makes it a dedicated splash screen that must hand off to the next
                // screen in its own onDestroy or finish path.
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        };
        mCSJSplashInteractionListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                Log.i(TAG, "开屏广告展示");
                try {
                    // Reads the eCPM from the stored splash ad, not the callback argument; any
                    // exception is caught and logged.
                    String cpm = mCsjSplashAd.getMediationManager().getShowEcpm().getEcpm();
                    Log.i("开始上报聚合开屏广告的cpm", "cpm = " + cpm);
                    JSONObject obj = new JSONObject();
                    obj.put("msg", "聚合开屏广告");
                    obj.put("cpm", cpm);
                } catch (Exception e) {
                    Log.e("上报聚合开屏广告cpm异常", e.toString());
                }
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                Log.i(TAG, "开屏广告点击");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                // The close type only chooses the log message. Every close type, including values
                // not matched here, finishes the activity below.
                if (closeType == 1) {
                    Log.d(TAG, "开屏广告点击跳过");
                } else if (closeType == 2) {
                    Log.d(TAG, "开屏广告点击倒计时结束");
                } else if (closeType == 3) {
                    Log.d(TAG, "点击跳转");
                }
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        };
    }

    public void destroySplashAd() {
        // Releases the splash ad through its mediation manager when both exist. The field is not
        // cleared, and destroyAd does not touch the splash ad.
        if (mCsjSplashAd != null && mCsjSplashAd.getMediationManager() != null) {
            mCsjSplashAd.getMediationManager().destroy();
        }
    }

    /**
     * 广告结束，必须销毁
     */
    public void destroyAd() {
        // Releases banner, rewarded and full-screen ads, then drops them with the container and the
        // listeners that hold the loading activity.
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        // Rewarded and full-screen ads are released through their mediation manager, and only when
        // it is present.
        if (mTTRewardVideoAd != null && mTTRewardVideoAd.getMediationManager() != null) {
            mTTRewardVideoAd.getMediationManager().destroy();
        }
        if (mTTFullScreenVideoAd != null && mTTFullScreenVideoAd.getMediationManager() != null) {
            mTTFullScreenVideoAd.getMediationManager().destroy();
        }
        mBannerAd = null;
        mTTRewardVideoAd = null;
        mTTFullScreenVideoAd = null;
        mBannerContainer = null;
        mBannerListener = null;
        mRewardVideoListener = null;
        mFullScreenVideoListener = null;
        // After this, the setGBannerListener, setGRewardListener and setGInsertListener calls must
        // be made again before the next load for events to reach the app.
        gBannerListener = null;
        gRewardListener = null;
        gInsertListener = null;
    }


    //--------------------------------interface---------------------------------------//
    private GBannerListener gBannerListener;

    /**
     * Replaces any earlier banner listener; passing null stops banner events from being forwarded.
     */
    public void setGBannerListener(GBannerListener gBannerListener) {
        this.gBannerListener = gBannerListener;
    }

    /**
     * gBannerLoaded may receive a null or empty list. gBannerClose gets true from a dislike
     * selection and false from a cancel.
     */
    public interface GBannerListener {
        void gBannerError(String errMsg);

        void gBannerLoaded(List<TTNativeExpressAd> adInfos);

        void gBannerClose(boolean isSelected);
    }


    private GRewardListener gRewardListener;

    public void setGRewardListener(GRewardListener gRewardListener) {
        this.gRewardListener = gRewardListener;
    }

    /**
     * gRewardError comes from a load error and rewardClose from the ad's close callback.
     */
    public interface GRewardListener {
        void gRewardError(String errMsg);

        void rewardClose();

        /**
         * rewardValid, rewardType and bundle are the values received in onRewardArrived, forwarded as
         * they are.
         */
        void gRewardArrived(TTRewardVideoAd videoAdInfo, boolean rewardValid, int rewardType, Bundle bundle);
    }

    private GInsertListener gInsertListener;

    /**
     * Replaces any earlier listener. It receives load errors and a notice once a cached ad has
     * been asked to show.
     */
    public void setGInsertListener(GInsertListener gInsertListener) {
        this.gInsertListener = gInsertListener;
    }

    public interface GInsertListener {
        void gInsertError(String errMsg);

        void gInsertArrived(TTFullScreenVideoAd fullScreenVideoAd);
    }


    //签名
    public String sign() {
        // Whole seconds since the epoch as a decimal string, by integer division; for example,
        // 1234567 ms gives "1234".
        String timestamp = System.currentTimeMillis() / 1000 + "";

        String s = "my=1&ny=2&timestamp=" + timestamp;
        String ret = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Hashes the string's bytes in the platform default charset.
            md.update(s.getBytes());

            byte[] bytes = md.digest();

            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff makes each signed byte non-negative, so -1 becomes 255 and
                // prints as "ff". The 16 bytes of the digest give 32 lowercase hex characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            ret = sb.toString();
        } catch (Exception e) {
            // If hashing fails, the stack trace is printed and the method returns null.
            e.printStackTrace();
        }
        return ret;
    }

}
