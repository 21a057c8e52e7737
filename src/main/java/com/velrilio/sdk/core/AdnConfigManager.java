package com.velrilio.sdk.core;

import com.velrilio.sdk.WMNetworkConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad networks (ADNs) the app initialises, and the channels seen so far in this process.
 */
public class AdnConfigManager {
    /**
     * A concurrent map, so channels can be flagged from any thread for the life of the process.
     */
    public static Map<Integer, Boolean> channelInitFlags = new ConcurrentHashMap<>();

    private static final AdnConfigManager instance = new AdnConfigManager();

    private final List<WMNetworkConfig.WMAdnInit> adnInits = new ArrayList<>();

    public static AdnConfigManager getInstance() {
        return instance;
    }

    /**
     * The app names no ADN to initialise, so the list is empty.
     */
    public List<WMNetworkConfig.WMAdnInit> getAdnInits() {
        // The live list, not a copy.
        return adnInits;
    }
}
