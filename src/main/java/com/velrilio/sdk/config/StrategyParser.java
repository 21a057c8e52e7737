/*
 * Turns a server waterfall response into ad-source entries for one request and reports them
 * through a StrategyLoader.StrategyCallback. deliverResponse rejects a nonzero code, a missing
 * waterfall, an empty element list and a frequency-limited waterfall. Otherwise, for each element
 * id it joins the element to its app through mediation_app_id, then the app to its channel through
 * mediation_channel_id, filling one AdInfo. Complete entries go to a primary list (tag 0) or a
 * backup list. The first time a channel is matched with app options, it is flagged in
 * AdnConfigManager.channelInitFlags and may be written to SharedPreferences. Any exception ends in
 * onStrategyFailed with the strategy request error code.
 */
package com.velrilio.sdk.config;

import android.content.SharedPreferences;

import com.czhj.sdk.common.ClientMetadata;
import com.velrilio.sdk.WMNetworkConfig;
import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.adapter.SharedPrefs;
import com.velrilio.sdk.base.WMLogUtil;
import com.velrilio.sdk.core.AdnConfigManager;
import com.velrilio.sdk.models.MediationApp;
import com.velrilio.sdk.models.MediationChannel;
import com.velrilio.sdk.models.MediationElement;
import com.velrilio.sdk.models.StrategyWaterFall;
import com.velrilio.sdk.models.WaterfallResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StrategyParser {
    /**
     * reqType is passed unchanged to onStrategyLoaded. Every outcome reaches the callback exactly
     * once, either through onStrategyLoaded or onStrategyFailed.
     */
    public static void deliverResponse(final int reqType, WaterfallResponse waterfallResponse, WindMillAdRequest adRequest, StrategyLoader.StrategyCallback callback) {
        WMLogUtil.dd(WMLogUtil.TAG, "deliverResponse:" + reqType + ":" + waterfallResponse);
        try {
            if (waterfallResponse.code != 0) {
                // A nonzero server code is passed through as the failure code; a strategy for
                // reporting is built only when the waterfall and its strategy waterfall are present,
                // because newAdStrategy reads their fields.
                callback.onStrategyFailed(null, waterfallResponse.waterfall != null && waterfallResponse.waterfall.strategy_waterfall != null ? newAdStrategy(adRequest, waterfallResponse) : null, waterfallResponse.code, waterfallResponse.error_message);
            } else {
                // With code 0 but no waterfall or strategy waterfall, no strategy is built,
                // because newAdStrategy reads both of them.
                if (waterfallResponse.waterfall == null || waterfallResponse.waterfall.strategy_waterfall == null) {
                    callback.onStrategyFailed(null, null, WindMillError.ERROR_STRATEGY_REQUEST.getErrorCode(), "waterfallResponse strategy_waterfall is null");
                } else {
                    // An empty or missing id list still gets a strategy for reporting, but no
                    // entries and no backup list.
                    if (null == waterfallResponse.waterfall.strategy_waterfall.element_ids || waterfallResponse.waterfall.strategy_waterfall.element_ids.size() <= 0) {
                        callback.onStrategyFailed(null, newAdStrategy(adRequest, waterfallResponse), WindMillError.ERROR_STRATEGY_REQUEST.getErrorCode(), "strategyResponse element_ids is null");
                        return;
                    }

                    StrategyWaterFall strategyWaterFall = waterfallResponse.waterfall.strategy_waterfall;
                    // The frequency check covers the whole waterfall before any entry is built.
                    boolean isFrequencyLimit = FrequencyLimiter.isFrequencyLimited(adRequest, strategyWaterFall);
                    if (isFrequencyLimit) {
                        callback.onStrategyFailed(null, newAdStrategy(adRequest, waterfallResponse), WindMillError.ERROR_STRATEGY_REQUEST.getErrorCode(), "strategyResponse strategy_waterfall frequency is limit");
                        return;
                    }

                    // successful receives entries whose tag is 0, and backup receives every other
                    // matched entry.
                    ArrayList<AdInfo> successful = new ArrayList<>();
                    ArrayList<AdInfo> backup = new ArrayList<>();

                    AdInfo adStrategy;
                    for (int i = 0; i < strategyWaterFall.element_ids.size(); i++) {
                        // Each element id gets a fresh AdInfo and fresh option maps, so options
                        // from one entry never leak into the next.
                        adStrategy = newAdStrategy(adRequest, waterfallResponse);
                        HashMap<String, Object> appOpt = new HashMap<>();
                        // appOpt starts with useMediation, and channelOpt starts with privacy_url
                        // plus the template settings. The later putAll calls let element and app
                        // options override these keys, for example an element option named
                        // privacy_url replaces the waterfall's value.
                        appOpt.put("useMediation", waterfallResponse.waterfall.useMediation);

                        HashMap<String, Object> channelOpt = new HashMap<>();
                        channelOpt.put("privacy_url", waterfallResponse.waterfall.privacy_url);
                        if (waterfallResponse.waterfall.template_setting != null) {
                            channelOpt.put("close_style", waterfallResponse.waterfall.template_setting.close_style);
                            channelOpt.put("close_position", waterfallResponse.waterfall.template_setting.close_position);
                            channelOpt.put("mistake_click_rate", waterfallResponse.waterfall.template_setting.mistake_click_rate);
                        }
                        int element_id = strategyWaterFall.element_ids.get(i);
                        if (null == waterfallResponse.waterfall.elements || waterfallResponse.waterfall.elements.size() <= 0) {
                            WMLogUtil.e("deliverResponse: strategyResponseV4.elements is null");
                        } else {
                            for (int j = 0; j < waterfallResponse.waterfall.elements.size(); j++) {
                                MediationElement mediationElement = waterfallResponse.waterfall.elements.get(j);
                                // Elements are found by linear scan. If an id appears more than
                                // once, each match rewrites the same AdInfo, so the last match
                                // wins.
                                if (element_id == mediationElement.element_id) {
                                    adStrategy.setElementId(element_id);
                                    int appId = mediationElement.mediation_app_id;
                                    Map<String, String> eleOptions = mediationElement.options;
                                    if (null != eleOptions) {
                                        channelOpt.putAll(eleOptions);
                                        // The placement id is read from the element's
                                        // "placementId" option, and the merged channel options are
                                        // attached only when the element has options.
                                        adStrategy.setPlacementId(eleOptions.get("placementId"));
                                        adStrategy.addOptions(channelOpt);
                                    }
                                    adStrategy.setFrequencyDay(mediationElement.frequency_day);
                                    adStrategy.setFrequencyHour(mediationElement.frequency_hour);
                                    adStrategy.setFrequencySecs(mediationElement.frequency_secs);
                                    adStrategy.setEcpm(String.valueOf(mediationElement.ecpm));
                                    if (null != mediationElement.hb_response) {
                                        adStrategy.setHbResponse(new AdInfo.HbResponse(mediationElement.hb_response.win_url, mediationElement.hb_response.lose_url, mediationElement.hb_response.bid_id, mediationElement.hb_response.response_str, mediationElement.hb_response.response_bytes));
                                    }
                                    adStrategy.setPrice(String.valueOf(mediationElement.price));
                                    adStrategy.setHb(mediationElement.hb);
                                    adStrategy.setBidType(mediationElement.bid_type);
                                    // tag is stored as the weight, and the weight later decides
                                    // whether the entry goes to the primary or the backup list.
                                    adStrategy.setWeight(mediationElement.tag);
                                    adStrategy.setChannelTimeout(mediationElement.single_channel_timeout);
                                    adStrategy.setPreload(mediationElement.weight_switch);
                                    adStrategy.setCacheCount(mediationElement.render_type);
                                    adStrategy.setBidFloor(mediationElement.bid_floor);
                                    //获取adx平台adx的appId
                                    if (null == waterfallResponse.waterfall.apps || waterfallResponse.waterfall.apps.size() <= 0) {
                                        WMLogUtil.e("deliverResponse: strategyResponseV4.apps is null");
                                    } else {
                                        for (int m = 0; m < waterfallResponse.waterfall.apps.size(); m++) {
                                            MediationApp mediationApp = waterfallResponse.waterfall.apps.get(m);
                                            // Apps are matched by app_id, and the matched app
                                            // supplies the channel id used for the channel lookup
                                            // below.
                                            if (appId == mediationApp.app_id) {

                                                int channelId = mediationApp.mediation_channel_id;
                                                Map<String, String> options = mediationApp.options;
                                                if (null != options) {
                                                    appOpt.putAll(options);
                                                    // The app id and key come from the "appId" and
                                                    // "apiKey" option keys.
                                                    adStrategy.setAppId(mediationApp.options.get("appId"));
                                                    adStrategy.setAppKey(mediationApp.options.get("apiKey"));
                                                    adStrategy.addAppOptions(appOpt);

                                                }
                                                if (null != waterfallResponse.waterfall.channels && waterfallResponse.waterfall.channels.size() > 0) {
                                                    for (int k = 0; k < waterfallResponse.waterfall.channels.size(); k++) {
                                                        MediationChannel mediationChannel = waterfallResponse.waterfall.channels.get(k);
                                                        if (channelId == mediationChannel.channel_id) {
                                                            // The presence of a flag means this channel's
                                                            // options were already handled. The flag is set only
                                                            // when the app has options, so a channel first seen
                                                            // without options can still be cached later.
                                                            boolean cache = AdnConfigManager.channelInitFlags.get(mediationChannel.channel_id) != null;
                                                            if (!cache && null != mediationApp.options) {
                                                                AdnConfigManager.channelInitFlags.put(mediationChannel.channel_id, true);
                                                                // 在策略下发时存储下当前可用的渠道
                                                                cacheChannelOptions(mediationChannel.channel_id.intValue(), mediationApp.options);
                                                            }

                                                            adStrategy.setAdName(mediationChannel.name);
                                                            adStrategy.setExpiredTime(mediationChannel.ad_expire_time);
                                                            adStrategy.setExtraCloseCallBack(mediationChannel.enable_extra_close_callback);

                                                            adStrategy.setChannelId(mediationChannel.channel_id);
                                                            adStrategy.setCustomFlag(mediationChannel.is_custom);
                                                            adStrategy.setAdInitClass(mediationChannel.ad_init_class);
                                                            adStrategy.setAdClass(mediationChannel.ad_class);

                                                            adStrategy.setSourceType(mediationChannel.fill_type);
                                                            // Only a full element, app and channel match marks
                                                            // the entry as usable. Entries that miss any link
                                                            // are logged and dropped below.
                                                            adStrategy.setRightObject(true);
                                                        }

                                                    }

                                                } else {
                                                    WMLogUtil.e("deliverResponse: strategyResponseV4.channel is null");
                                                }

                                            }

                                        }
                                    }
                                }
                            }
                        }

                        // Example: ids [11, 12] where 11 resolves with tag 0 and 12 with tag 2
                        // give successful [11] and backup [12]. If 12 had no matching app, it
                        // would be logged and dropped instead.
                        if (adStrategy.isRightObject()) {
                            if (adStrategy.getWeight() == 0) {
                                successful.add(adStrategy);
                            } else {
                                backup.add(adStrategy);
                            }
                        } else {
                            WMLogUtil.e("This adStrategy is not pass: " + adStrategy.toString());
                        }
                    }

                    // Waterfall-level settings, such as concurrency, timeouts, the A/B fields and
                    // the tracking URL, are shared by all entries through one WaterfallStrategy.
                    WaterfallStrategy waterfallStrategy = new WaterfallStrategy(waterfallResponse.waterfall.strategy_waterfall.concurrent_count,
                            waterfallResponse.waterfall.strategy_id,
                            waterfallResponse.waterfall.strategy_waterfall.ab_flag,
                            waterfallResponse.waterfall.enable_ab_test,
                            waterfallResponse.waterfall.strategy_waterfall.load_timeout,
                            waterfallResponse.waterfall.strategy_waterfall.type,
                            waterfallResponse.waterfall.strategy_waterfall.refresh_interval,
                            waterfallResponse.waterfall.strategy_waterfall.playing_auto_load,
                            waterfallResponse.waterfall.strategy_waterfall.bid_bottom_line_switch,
                            waterfallResponse.waterfall.strategy_waterfall.bidding_timeout,
                            waterfallResponse.waterfall.track_url,
                            waterfallResponse.dc_options);
                    // Without any tag-0 entry the request fails even when backups exist. In that
                    // case the backup list is handed to onStrategyFailed instead of being attached
                    // to the strategy.
                    if (successful.size() > 0) {
                        waterfallStrategy.setBackupList(backup);
                        callback.onStrategyLoaded(reqType, successful, waterfallStrategy, waterfallResponse.waterfall);
                    } else {
                        callback.onStrategyFailed(backup, newAdStrategy(adRequest, waterfallResponse), WindMillError.ERROR_STRATEGY_REQUEST.getErrorCode(), "strategyResponse list is null");
                    }
                }

            }
        } catch (Throwable throwable) {
            // Catches every Throwable, including null dereferences from a malformed response, and
            // reports it without a strategy.
            WMLogUtil.e("parse strategy exception " + throwable.getMessage());
            if (callback != null) {
                callback.onStrategyFailed(null, null, WindMillError.ERROR_STRATEGY_REQUEST.getErrorCode(), throwable.getMessage());
            }
        }

    }

    /**
     * Builds a base AdInfo from the request's ad type and placement plus waterfall-level ids and
     * flags. It reads waterfall and strategy_waterfall directly, so callers must check that both
     * are non-null.
     */
    private static AdInfo newAdStrategy(WindMillAdRequest windMillAdRequest, WaterfallResponse waterfallResponse) {
        return new AdInfo(windMillAdRequest.getAdType(), windMillAdRequest.getPlacementId(),
                waterfallResponse.dc_options,
                waterfallResponse.waterfall.strategy_id, waterfallResponse.waterfall.rule_id, waterfallResponse.waterfall.enable_ab_test, waterfallResponse.waterfall.rv_callback_url, waterfallResponse.waterfall.strategy_waterfall.ab_flag,
                waterfallResponse.waterfall.strategy_waterfall.experiment_id, waterfallResponse.waterfall.strategy_waterfall.sub_experiment_id);
    }

    /**
     * Writes the options only when a registered network init has the same id as the channel. The
     * value stored is the map's toString text, keyed by the channel id string, and commit writes
     * it synchronously. Any exception is printed and otherwise ignored.
     */
    private static void cacheChannelOptions(int channelId, Map<String, String> cache) {
        try {
            List<WMNetworkConfig.WMAdnInit> adnInitList = AdnConfigManager.getInstance().getAdnInits();
            if (adnInitList != null && adnInitList.size() > 0) {
                for (int i = 0; i < adnInitList.size(); i++) {
                    WMNetworkConfig.WMAdnInit wmAdnInit = adnInitList.get(i);
                    if (wmAdnInit != null && wmAdnInit.getAdnId() == channelId) {
                        WMLogUtil.d("strategy cacheInit:" + channelId + ":" + cache.toString());
                        SharedPreferences.Editor editor = SharedPrefs.getPreferences(ClientMetadata.getInstance().getContext()).edit();
                        editor.putString(String.valueOf(channelId), cache.toString());
                        editor.commit();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
