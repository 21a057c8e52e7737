package com.velrilio.sdk;

/**
 * An ad request for one placement; adType as in AdapterClassResolver (1 reward, 2 splash, 4
 * interstitial, 5 native, 7 banner).
 */
public class WindMillAdRequest {
    private final int adType;
    private final String placementId;

    /**
     * Both values are fixed here. adType is stored without checking it against the listed codes.
     */
    public WindMillAdRequest(int adType, String placementId) {
        this.adType = adType;
        this.placementId = placementId;
    }

    public int getAdType() {
        return adType;
    }

    public String getPlacementId() {
        return placementId;
    }
}
