/*
 * Maps an ad configuration to the fully qualified name of the adapter class that serves it, and to
 * the name of the network's init proxy class. Both lookups build a common package prefix from this
 * class's own name. They then append a network sub-package and class name, chosen by the numeric
 * channel id, and the ad-unit lookup also uses ad type and cache count. A custom flag on the
 * configuration skips the tables and returns class names stored in the configuration itself.
 * Results are plain strings: nothing here loads the named classes or checks that they exist, and
 * an unmapped combination yields null.
 */
package com.velrilio.sdk.adapter;

import com.velrilio.sdk.base.WMLogUtil;
import com.velrilio.sdk.config.AdInfo;

/**
 * The class declares no fields and every member is static, so each result depends only on the
 * arguments passed in and on this class's own name.
 */
public class AdapterClassResolver {

    /**
     * Returns null in three cases: a null config, an unknown channel, or an ad type that the
     * channel's branch does not list. Callers must treat null as "no adapter". The custom flag is
     * checked before the table, so a custom config never reaches the switch. Example: channel 16,
     * ad type 4 and cache count 1 give head + ".gdt.GDTNIAdapter". The same inputs with cache
     * count 3 give head + ".gdt.GDTInterstitialAdapter".
     */
    public static String getAdapterClassName(AdInfo adInfo) {
        // An early return here means none of the getters below are called on a null config.
        if (adInfo == null) {
            return null;
        }

        // When the flag is set, the stored class name is returned as is. There is no log line and
        // no check of channel or ad type, so the returned value can itself be null.
        if (adInfo.getCustomFlag()) {
            return adInfo.getAdClass();

        }

        // Splits the class's own name on literal dots; the regex escape stops split from treating
        // "." as "any character". With two or fewer segments there is nothing to trim, so null is
        // returned before any substring call.
        String[] strings = AdapterClassResolver.class.getName().split("\\.");
        if (strings.length <= 2) {
            return null;
        }

        // The class's own package with its last three segments removed is the prefix for every
        // built-in adapter. For example, "com.velrilio.sdk.adapter.AdapterClassResolver" becomes
        // "com.velrilio.sdk.adapter", then "com.velrilio.sdk", then "com.velrilio". The adapters
        // are therefore expected under "com.velrilio.<network>", and moving this class to a
        // different package depth changes every returned name.
        String head = AdapterClassResolver.class.getName();
        head = head.substring(0, head.lastIndexOf("."));
        head = head.substring(0, head.lastIndexOf("."));
        head = head.substring(0, head.lastIndexOf("."));



        // Stays null unless a case below assigns it, which is how an unsupported channel and
        // ad-type pair is reported to the caller.
        String className = null;
        // ad types: 1 rewarded video, 2 splash, 4 interstitial, 5 native, 7 banner
        switch (adInfo.getChannelId()) {
            case 1:
                // Rewarded video (type 1) never has a cache-count variant for any channel; only
                // interstitial and splash do.
                if (adInfo.getAdType() == 1) {
                    className = head + ".mtg.MintegralRewardVideoAdapter";
                } else if (adInfo.getAdType() == 4) {

                    // For interstitial (4) and splash (2), a cache count of exactly 1 selects the
                    // separate NI or NS class. Any other count, including 0 or a negative value,
                    // selects the regular interstitial or splash adapter. Banner, native and
                    // rewarded types ignore the count.
                    if (adInfo.getCacheCount() == 1) {
                        className = head + ".mtg.MintegralNIAdapter";
                    } else {
                        className = head + ".mtg.MintegralInterstitialAdapter";
                    }

                } else if (adInfo.getAdType() == 2) {
                    if (adInfo.getCacheCount() == 1) {
                        className = head + ".mtg.MintegralNSAdapter";
                    } else {
                        className = head + ".mtg.MintegralSplashAdAdapter";

                    }
                } else if (adInfo.getAdType() == 7) {
                    className = head + ".mtg.MintegralBannerAdapter";
                } else if (adInfo.getAdType() == 5) {
                    className = head + ".mtg.MintegralNativeAdAdapter";
                }
                break;
            // Only rewarded video and interstitial are mapped for this channel. Splash, native or
            // banner requests leave the result null.
            case 7:
                if (adInfo.getAdType() == 1) {
                    className = head + ".ironsource.IsRewardAdapter";
                } else if (adInfo.getAdType() == 4) {
                    className = head + ".ironsource.IsInterstitialAdapter";
                }
                break;
            case 16:
                if (adInfo.getAdType() == 1) {
                    className = head + ".gdt.GDTRewardVideoAdapter";
                } else if (adInfo.getAdType() == 4) {
                    if (adInfo.getCacheCount() == 1) {
                        className = head + ".gdt.GDTNIAdapter";
                    } else {
                        className = head + ".gdt.GDTInterstitialAdapter";
                    }

                } else if (adInfo.getAdType() == 2) {
                    if (adInfo.getCacheCount() == 1) {
                        className = head + ".gdt.GDTNSAdapter";
                    } else {
                        className = head + ".gdt.GDTSplashAdAdapter";
                    }

                } else if (adInfo.getAdType() == 5) {
                    className = head + ".gdt.GDTNativeAdAdapter";
                } else if (adInfo.getAdType() == 7) {
                    className = head + ".gdt.GDTBannerAdapter";
                }
                break;
            // This channel has no banner mapping, so type 7 resolves to null even though
            // interstitial and splash are mapped.
            case 9:
                if (adInfo.getAdType() == 1) {
                    className = head + ".sigmob.SigRewardAdAdapter";
                } else if (adInfo.getAdType() == 4) {
                    if (adInfo.getCacheCount() == 1) {
                        className = head + ".sigmob.SigNIAdapter";
                    } else {
                        className = head + ".sigmob.SigInterstitialAdapter";
                    }
                } else if (adInfo.getAdType() == 2) {
                    if (adInfo.getCacheCount() == 1) {
                        className = head + ".sigmob.SigNSAdapter";
                    } else {
                        className = head + ".sigmob.SigSplashAdAdapter";
                    }
                } else if (adInfo.getAdType() == 5) {
                    className = head + ".sigmob.SigNativeAdAdapter";
                }
                break;
            case 13:
                if (adInfo.getAdType() == 1) {
                    className = head + ".toutiao.TouTiaoRewardVideoAdapter";
                } else if (adInfo.getAdType() == 4) {
                    if (adInfo.getCacheCount() == 1) {
                        className = head + ".toutiao.TouTiaoNIAdapter";
                    } else {
                        className = head + ".toutiao.TouTiaoInterstitialAdapter";
                    }
                } else if (adInfo.getAdType() == 2) {
                    if (adInfo.getCacheCount() == 1) {
                        className = head + ".toutiao.TouTiaoNSAdapter";
                    } else {
                        className = head + ".toutiao.TouTiaoSplashAdAdapter";
                    }
                } else if (adInfo.getAdType() == 5) {
                    className = head + ".toutiao.TouTiaoNativeAdAdapter";
                } else if (adInfo.getAdType() == 7) {
                    className = head + ".toutiao.TouTiaoBannerAdapter";
                }
                break;
            // Channels 4, 5 and 6 map only rewarded, interstitial and banner. None of them has a
            // cache-count branch, so NI and NS classes never come from these ids.
            case 4:
                if (adInfo.getAdType() == 1) {
                    className = head + ".vungle.VungleRewardVideoAdapter";
                } else if (adInfo.getAdType() == 4) {
                    className = head + ".vungle.VungleInterstitialAdapter";
                } else if (adInfo.getAdType() == 7) {
                    className = head + ".vungle.VungleBannerAdapter";
                }
                break;
            case 21:
                if (adInfo.getAdType() == 1) {
                    className = head + ".baidu.BdRewardAdapter";
                } else if (adInfo.getAdType() == 4) {
                    if (adInfo.getCacheCount() == 1) {
                        className = head + ".baidu.BdNIAdapter";
                    } else {
                        className = head + ".baidu.BdInterstitialAdapter";
                    }
                } else if (adInfo.getAdType() == 2) {
                    if (adInfo.getCacheCount() == 1) {
                        className = head + ".baidu.BdNSAdapter";
                    } else {
                        className = head + ".baidu.BdSplashAdAdapter";
                    }
                } else if (adInfo.getAdType() == 5) {
                    className = head + ".baidu.BdNativeAdAdapter";
                } else if (adInfo.getAdType() == 7) {
                    className = head + ".baidu.BdBannerAdapter";
                }
                break;
            case 5:
                if (adInfo.getAdType() == 1) {
                    className = head + ".applovin.AppLovinRewardAdapter";
                } else if (adInfo.getAdType() == 4) {
                    className = head + ".applovin.AppLovinInterstitialAdapter";
                } else if (adInfo.getAdType() == 7) {
                    className = head + ".applovin.AppLovinBannerAdapter";
                }
                break;
            case 6:
                if (adInfo.getAdType() == 1) {
                    className = head + ".unity.UnityAdsRewardVideoAdapter";
                } else if (adInfo.getAdType() == 4) {
                    className = head + ".unity.UnityAdsInterstitialAdapter";
                } else if (adInfo.getAdType() == 7) {
                    className = head + ".unity.UnityAdsBannerAdapter";
                }
                break;
            case 19:
                if (adInfo.getAdType() == 1) {
                    className = head + ".kuaishou.KuaiShouRewardVideoAdapter";
                } else if (adInfo.getAdType() == 4) {
                    if (adInfo.getCacheCount() == 1) {
                        className = head + ".kuaishou.KuaiShouNIAdapter";
                    } else {
                        className = head + ".kuaishou.KuaiShouInterstitialAdapter";
                    }
                } else if (adInfo.getAdType() == 2) {
                    if (adInfo.getCacheCount() == 1) {
                        className = head + ".kuaishou.KuaiShouNSAdapter";
                    } else {
                        className = head + ".kuaishou.KuaiShouSplashAdAdapter";
                    }
                } else if (adInfo.getAdType() == 5) {
                    className = head + ".kuaishou.KuaiShouNativeAdAdapter";
                }
                break;
            // Ids 11 and 33 share one branch and also one proxy below, so both resolve to
            // identical admob class names. Ids 23 and 34 pair up the same way further down.
            case 11:
            case 33:
                if (adInfo.getAdType() == 1) {
                    className = head + ".admob.AdmobRewardAdapter";
                } else if (adInfo.getAdType() == 4) {
                    className = head + ".admob.AdmobInterstitialAdapter";
                } else if (adInfo.getAdType() == 7) {
                    className = head + ".admob.AdmobBannerAdapter";
                }
                break;
            // Splash is mapped here without a cache-count check, so a count of 1 still yields the
            // regular splash adapter for this channel.
            case 20:
                if (adInfo.getAdType() == 1) {
                    className = head + ".klevin.YkyRewardAdapter";
                } else if (adInfo.getAdType() == 4) {
                    className = head + ".klevin.YkyInterstitialAdapter";
                } else if (adInfo.getAdType() == 2) {
                    className = head + ".klevin.YkySplashAdAdapter";
                }
                break;
            case 22:
                if (adInfo.getAdType() == 1) {
                    className = head + ".gromore.GroRewardAdAdapter";
                } else if (adInfo.getAdType() == 4) {
                    className = head + ".gromore.GroInterstitialAdapter";
                } else if (adInfo.getAdType() == 2) {
                    className = head + ".gromore.GroSplashAdAdapter";
                } else if (adInfo.getAdType() == 5) {
                    className = head + ".gromore.GroNativeAdAdapter";
                } else if (adInfo.getAdType() == 7) {
                    className = head + ".gromore.GroBannerAdapter";
                }
                break;
            case 23:
            case 34:
                if (adInfo.getAdType() == 1) {
                    className = head + ".oppo.OpRewardAdAdapter";
                } else if (adInfo.getAdType() == 4) {
                    className = head + ".oppo.OpInterstitialAdapter";
                } else if (adInfo.getAdType() == 2) {
                    className = head + ".oppo.OpSplashAdAdapter";
                } else if (adInfo.getAdType() == 5) {
                    className = head + ".oppo.OpNativeAdAdapter";
                } else if (adInfo.getAdType() == 7) {
                    className = head + ".oppo.OpBannerAdapter";
                }
                break;
            case 25:
                if (adInfo.getAdType() == 1) {
                    className = head + ".huawei.HwRewardAdAdapter";
                } else if (adInfo.getAdType() == 4) {
                    className = head + ".huawei.HwInterstitialAdapter";
                } else if (adInfo.getAdType() == 2) {
                    className = head + ".huawei.HwSplashAdAdapter";
                } else if (adInfo.getAdType() == 5) {
                    className = head + ".huawei.HwNativeAdAdapter";
                } else if (adInfo.getAdType() == 7) {
                    className = head + ".huawei.HwBannerAdapter";
                }
                break;
            case 24:
                if (adInfo.getAdType() == 1) {
                    className = head + ".vivo.ViRewardAdAdapter";
                } else if (adInfo.getAdType() == 4) {
                    className = head + ".vivo.ViInterstitialAdapter";
                } else if (adInfo.getAdType() == 2) {
                    className = head + ".vivo.ViSplashAdAdapter";
                } else if (adInfo.getAdType() == 5) {
                    className = head + ".vivo.ViNativeAdAdapter";
                } else if (adInfo.getAdType() == 7) {
                    className = head + ".vivo.ViBannerAdAdapter";
                }
                break;
            case 26:
                if (adInfo.getAdType() == 1) {
                    className = head + ".mimo.MiRewardAdAdapter";
                } else if (adInfo.getAdType() == 4) {
                    className = head + ".mimo.MiInterstitialAdapter";
                } else if (adInfo.getAdType() == 2) {
                    className = head + ".mimo.MiSplashAdAdapter";
                } else if (adInfo.getAdType() == 5) {
                    className = head + ".mimo.MiNativeAdAdapter";
                } else if (adInfo.getAdType() == 7) {
                    className = head + ".mimo.MiBannerAdAdapter";
                }
                break;
            // This channel maps only splash and native; rewarded, interstitial and banner requests
            // resolve to null.
            case 27:
                if (adInfo.getAdType() == 2) {
                    className = head + ".adscope.AdScopeSplashAdAdapter";
                } else if (adInfo.getAdType() == 5) {
                    className = head + ".adscope.AdScopeNativeAdAdapter";
                }
                break;
            case 28:
                if (adInfo.getAdType() == 1) {
                    className = head + ".qumeng.QMRewardVideoAdapter";
                } else if (adInfo.getAdType() == 4) {
                    className = head + ".qumeng.QMInterstitialAdapter";
                } else if (adInfo.getAdType() == 2) {
                    className = head + ".qumeng.QMSplashAdAdapter";
                } else if (adInfo.getAdType() == 5) {
                    className = head + ".qumeng.QMNativeAdAdapter";
                }
                break;
            // The branches here test banner before splash and interstitial. The ad-type values are
            // mutually exclusive, so this order does not change the result.
            case 29:
                if (adInfo.getAdType() == 1) {
                    className = head + ".taptap.TpRewardVideoAdapter";
                } else if (adInfo.getAdType() == 7) {
                    className = head + ".taptap.TpBannerAdapter";
                } else if (adInfo.getAdType() == 2) {
                    if (adInfo.getCacheCount() == 1) {
                        className = head + ".taptap.TpNSAdapter";
                    } else {
                        className = head + ".taptap.TpSplashAdapter";
                    }
                } else if (adInfo.getAdType() == 4) {
                    if (adInfo.getCacheCount() == 1) {
                        className = head + ".taptap.TpNIAdapter";
                    } else {
                        className = head + ".taptap.TpInterstitialAdapter";
                    }

                } else if (adInfo.getAdType() == 5) {
                    className = head + ".taptap.TpNativeAdAdapter";
                }
                break;
            case 30:
                if (adInfo.getAdType() == 1) {
                    className = head + ".pangle.PagRewardVideoAdapter";
                } else if (adInfo.getAdType() == 4) {
                    className = head + ".pangle.PagInterstitialAdapter";
                } else if (adInfo.getAdType() == 2) {
                    className = head + ".pangle.PagSplashAdAdapter";
                } else if (adInfo.getAdType() == 5) {
                    className = head + ".pangle.PagNativeAdAdapter";
                } else if (adInfo.getAdType() == 7) {
                    className = head + ".pangle.PagBannerAdapter";
                }
                break;
            // Channel 31 uses the same applovin package as channel 5 but different Max-named
            // classes. The proxy lookup, however, maps both ids to one proxy class.
            case 31:
                if (adInfo.getAdType() == 1) {
                    className = head + ".applovin.AppLovinMaxRewardAdapter";
                } else if (adInfo.getAdType() == 4) {
                    className = head + ".applovin.AppLovinMaxInterstitialAdapter";
                } else if (adInfo.getAdType() == 7) {
                    className = head + ".applovin.AppLovinMaxBannerAdapter";
                }
                break;
            case 36:
                if (adInfo.getAdType() == 1) {
                    className = head + ".honor.RyRewardVideoAdapter";
                } else if (adInfo.getAdType() == 4) {
                    className = head + ".honor.RyInterstitialAdapter";
                } else if (adInfo.getAdType() == 2) {
                    className = head + ".honor.RySplashAdAdapter";
                } else if (adInfo.getAdType() == 5) {
                    className = head + ".honor.RyNativeAdAdapter";
                } else if (adInfo.getAdType() == 7) {
                    className = head + ".honor.RyBannerAdapter";
                }
                break;
            case 37:
                if (adInfo.getAdType() == 1) {
                    className = head + ".inmobi.ImRewardVideoAdapter";
                } else if (adInfo.getAdType() == 4) {
                    className = head + ".inmobi.ImInterstitialAdapter";
                } else if (adInfo.getAdType() == 7) {
                    className = head + ".inmobi.ImBannerAdapter";
                }
                break;

            // Any channel id without a case leaves className null.
            default:
                break;

        }

        // This log runs for every non-custom lookup, including failed ones, where string
        // concatenation prints the name as "null".
        WMLogUtil.i(WMLogUtil.TAG, "find " + adInfo.getAdName() + " adapter class name " + className);
        return className;
    }

    /**
     * Resolves the class that initializes a whole network, not the per-ad-unit adapter. Unlike
     * getAdapterClassName, it never looks at ad type. A channel with a proxy therefore returns
     * that proxy even when no adapter exists for the requested ad type.
     */
    public static String getAdapterInitClassName(AdInfo adInfo) {
        if (adInfo == null) {
            return null;
        }

        // A custom config supplies its own init class name, which is returned without logging or a
        // null check.
        if (adInfo.getCustomFlag()) {
            return adInfo.getAdInitClass();
        }

        // For built-in networks, the channel id is the only part of the config used.
        String className = getAdapterProxyClassName(adInfo.getChannelId());
        WMLogUtil.i(WMLogUtil.TAG, "find " + adInfo.getAdName() + " adapter init class name " + className);
        return className;
    }

    /**
     * Maps a channel id alone to its network's proxy class name. The prefix is built with the same
     * three trims as in getAdapterClassName. Those steps are repeated here rather than shared, so
     * a change to the prefix rule must be made in both places. Example: 34 gives head +
     * ".oppo.OpAdapterProxy", the same as 23.
     */
    public static String getAdapterProxyClassName(int channelId) {
        // With two or fewer segments this returns null before the trims below can run.
        String[] strings = AdapterClassResolver.class.getName().split("\\.");
        if (strings.length <= 2) {
            return null;
        }

        String head = AdapterClassResolver.class.getName();
        head = head.substring(0, head.lastIndexOf("."));
        head = head.substring(0, head.lastIndexOf("."));
        head = head.substring(0, head.lastIndexOf("."));

        String className = null;
        // The switch has no default branch; an unlisted id leaves the result null, and nothing is
        // logged here.
        switch (channelId) {
            case 1:
                className = head + ".mtg.MintegralAdapterProxy";
                break;
            case 4:
                className = head + ".vungle.VungleAdapterProxy";
                break;
            // Ids 5 and 31 share this proxy even though getAdapterClassName gives them different
            // adapter classes.
            case 5:
            case 31:
                className = head + ".applovin.AppLovinAdapterProxy";
                break;
            case 6:
                className = head + ".unity.UnityAdsAdapterProxy";
                break;
            case 7:
                className = head + ".ironsource.IsAdapterProxy";
                break;
            case 9:
                className = head + ".sigmob.SigAdapterProxy";
                break;
            case 11:
            case 33:
                className = head + ".admob.AdmobAdapterProxy";
                break;
            case 13:
                className = head + ".toutiao.TouTiaoAdapterProxy";
                break;
            case 16:
                className = head + ".gdt.GDTAdapterProxy";
                break;
            case 19:
                className = head + ".kuaishou.KuaiShouAdapterProxy";
                break;
            case 20:
                className = head + ".klevin.YkyAdapterProxy";
                break;
            case 21:
                className = head + ".baidu.BdAdapterProxy";
                break;
            case 22:
                className = head + ".gromore.GroAdapterProxy";
                break;
            case 23:
            case 34:
                className = head + ".oppo.OpAdapterProxy";
                break;
            case 24:
                className = head + ".vivo.ViAdapterProxy";
                break;
            case 25:
                className = head + ".huawei.HwAdapterProxy";
                break;
            case 26:
                className = head + ".mimo.MiAdapterProxy";
                break;
            case 27:
                className = head + ".adscope.AdScopeAdapterProxy";
                break;
            case 28:
                className = head + ".qumeng.QMAdapterProxy";
                break;
            case 29:
                className = head + ".taptap.TpAdapterProxy";
                break;
            case 30:
                className = head + ".pangle.PagAdapterProxy";
                break;
            case 36:
                className = head + ".honor.RyAdapterProxy";
                break;
            case 37:
                className = head + ".inmobi.ImAdapterProxy";
                break;

        }

        // This can be null for an unknown channel, and getAdapterInitClassName passes that null on
        // to its caller.
        return className;
    }

    /**
     * Returns a fixed number; nothing in this class reads it, so it changes only when edited here.
     */
    public static int getVersionCode() {
        return 158;
    }

    /**
     * Also a fixed constant, independent of getVersionCode.
     */
    public static int getApiVersion() {
        return 2;
    }

    /**
     * 支持的类型统一超时 32 秒, 其余返回 -1
     *
     * @param adClass
     * @return
     */
    public static int getAdTypeTimeout(int adClass) {
        // The result is in milliseconds: 32 * 1000 is 32000, the 32 seconds named in the doc
        // comment.
        int timeout = 32000;
        // The argument is compared with the same numbers used as channel ids in the lookups above.
        // Ids 12, 15 and 18 also receive the timeout here, although neither lookup maps them to a
        // class.
        switch (adClass) {
            case 1:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 11:
            case 12:
            case 13:
            case 15:
            case 16:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 33:
            case 34:
            case 36:
            case 37:
                timeout = 32 * 1000;
                break;
            default:
                // A result of -1 marks an unlisted id, so callers must check for it before using
                // the value as a delay.
                timeout = -1;
                break;
        }
        return timeout;
    }
}
