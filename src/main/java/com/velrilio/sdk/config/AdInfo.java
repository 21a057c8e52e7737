/*
 * Holds one ad source's configuration for a placement. Strategy, rule and experiment identifiers
 * are fixed at construction; channel, app, pricing, frequency, bidding and caching settings are
 * filled in afterwards by setters. Two option maps belong to the object and grow through merges,
 * and a header-bidding answer travels in the nested HbResponse. Readers get back only the type,
 * weight, channel id, the two class names, the cache count, the name and two flags; toString
 * prints a short summary.
 */
package com.velrilio.sdk.config;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad source of a placement's waterfall, joined from its element, app and channel.
 */
public class AdInfo {
    /**
     * Nine of the constructor's ten arguments go into final fields; placementId alone can be
     * replaced later through setPlacementId.
     */
    private final int adType;
    private String placementId;
    /**
     * Keeps the caller's map reference, so later changes the caller makes to that map show through
     * here.
     */
    private final Map<String, String> dcOptions;
    private final String strategyId;
    private final String ruleId;
    private final boolean enableAbTest;
    private final String rvCallbackUrl;
    private final String abFlag;
    private final String experimentId;
    private final String subExperimentId;

    /**
     * Both maps are created empty with the object and never replaced. addOptions and addAppOptions
     * only add to them, so entries accumulate across calls.
     */
    private final Map<String, Object> options = new HashMap<>();
    private final Map<String, Object> appOptions = new HashMap<>();
    private int elementId;
    private int frequencyDay;
    private int frequencyHour;
    private int frequencySecs;
    private String ecpm;
    private HbResponse hbResponse;
    private String price;
    private boolean hb;
    private int bidType;
    private int weight;
    private int channelTimeout;
    private boolean preload;
    private int cacheCount;
    private int bidFloor;
    private String appId;
    private String appKey;
    private String adName;
    private int expiredTime;
    private boolean extraCloseCallBack;
    private int channelId;
    private boolean customFlag;
    private String adInitClass;
    private String adClass;
    private int sourceType;
    private boolean rightObject;

    public AdInfo(int adType, String placementId, Map<String, String> dcOptions, String strategyId, String ruleId,
                  boolean enableAbTest, String rvCallbackUrl, String abFlag, String experimentId, String subExperimentId) {
        this.adType = adType;
        this.placementId = placementId;
        this.dcOptions = dcOptions;
        this.strategyId = strategyId;
        this.ruleId = ruleId;
        this.enableAbTest = enableAbTest;
        this.rvCallbackUrl = rvCallbackUrl;
        this.abFlag = abFlag;
        this.experimentId = experimentId;
        this.subExperimentId = subExperimentId;
    }

    /**
     * A header-bidding answer: where to report a win or a loss, and the bid itself.
     */
    public static class HbResponse {
        /**
         * The fields are public and final, but responseBytes keeps the caller's array, whose
         * contents can still change.
         */
        public final String winUrl;
        public final String loseUrl;
        public final String bidId;
        public final String responseStr;
        public final byte[] responseBytes;

        public HbResponse(String winUrl, String loseUrl, String bidId, String responseStr, byte[] responseBytes) {
            this.winUrl = winUrl;
            this.loseUrl = loseUrl;
            this.bidId = bidId;
            this.responseStr = responseStr;
            this.responseBytes = responseBytes;
        }
    }

    public void setElementId(int elementId) {
        this.elementId = elementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Merges with putAll: a key already present takes the new value, and a null map throws
     * NullPointerException.
     */
    public void addOptions(Map<String, Object> options) {
        this.options.putAll(options);
    }

    /**
     * Same merge rule as addOptions, applied to the separate app-level map.
     */
    public void addAppOptions(Map<String, Object> options) {
        this.appOptions.putAll(options);
    }

    public void setFrequencyDay(int frequencyDay) {
        this.frequencyDay = frequencyDay;
    }

    public void setFrequencyHour(int frequencyHour) {
        this.frequencyHour = frequencyHour;
    }

    public void setFrequencySecs(int frequencySecs) {
        this.frequencySecs = frequencySecs;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public void setHbResponse(HbResponse hbResponse) {
        this.hbResponse = hbResponse;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setHb(boolean hb) {
        this.hb = hb;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setChannelTimeout(int channelTimeout) {
        this.channelTimeout = channelTimeout;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public void setCacheCount(int cacheCount) {
        this.cacheCount = cacheCount;
    }

    public void setBidFloor(int bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setExpiredTime(int expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setExtraCloseCallBack(boolean extraCloseCallBack) {
        this.extraCloseCallBack = extraCloseCallBack;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setCustomFlag(boolean customFlag) {
        this.customFlag = customFlag;
    }

    public void setAdInitClass(String adInitClass) {
        this.adInitClass = adInitClass;
    }

    public void setAdClass(String adClass) {
        this.adClass = adClass;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setRightObject(boolean rightObject) {
        this.rightObject = rightObject;
    }

    /**
     * rightObject, like customFlag, is false until its setter runs.
     */
    public boolean isRightObject() {
        return rightObject;
    }

    public int getWeight() {
        return weight;
    }

    public boolean getCustomFlag() {
        return customFlag;
    }

    public String getAdClass() {
        return adClass;
    }

    public String getAdInitClass() {
        return adInitClass;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getAdType() {
        return adType;
    }

    /**
     * 0 unless setCacheCount ran, as with every int field here.
     */
    public int getCacheCount() {
        return cacheCount;
    }

    public String getAdName() {
        return adName;
    }

    @Override
    public String toString() {
        // Prints type, placement, element, channel, name, app id, weight, ecpm and strategy, and
        // leaves out appKey, the prices, the option maps and the bid response. String
        // concatenation shows each null field as the word null.
        return "AdInfo{adType=" + adType + ", placementId=" + placementId + ", elementId=" + elementId
                + ", channelId=" + channelId + ", adName=" + adName + ", appId=" + appId + ", weight=" + weight
                + ", ecpm=" + ecpm + ", strategyId=" + strategyId + "}";
    }
}
