// Stand-in for the WindMill ad SDK's service entry com.velrilio.sdk.WindMillAd (the SDK is not rebuilt). No app
// id is ever given to it in this tree, so the id is empty.
package com.velrilio.sdk;

public class WindMillAd {
    private static final WindMillAd instance = new WindMillAd();

    public static WindMillAd sharedAds() {
        return instance;
    }

    public String getAppId() {
        return "";
    }
}
