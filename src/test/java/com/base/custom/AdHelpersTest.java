/*
 * Robolectric tests for the ad helpers: initialization, splash, banner, insert and reward ads, and
 * the request signature. Each test installs listeners that append to events, then idles the main
 * looper, so the order of callbacks is checked as a whole list. The splash and banner tests also
 * check that destroyAd lets go of containers and ads.
 */
package com.base.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdHelpersTest {

    /**
     * JUnit creates a new instance per test method, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void initReportsToTheListenerSetBeforeInit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener is set before init; init's result arrives only once the main looper runs,
        // so events is still empty right after the call.
        GroMoreInitHelper.getInstance().setCallbackListener(ok -> events.add("init " + ok));
        GroMoreInitHelper.getInstance().init(activity, "app-id", "app", false);
        assertTrue(events.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("init true"), events);
    }

    @Test
    public void splashLoadsIntoItsContainerAndReportsLoadAndCloseAndIsReleased() throws InterruptedException {
        WeakReference<FrameLayout> container = loadSplash();
        // The splash listener is expected to get two successful loads and then one close.
        assertEquals(List.of("load true", "load true", "close"), events);
        GSplashAdHelper.getInstance().destroyAd();
        // the helper holds the screen's container no more
        for (int i = 0; i < 20 && container.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(container.get());
    }

    /**
     * The container is created inside its own method so no local in the calling test still refers
     * to it when that test waits for it to be collected.
     */
    private WeakReference<FrameLayout> loadSplash() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        GSplashAdHelper.getInstance().setCallBackListener(new GSplashAdHelper.CallBackListener() {
            @Override
            public void loadAd(boolean ok) {
                events.add("load " + ok);
            }

            @Override
            public void close() {
                events.add("close");
            }
        });
        GSplashAdHelper.getInstance().loadSplashAd(activity, container, "splash-code");
        ShadowLooper.idleMainLooper();
        // One child means the splash view was added to the container.
        assertEquals(1, container.getChildCount());
        return new WeakReference<>(container);
    }

    @Test
    public void bannerInsertAndRewardAdsReachTheirListenersAndAreReleased() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        GAdvertHelper helper = GAdvertHelper.getInstance();
        List<Object> ads = new ArrayList<>();
        helper.setGBannerListener(new GAdvertHelper.GBannerListener() {
            @Override
            public void gBannerError(String errMsg) {
                events.add("banner error");
            }

            @Override
            public void gBannerLoaded(List<TTNativeExpressAd> adInfos) {
                ads.addAll(adInfos);
            }

            @Override
            public void gBannerClose(boolean isSelected) {
                events.add("banner close " + isSelected);
                // Only a selected close empties the container, which the child count check after
                // the click relies on.
                if (isSelected) {
                    container.removeAllViews();
                }
            }
        });
        helper.setGInsertListener(new GAdvertHelper.GInsertListener() {
            @Override
            public void gInsertError(String errMsg) {
                events.add("insert error");
            }

            @Override
            public void gInsertArrived(TTFullScreenVideoAd ad) {
                ads.add(ad);
                events.add("insert " + ad.getMediationManager().getShowEcpm().getSlotId()
                        + " " + ad.getMediationManager().getShowEcpm().getEcpm());
            }
        });
        helper.setGRewardListener(new GAdvertHelper.GRewardListener() {
            @Override
            public void gRewardError(String errMsg) {
                events.add("reward error");
            }

            @Override
            public void rewardClose() {
                events.add("reward close");
            }

            @Override
            public void gRewardArrived(TTRewardVideoAd ad, boolean rewardValid, int rewardType, Bundle bundle) {
                ads.add(ad);
                events.add("reward " + rewardValid + " " + ad.getMediationManager().getShowEcpm().getSlotId());
            }
        });

        helper.loadBannerAd(activity, container, "user");
        ShadowLooper.idleMainLooper();
        // The first loaded ad is the banner, whose express view must be the container's only
        // child.
        TTNativeExpressAd banner = (TTNativeExpressAd) ads.get(0);
        assertSame(banner.getExpressAdView(), container.getChildAt(0));
        // The click is expected to reach gBannerClose(true), which removes the banner view.
        container.getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());

        // Both loads are queued before one idle, so the list shows the insert report before the
        // reward report, then the reward close.
        helper.loadInsertAd(activity, "user");
        helper.loadRewardAd(activity, "user");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("banner close true", "insert YOUR_FULL_VIDEO_CODE_ID 0",
                "reward true YOUR_REWARD_CODE_ID", "reward close"), events);

        // destroyAd is expected to drop the banner's view and the ecpm data of the insert and
        // reward ads, which the three null checks read.
        helper.destroyAd();
        assertNull(banner.getExpressAdView());
        assertNull(((TTFullScreenVideoAd) ads.get(1)).getMediationManager().getShowEcpm());
        assertNull(((TTRewardVideoAd) ads.get(2)).getMediationManager().getShowEcpm());
    }

    @Test
    public void signIsTheMd5OfTheTimestampedString() throws Exception {
        // Seconds are taken before and after the call so every second it could have used has a
        // candidate, e.g. before=100 and after=101 give two digests to match.
        long before = System.currentTimeMillis() / 1000;
        String sign = GAdvertHelper.getInstance().sign();
        long after = System.currentTimeMillis() / 1000;
        List<String> expected = new ArrayList<>();
        for (long t = before; t <= after; t++) {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(("my=1&ny=2&timestamp=" + t).getBytes());
            // %032x pads the positive BigInteger to 32 hex digits, keeping leading zeros of the
            // 16-byte digest.
            expected.add(String.format("%032x", new BigInteger(1, md5)));
        }
        assertTrue(sign + " " + expected, expected.contains(sign));
    }
}
